// Stand-in for the app framework's link handling: callbacks asked in turn until one takes a link.
package com.baidu.tbadk.core.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CallbackRegistry {
    public interface Callback {
        boolean call(Context context, String link);
    }

    private static final CallbackRegistry INSTANCE = new CallbackRegistry();
    private final List<Callback> callbacks = new ArrayList<>();

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Callback callback) {
        this.callbacks.add(callback);
    }

    public synchronized boolean call(Context context, String link) {
        for (Callback callback : this.callbacks) {
            if (callback.call(context, link)) {
                return true;
            }
        }
        return false;
    }
}
