/*
 * Uses reflection to set a view field inside the system InputMethodManager to null so that it
 * stops holding a reference to a view. The Field is looked up once and cached in a static; if the
 * lookup fails, the class turns itself off and later calls return at once.
 */
package txkj.xian.com.qiubantiyu.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class FixMemLeakUtils {
    /**
     * Nothing in this class sets it back to true, so one failed lookup disables every later call.
     */
    private static boolean enabled = true;
    private static Field lastServedViewField;

    /**
     * 修复InputMethod内存泄露
     * attemptToFixInputMethodManagerLeak
     *
     * @param context
     */
    public static void fixInputMethodLeak(Context context) {
        if (!enabled) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] fieldNames = {"mLastSrvView"};
        for (String fieldName : fieldNames) {
            try {
                // The cached Field is reused on later calls, so getDeclaredField is only retried
                // until it first succeeds.
                if (lastServedViewField == null) {
                    try {
                        lastServedViewField = imm.getClass().getDeclaredField(fieldName);
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                }

                if (lastServedViewField == null) {
                    enabled = false;
                    return;
                }

                if (lastServedViewField != null) {
                    // setAccessible lets the write pass access checks if the field is not public;
                    // any failure here is caught and printed, and the loop moves on.
                    lastServedViewField.setAccessible(true);
                    lastServedViewField.set(imm, null);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

}
