/*
 * Carries no data; its type alone is the whole message it conveys.
 */
package txkj.xian.com.qiubantiyu.event;

public class AlreadyRegister {
}
