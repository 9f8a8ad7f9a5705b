// Replacement for DefenseCrash (not served), a plain stand-in: nothing keeps a crashed app alive.
package com.android.tony.defenselib;

import com.android.tony.defenselib.handler.IExceptionHandler;

public final class DefenseCrash {
    private static IExceptionHandler handler;
    private static boolean initialized;

    public static synchronized void initialize() {
        if (initialized) return;
        initialized = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Only chains the old handler; the library keeps the app running.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (handler != null) handler.onCaughtException(thread, e, false);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }

    public static void install(IExceptionHandler exceptionHandler) {
        handler = exceptionHandler;
    }
}
