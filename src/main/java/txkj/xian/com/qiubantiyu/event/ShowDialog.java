package txkj.xian.com.qiubantiyu.event;

/**
 * No state at all; the type by itself is what an instance conveys.
 */
public class ShowDialog {
}
