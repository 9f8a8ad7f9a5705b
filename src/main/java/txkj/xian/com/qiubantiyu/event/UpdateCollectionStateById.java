/*
 * Event object that exposes an int id and a collection flag through getters.
 */
package txkj.xian.com.qiubantiyu.event;

public class UpdateCollectionStateById {
    private int id;
    private boolean collection;

    public int getId() {
        return id;
    }

    public boolean isCollection() {
        return collection;
    }
}
