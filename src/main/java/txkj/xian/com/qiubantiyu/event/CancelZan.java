/*
 * Has no fields or methods; an instance means something only through its type.
 */
package txkj.xian.com.qiubantiyu.event;

public class CancelZan {
}
