// Stand-in for the app framework's settings: the image quality asked of the server, from the
// system property tb.viewImageQuality (default 0).
package com.baidu.tbadk.core;

public class CoreConfig {
    private static final CoreConfig INSTANCE = new CoreConfig();

    public static CoreConfig getInstance() {
        return INSTANCE;
    }

    public int getViewImageQuality() {
        return Integer.getInteger("tb.viewImageQuality", 0);
    }
}
