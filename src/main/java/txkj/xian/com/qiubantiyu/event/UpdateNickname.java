package txkj.xian.com.qiubantiyu.event;

/**
 * Carries nothing but its own type; no fields or methods are declared.
 */
public class UpdateNickname {
}
