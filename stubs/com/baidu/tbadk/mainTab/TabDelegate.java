// Stand-in for the app framework's main-tab delegate: what one tab of the main screen provides.
package com.baidu.tbadk.mainTab;

import android.content.Context;

public abstract class TabDelegate {
    protected FragmentTabIndicator tabIndicator;

    public abstract boolean isAvailable();

    public abstract TabInfo createTabInfo();

    public void onAdded() {
    }

    public abstract FragmentTabIndicator createIndicator(Context context);
}
