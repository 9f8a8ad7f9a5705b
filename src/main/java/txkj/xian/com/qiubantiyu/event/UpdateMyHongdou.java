package txkj.xian.com.qiubantiyu.event;

/**
 * Has no fields; instances differ only by being of this class.
 */
public class UpdateMyHongdou {
}
