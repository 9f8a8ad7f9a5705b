/*
 * Splits a count into its unchanged high digits and the low digits before and after a change of
 * one, and converts sp or dp values to pixels.
 */
package com.fenveto.likeviewlibrary;

import android.content.Context;

public class Util {

  /**
   * Each trailing 9 widens the changing part by one digit, because adding one carries into it;
   * e.g. 129 gives {"1", "29", "30"}.
   */
  public static String[] splitRoundUp(int count) {
    int i = 1;
    int value = count;
    while (value % 10 == 9) {
      value -= 9;
      value = value / 10;
      i++;
    }
    double n = Math.pow(10, i);
    double left = count % n;
    double first = (count - left) / n;
    double right = left + 1;
    String leftText = String.valueOf((int) left);
    String rightText = String.valueOf((int) right);
    if (right % 10 == 0 && rightText.length() != leftText.length()) {
      leftText = "0" + leftText;//个位数，并且发生进位，那么left和right位数不对需要补0
    }
    return new String[] {String.valueOf((int) first), leftText, rightText};
  }

  /**
   * Trailing zeros widen the changing part, because subtracting one borrows; the zero check stops
   * 0 from looping forever. E.g. 110 gives {"1", "10", "09"}, while 10 gives {"0", "10", "9"}.
   */
  public static String[] splitRoundDown(int count) {
    int i = 1;
    int value = count;
    while (value != 0 && value % 10 == 0) {
      value = value / 10;
      i++;
    }
    double n = Math.pow(10, i);
    double left = count % n;
    double first = (count - left) / n;
    double right = left - 1;
    String firstText = String.valueOf((int) first);
    String leftText = String.valueOf((int) left);
    String rightText = String.valueOf((int) right);
    if (left % 10 == 0 && rightText.length() != leftText.length() && !firstText.equals("0")) {
      rightText = "0" + rightText;//个位数，并且发生进位(high!=0)，那么left和right位数不对需要补0
    }
    return new String[] {firstText, leftText, rightText};
  }


  public static int spToPx(Context context, int sp) {
    float scale =  context.getResources().getDisplayMetrics().scaledDensity;
    // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel, e.g. 10 at
    // scale 1.75 gives 18 rather than 17.
    return (int)(sp * scale + 0.5f);
  }

  public static int dpToPx(Context context, int dp) {
    float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dp * scale + 0.5f);
  }
}
