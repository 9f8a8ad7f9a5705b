package txkj.xian.com.qiubantiyu.event;

/**
 * Declares no members; an instance conveys only its type.
 */
public class WebsocketFail {
}
