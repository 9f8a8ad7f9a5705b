/*
 * Holds a nested string list and a boolean array, both final and stored by reference.
 */
package txkj.xian.com.qiubantiyu.event;

import java.util.List;

public class GSSelect {
    private final List<List<String>> cmy;
    /**
     * The array itself is returned by getBoo, so its elements stay writable by any holder.
     */
    private final boolean[] boo;

    public GSSelect(List<List<String>> cmy, boolean[] boo) {
        this.cmy = cmy;
        this.boo = boo;
    }

    public List<List<String>> getCmy() {
        return cmy;
    }

    public boolean[] getBoo() {
        return boo;
    }
}
