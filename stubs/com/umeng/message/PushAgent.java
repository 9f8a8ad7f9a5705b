// Stand-in for Umeng Push (the served push AAR's classes fail bytecode verification under Robolectric, and its push service can't be had): registration fails.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void register(IUmengRegisterCallback callback) {
        // It fails at once, before register returns, and onSuccess never comes.
        callback.onFailure("unavailable", "no push service here");
    }

    public void onAppStart() {
    }
}
