/*
 * Carries a single boolean, fixed at construction and changeable through setAdd.
 */
package txkj.xian.com.qiubantiyu.event;

public class DoZan {
    private boolean isAdd;

    public DoZan(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
