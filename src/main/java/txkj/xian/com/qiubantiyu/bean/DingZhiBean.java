/*
 * Immutable pair of a name and an int id, both fixed at construction.
 */
package txkj.xian.com.qiubantiyu.bean;

public class DingZhiBean {

    private String name;
    private int id;

    public DingZhiBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
