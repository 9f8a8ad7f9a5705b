/*
 * Pairs a date string with a selection flag that list code can toggle; the one-argument
 * constructor leaves the flag false, the boolean default.
 */
package txkj.xian.com.qiubantiyu.bean;

public class DateSelect {

    private String date;
    private boolean isChecked;

    public DateSelect(String date) {
        this.date = date;
    }

    public DateSelect(String date, boolean isChecked) {
        this.date = date;
        this.isChecked = isChecked;
    }

    public String getDate() {
        return date;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
