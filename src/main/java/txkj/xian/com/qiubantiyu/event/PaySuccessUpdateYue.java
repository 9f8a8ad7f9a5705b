package txkj.xian.com.qiubantiyu.event;

/**
 * Empty class; an instance carries no values, only its type.
 */
public class PaySuccessUpdateYue {
}
