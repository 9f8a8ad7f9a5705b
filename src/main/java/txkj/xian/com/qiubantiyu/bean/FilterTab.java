/*
 * Holds one selectable filter label with a checked flag and a count, and can travel between
 * Android components through a Parcel. Instances come from the constructors, from CREATOR when
 * unmarshalling, or in bulk from the list builders. The builders ignore the receiving object's
 * state and return fresh lists of unchecked entries with fixed labels. Marshalling writes the name
 * and then the checked flag, and the Parcel constructor reads them back in that order. The count
 * is not part of the parcel, so an unmarshalled tab always has num 0.
 */
package txkj.xian.com.qiubantiyu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class  FilterTab implements Parcelable{
    private String name;
    /**
     * Count attached to the tab. It is not written to the Parcel, so it is lost across
     * writeToParcel and the Parcel constructor and comes back as 0.
     */
    private int num;
    /**
     * Defaults to true, so the no-arg and name-only constructors produce checked tabs, while every
     * list builder below passes false explicitly.
     */
    private boolean isChecked = true;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Leaves name null, num 0 and the tab checked.
     */
    public FilterTab() {

    }

    public FilterTab(String name) {
        this.name = name;
    }

    /**
     * The only constructor that sets the checked state directly; the list builders use it to start
     * every entry unchecked.
     */
    public FilterTab(String name, boolean isChecked) {
        this.name = name;
        this.isChecked = isChecked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Builds a new list of 14 unchecked tabs on each call: a first entry with its own label, then
     * 13 entries that share one label. The entries are distinct objects, and equals is not
     * overridden, so contains and indexOf on the result match by identity rather than by label. It
     * reads no field of this instance, so any FilterTab can serve as the receiver.
     */
    public ArrayList<FilterTab> getAll(){
        ArrayList<FilterTab> list= new ArrayList<>();
        // One variable is reused for every entry; each add stores the object just created, so
        // reassigning f does not change entries already in the list.
        FilterTab f;
        f=new FilterTab("英超(2)",false);
        list.add(f);
        f=new FilterTab("中超(3)",false);
        list.add(f);
        f=new FilterTab("中超(3)",false);
        list.add(f);
        f=new FilterTab("中超(3)",false);
        list.add(f);
        f=new FilterTab("中超(3)",false);
        list.add(f);
        f=new FilterTab("中超(3)",false);
        list.add(f);
        f=new FilterTab("中超(3)",false);
        list.add(f);
        f=new FilterTab("中超(3)",false);
        list.add(f);
        f=new FilterTab("中超(3)",false);
        list.add(f);
        f=new FilterTab("中超(3)",false);
        list.add(f);
        f=new FilterTab("中超(3)",false);
        list.add(f);
        f=new FilterTab("中超(3)",false);
        list.add(f);
        f=new FilterTab("中超(3)",false);
        list.add(f);
        f=new FilterTab("中超(3)",false);
        list.add(f);
        return list;
    }
    /**
     * Same pattern as getAll, returning 26 unchecked tabs; the label ending in (2) sits at
     * positions 0, 8 and 18, and every other entry ends in (3).
     */
    public ArrayList<FilterTab> getJC(){
        ArrayList<FilterTab> list= new ArrayList<>();
        FilterTab f;
        f=new FilterTab("竞彩(2)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(2)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(2)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        f=new FilterTab("竞彩(3)",false);
        list.add(f);
        return list;
    }
    /**
     * Returns 21 unchecked tabs; the label ending in (2) sits at positions 0, 8 and 16, and the
     * rest end in (3).
     */
    public ArrayList<FilterTab> getZC(){
        ArrayList<FilterTab> list= new ArrayList<>();
        FilterTab f;
        f=new FilterTab("足彩(2)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(2)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(2)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        f=new FilterTab("足彩(3)",false);
        list.add(f);
        return list;
    }
    /**
     * Returns 24 unchecked tabs; the label ending in (2) sits at positions 0, 8 and 16, and the
     * rest end in (3).
     */
    public ArrayList<FilterTab> getDC(){
        ArrayList<FilterTab> list= new ArrayList<>();
        FilterTab f;
        f=new FilterTab("单场(2)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(2)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(2)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        f=new FilterTab("单场(3)",false);
        list.add(f);
        return list;
    }

    /**
     * Returns six unchecked tabs, each with a different label and no count suffix in its text.
     */
    public ArrayList<FilterTab> getRQ(){
        ArrayList<FilterTab> list= new ArrayList<>();
        FilterTab f;
        f=new FilterTab("一球",false);
        list.add(f);
        f=new FilterTab("两球",false);
        list.add(f);
        f=new FilterTab("受一球",false);
        list.add(f);
        f=new FilterTab("球半",false);
        list.add(f);
        f=new FilterTab("球半/一球",false);
        list.add(f);
        f=new FilterTab("受两球",false);
        list.add(f);
        return list;
    }
    /**
     * Returns six unchecked tabs in which the first three labels repeat once in the same order,
     * pairing positions 0 and 3, 1 and 4, and 2 and 5.
     */
    public ArrayList<FilterTab> getDXQ(){
        ArrayList<FilterTab> list= new ArrayList<>();
        FilterTab f;
        f=new FilterTab("0/0.5",false);
        list.add(f);
        f=new FilterTab("1",false);
        list.add(f);
        f=new FilterTab("1/1.5",false);
        list.add(f);
        f=new FilterTab("0/0.5",false);
        list.add(f);
        f=new FilterTab("1",false);
        list.add(f);
        f=new FilterTab("1/1.5",false);
        list.add(f);
        return list;
    }

    /**
     * Unmarshalling constructor used by CREATOR. It must read exactly what writeToParcel writes
     * and in the same order (string, then byte), or later values in the parcel are misread. Any
     * non-zero byte means checked.
     */
    public FilterTab(Parcel in) {
        name = in.readString();
        isChecked = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract so the framework can rebuild FilterTab objects, and
     * arrays of them, from a Parcel.
     */
    public static final Creator<FilterTab> CREATOR = new Creator<FilterTab>() {
        @Override
        public FilterTab createFromParcel(Parcel in) {
            return new FilterTab(in);
        }

        @Override
        public FilterTab[] newArray(int size) {
            return new FilterTab[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the name, then the checked flag as one byte (1 or 0), and ignores flags. Adding num
     * here would also require reading it in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
