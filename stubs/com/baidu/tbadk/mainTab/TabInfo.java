// Stand-in for the app framework's tab description: its page, type, text and icon.
package com.baidu.tbadk.mainTab;

import android.app.Fragment;

public class TabInfo {
    public Fragment fragmentHost;
    public int type;
    public int textResId;
    public int iconResId;
}
