package txkj.xian.com.qiubantiyu.event;

/**
 * Empty type whose instances hold no data beyond their class.
 */
public class UpdatePhone {
}
