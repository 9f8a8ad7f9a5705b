package txkj.xian.com.qiubantiyu.event;

/**
 * No fields or methods; meaning comes entirely from the class itself.
 */
public class WebsocketHavePush {
}
