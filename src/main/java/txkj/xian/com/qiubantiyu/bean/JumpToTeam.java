/*
 * Declares an empty class with no fields or methods.
 */
package txkj.xian.com.qiubantiyu.bean;

public class JumpToTeam {
}
