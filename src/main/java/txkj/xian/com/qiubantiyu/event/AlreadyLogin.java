/*
 * Carries no data; only its type tells one instance apart from others.
 */
package txkj.xian.com.qiubantiyu.event;

public class AlreadyLogin {
}
