/*
 * Holds three Strings with getters and setters, plus a helper that builds a fixed sample list of
 * instances.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.ArrayList;
import java.util.List;

public class MyNews {

    private String title;
    private String content;
    /**
     * The field name starts with a capital letter, so inside this class an unqualified Date refers
     * to this String, not to any date type.
     */
    private String Date;

    public MyNews() {
    }

    public MyNews(String title, String content, String date) {
        this.title = title;
        this.content = content;
        // No this. is needed, because the field Date and the parameter date differ only in case
        // and are therefore distinct names.
        Date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    /**
     * An instance method, so an object is needed just to call it. It builds a new ArrayList on
     * each call holding five entries with identical text, so callers may change the list freely
     * without affecting later calls.
     */
    public List<MyNews> getTestData() {
        List<MyNews> list = new ArrayList<>();
        list.add(new MyNews("充值到账通知",
                "平台优惠大放送，所有新老用户充值均可获得高额彩金赠送，机不可失，失不再来，速速去充值吧！",
                "2019-01-29"));
        list.add(new MyNews("充值到账通知",
                "平台优惠大放送，所有新老用户充值均可获得高额彩金赠送，机不可失，失不再来，速速去充值吧！",
                "2019-01-29"));
        list.add(new MyNews("充值到账通知",
                "平台优惠大放送，所有新老用户充值均可获得高额彩金赠送，机不可失，失不再来，速速去充值吧！",
                "2019-01-29"));
        list.add(new MyNews("充值到账通知",
                "平台优惠大放送，所有新老用户充值均可获得高额彩金赠送，机不可失，失不再来，速速去充值吧！",
                "2019-01-29"));
        list.add(new MyNews("充值到账通知",
                "平台优惠大放送，所有新老用户充值均可获得高额彩金赠送，机不可失，失不再来，速速去充值吧！",
                "2019-01-29"));
        return list;
    }
}
