/*
 * Turns textual handicap names into goal numbers using their position in NAMES.
 */
package txkj.xian.com.qiubantiyu.utils;

import java.util.Arrays;
import java.util.List;

public class BiFenUtils {
    /**
     * Handicap names in steps of half a goal: index i stands for i * 0.5 goals.
     */
    private static final List<String> NAMES = Arrays.asList("平手", "半球", "一球", "球半", "两球", "两球半",
            "三球", "三球半", "四球", "四球半", "五球", "五球半", "六球");

    /**
     * Turns a handicap name into goals, e.g. "球半" -> "1.5", "受半球" -> "-0.5"; any other text is
     * returned as it is.
     */
    public static String convertScore(String text) {
        boolean minus = text.startsWith("受");
        int i = NAMES.indexOf(minus ? text.substring(1) : text);
        if (i < 0) {
            return text;
        }
        // Trace: 两球半 is index 5; 5 / 2 = 2 and the odd index adds .5, giving 2.5.
        String goals = i / 2 + (i % 2 == 1 ? ".5" : "");
        // Index 0 never gets a sign, so 受平手 returns 0 rather than -0.
        return minus && i > 0 ? "-" + goals : goals;
    }
}
