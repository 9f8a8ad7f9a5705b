/*
 * Maps a handicap label to an integer on a quarter-goal scale: the decimal form is multiplied by
 * four, so "1.5" and "球半" both give 6. A split label such as "1/1.5" takes the odd value 5 between
 * its two halves. Labels beginning with 受 map to the matching negative value, from -1 down to -20,
 * and have no decimal spelling. The result is written to a static field that every call overwrites
 * before returning it, so the field only holds the latest result.
 */
package txkj.xian.com.qiubantiyu.utils;

/**
 * 转换 盘口
 */

public class Dictionary {

    /**
     * Shared by all callers; toHandicapValue assigns it on every path before reading it back, and
     * its initial value equals what the default branch writes.
     */
    private static int handicapValue = -1;

    /**
     * A null argument throws NullPointerException at the switch, because switching on a String
     * calls hashCode. Matching is exact: surrounding spaces or a different separator fall through
     * to default. The value -1 comes back both for unmatched text and for "受平手/半球", so -1 alone
     * does not tell a caller that the label was unknown.
     */
    public static int toHandicapValue(String s) {
        switch (s) {
            // Negative entries list -19 before -20; order has no effect because each case is an
            // exact string match.
            case "受四球半/五球":
                handicapValue = -19;
                break;
            case "受五球":
                handicapValue = -20;
                break;
            case "受四球半":
                handicapValue = -18;
                break;
            case "受四球/四球半":
                handicapValue = -17;
                break;
            case "受四球":
                handicapValue = -16;
                break;
            case "受三球半/四球":
                handicapValue = -15;
                break;
            case "受三球半":
                handicapValue = -14;
                break;
            case "受三球/三球半":
                handicapValue = -13;
                break;
            case "受三球":
                handicapValue = -12;
                break;
            case "受两球半/三球":
                handicapValue = -11;
                break;
            case "受两球半":
                handicapValue = -10;
                break;
            case "受两球/两球半":
                handicapValue = -9;
                break;
            case "受两球":
                handicapValue = -8;
                break;
            case "受球半/两球":
                handicapValue = -7;
                break;
            case "受球半":
                handicapValue = -6;
                break;
            case "受一球/球半":
                handicapValue = -5;
                break;
            case "受一球":
                handicapValue = -4;
                break;
            case "受半球/一球":
                handicapValue = -3;
                break;
            case "受半球":
                handicapValue = -2;
                break;
            // This label yields -1, the same value the default branch returns.
            case "受平手/半球":
                handicapValue = -1;
                break;
            // From here most values have a decimal spelling and a Chinese spelling that fall
            // through to one assignment, e.g. "0.5" and "半球" both give 2.
            case "0":
            case "平手":
                handicapValue = 0;
                break;
            case "0/0.5":
            case "平手/半球":
                handicapValue = 1;
                break;
            case "0.5":
            case "半球":
                handicapValue = 2;
                break;
            case "0.5/1":
            case "半球/一球":
                handicapValue = 3;
                break;
            case "1":
            case "一球":
                handicapValue = 4;
                break;
            case "1/1.5":
            case "一球/球半":
                handicapValue = 5;
                break;
            case "1.5":
            case "球半":
                handicapValue = 6;
                break;
            case "1.5/2":
            case "球半/两球":
                handicapValue = 7;
                break;
            case "2":
            case "两球":
                handicapValue = 8;
                break;
            case "2/2.5":
            case "两球/两球半":
                handicapValue = 9;
                break;
            case "2.5":
            case "两球半":
                handicapValue = 10;
                break;
            case "2.5/3":
            case "两球半/三球":
                handicapValue = 11;
                break;
            case "3":
            case "三球":
                handicapValue = 12;
                break;
            case "3/3.5":
            case "三球/三球半":
                handicapValue = 13;
                break;
            case "3.5":
            case "三球半":
                handicapValue = 14;
                break;
            case "3.5/4":
            case "三球半/四球":
                handicapValue = 15;
                break;
            case "4":
            case "四球":
                handicapValue = 16;
                break;
            case "4/4.5":
            case "四球/四球半":
                handicapValue = 17;
                break;
            case "4.5":
            case "四球半":
                handicapValue = 18;
                break;
            case "4.5/5":
            case "四球半/五球":
                handicapValue = 19;
                break;
            case "5":
            case "五球":
                handicapValue = 20;
                break;
            case "5/5.5":
            case "五球/五球半":
                handicapValue = 21;
                break;
            case "5.5":
            case "五球半":
                handicapValue = 22;
                break;
            case "5.5/6":
            case "五球半/六球":
                handicapValue = 23;
                break;
            case "6":
            case "六球":
                handicapValue = 24;
                break;
            // Above "6" (value 24) only decimal spellings are listed, up to "10" giving 40;
            // Chinese labels beyond 六球 are not listed and reach default.
            case "6/6.5":
                handicapValue = 25;
                break;
            case "6.5":
                handicapValue = 26;
                break;
            case "6.5/7":
                handicapValue = 27;
                break;
            case "7":
                handicapValue = 28;
                break;
            case "7/7.5":
                handicapValue = 29;
                break;
            case "7.5":
                handicapValue = 30;
                break;
            case "7.5/8":
                handicapValue = 31;
                break;
            case "8":
                handicapValue = 32;
                break;
            case "8/8.5":
                handicapValue = 33;
                break;
            case "8.5":
                handicapValue = 34;
                break;
            case "8.5/9":
                handicapValue = 35;
                break;
            case "9":
                handicapValue = 36;
                break;
            case "9/9.5":
                handicapValue = 37;
                break;
            case "9.5":
                handicapValue = 38;
                break;
            case "9.5/10":
                handicapValue = 39;
                break;
            case "10":
                handicapValue = 40;
                break;
            // Unmatched text resets the stored value to its initial -1.
            default:
                handicapValue = -1;
                break;

        }
        // Every path through the switch assigns the field first, so the value returned here is the
        // one this call set when no other call runs at the same time.
        return handicapValue;
    }

}
