/*
 * Holds four Strings per row and offers two instance methods that each build a fixed seven-row
 * sample list. The numeric-looking values are stored as text, so any code comparing or charting
 * them has to parse them first.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.ArrayList;
import java.util.List;

public class PeiLvChange {
    /**
     * All four values are Strings, so "12.00" and "7.00" sort as text, not as numbers. Convert
     * them with Double.parseDouble before comparing.
     */
    private String sheng;
    private String ping;
    private String fu;
    private String date;

    public PeiLvChange() {
    }

    public PeiLvChange(String sheng, String ping, String fu, String date) {
        this.sheng = sheng;
        this.ping = ping;
        this.fu = fu;
        this.date = date;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getPing() {
        return ping;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }

    public String getFu() {
        return fu;
    }

    public void setFu(String fu) {
        this.fu = fu;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Builds a new list on each call holding seven rows with identical values.
     */
    public List<PeiLvChange> getTestData() {
        List<PeiLvChange> list = new ArrayList<>();
        list.add(new PeiLvChange("1.05", "12.00", "34.00", "赛前2小时55分"));
        list.add(new PeiLvChange("1.05", "12.00", "34.00", "赛前2小时55分"));
        list.add(new PeiLvChange("1.05", "12.00", "34.00", "赛前2小时55分"));
        list.add(new PeiLvChange("1.05", "12.00", "34.00", "赛前2小时55分"));
        list.add(new PeiLvChange("1.05", "12.00", "34.00", "赛前2小时55分"));
        list.add(new PeiLvChange("1.05", "12.00", "34.00", "赛前2小时55分"));
        list.add(new PeiLvChange("1.05", "12.00", "34.00", "赛前2小时55分"));
        return list;
    }

    /**
     * Builds a new list of seven rows in which the first three values vary from row to row, for
     * example 2.05/5.00/12.00 in the first and 1.05/13.00/7.00 in the third, while the fourth
     * value is the same text in every row.
     */
    public List<PeiLvChange> getTestData2() {
        List<PeiLvChange> list = new ArrayList<>();
        list.add(new PeiLvChange("2.05", "5.00", "12.00", "赛前2小时55分"));
        list.add(new PeiLvChange("1.05", "12.00", "34.00", "赛前2小时55分"));
        list.add(new PeiLvChange("1.05", "13.00", "7.00", "赛前2小时55分"));
        list.add(new PeiLvChange("1.05", "12.00", "34.00", "赛前2小时55分"));
        list.add(new PeiLvChange("1.05", "15.00", "34.00", "赛前2小时55分"));
        list.add(new PeiLvChange("1.05", "12.00", "23.00", "赛前2小时55分"));
        list.add(new PeiLvChange("1.05", "12.00", "34.00", "赛前2小时55分"));
        return list;
    }
}
