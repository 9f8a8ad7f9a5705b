/*
 * Empty type; holding or passing an instance conveys nothing beyond its class.
 */
package txkj.xian.com.qiubantiyu.event;

public class CloseDialog {
}
