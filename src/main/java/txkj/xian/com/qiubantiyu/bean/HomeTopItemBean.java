/*
 * Describes one item by name and an int image, with a label flag chosen at construction.
 */
package txkj.xian.com.qiubantiyu.bean;

public class HomeTopItemBean {

    private String name;
    private int image;
    /**
     * There is no setter, so the two-argument constructor leaves this false for the object's whole
     * life.
     */
    private boolean showLabel;

    public HomeTopItemBean(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public HomeTopItemBean(String name, int image, boolean showLabel) {
        this.name = name;
        this.image = image;
        this.showLabel = showLabel;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public boolean isShowLabel() {
        return showLabel;
    }
}
