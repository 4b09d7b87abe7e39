// Stand-in for the app framework's Application: the running instance, the config-to-activity
// mapping (static, as the Static classes fill it once) and the skin type (day 0, night 1).
package com.baidu.tbadk.core;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class TbadkCoreApplication extends Application {
    private static final Map<Class<?>, Class<?>> INTENTS = new HashMap<>();
    private static TbadkCoreApplication inst;
    private int skinType;

    @Override
    public void onCreate() {
        super.onCreate();
        inst = this;
    }

    public static TbadkCoreApplication getInst() {
        return inst;
    }

    public TbadkCoreApplication getApp() {
        return this;
    }

    public void RegisterIntent(Class<?> configClass, Class<?> activityClass) {
        INTENTS.put(configClass, activityClass);
    }

    public Class<?> getIntentClass(Class<?> configClass) {
        return INTENTS.get(configClass);
    }

    public int getSkinType() {
        return this.skinType;
    }

    public void setSkinType(int skinType) {
        this.skinType = skinType;
    }
}
