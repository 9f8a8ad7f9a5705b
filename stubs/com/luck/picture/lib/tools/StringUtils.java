// Replacement for PictureSelector 2.x (not served): compound drawable of a TextView.
package com.luck.picture.lib.tools;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class StringUtils {

    public static void modifyTextViewDrawable(TextView v, Drawable drawable, int index) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Drawable[] drawables = new Drawable[4];
        drawables[index] = drawable;
        v.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
