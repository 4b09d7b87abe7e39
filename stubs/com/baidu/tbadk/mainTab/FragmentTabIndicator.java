// Stand-in for the app framework's tab indicator: a TextView showing the tab's text and icon.
package com.baidu.tbadk.mainTab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FragmentTabIndicator extends TextView {
    public FragmentTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
