package txkj.xian.com.qiubantiyu.event;

public class UpdateCollectionStateById {
    private int id;
    private boolean collection;

    public UpdateCollectionStateById(int id, boolean collection) {
        this.id = id;
        this.collection = collection;
    }

    public int getId() {
        return id;
    }

    public boolean isCollection() {
        return collection;
    }
}
