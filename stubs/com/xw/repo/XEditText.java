// Replacement for XEditText 2.x (not served): an EditText that groups typed characters by x_pattern with x_separator (e.g. phone 3,4,4 with " ").
package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Only x_separator and x_pattern are read, and XEditText's other attributes, such as its clear
 * drawable, are ignored.
 */
public class XEditText extends AppCompatEditText {
    private String separator;
    private int[] pattern;
    private boolean formatting;

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        separator = readAttr(context, attrs, "x_separator");
        String patternAttr = readAttr(context, attrs, "x_pattern");
        if (!TextUtils.isEmpty(patternAttr)) {
            String[] parts = patternAttr.split(",");
            pattern = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                pattern[i] = Integer.parseInt(parts[i].trim());
            }
        }
        if (!TextUtils.isEmpty(separator) && pattern != null) {
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!formatting) {
                        format(s);
                    }
                }
            });
        }
    }

    private static String readAttr(Context context, AttributeSet attrs, String name) {
        int attrId = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attrId == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
        String value = a.getString(0);
        a.recycle();
        return value;
    }

    private void format(Editable s) {
        String text = s.toString();
        int cursor = Selection.getSelectionEnd(s);
        String raw = text.replace(separator, "");
        int charsBeforeCursor = cursor < 0 ? raw.length() : text.substring(0, cursor).replace(separator, "").length();
        StringBuilder formatted = new StringBuilder();
        int index = 0;
        int newCursor = -1;
        for (int i = 0; i < pattern.length && index < raw.length(); i++) {
            if (i > 0) {
                formatted.append(separator);
            }
            int end = Math.min(index + pattern[i], raw.length());
            for (; index < end; index++) {
                if (index == charsBeforeCursor) {
                    newCursor = formatted.length();
                }
                formatted.append(raw.charAt(index));
            }
        }
        if (newCursor < 0) {
            newCursor = formatted.length();
        }
        if (!formatted.toString().equals(text)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            Selection.setSelection(s, Math.min(newCursor, s.length()));
        }
    }
}
