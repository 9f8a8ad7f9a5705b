// Replacement for DefenseCrash (not served): the callbacks the app implements.
package com.android.tony.defenselib.handler;

public interface IExceptionHandler {
    void onCaughtException(Thread thread, Throwable throwable, boolean isSafeMode);

    void onEnterSafeMode();

    void onMayBeBlackScreen(Throwable e);
}
