/*
 * Builds the launch screen in code: a content frame that fills the height above a row of tab
 * indicators. onCreate first initialises the video classes. It then dispatches a custom message
 * whose data is an empty list for listeners to fill with TabDelegates, adds one indicator per
 * available delegate and shows the first one's fragment. show keeps exactly one indicator selected
 * and swaps the fragment in the content frame. The launch link is passed on last, after the tabs
 * exist.
 */
package com.baidu.tieba;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.adp.framework.MessageManager;
import com.baidu.adp.framework.message.CustomResponsedMessage;
import com.baidu.tbadk.core.util.CallbackRegistry;
import com.baidu.tbadk.mainTab.FragmentTabIndicator;
import com.baidu.tbadk.mainTab.TabDelegate;
import com.baidu.tbadk.mainTab.TabInfo;

import java.util.ArrayList;

/**
 * The app's main tab screen: loads the module's Static classes, asks for the tab delegates with
 * 2007002, shows each available one's indicator in a tab bar and its page, and hands the link it
 * was launched with to CallbackRegistry.
 */
public class MainTabActivity extends Activity {
    private final ArrayList<FragmentTabIndicator> indicators = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Initialising these classes runs their static initialisers. RecommendVideoTabTest
            // shows that the video delegate reaches the 2007002 list only after
            // RecommendVideoDelegateStatic is loaded, so this must come before the dispatch.
            Class.forName("com.baidu.tieba.RecommendVideo.RecommendVideoDelegateStatic");
            Class.forName("com.baidu.tieba.RecommendVideo.VideoActActivityStatic");
        } catch (ClassNotFoundException e) {
            // A missing class ends onCreate with this exception rather than showing a screen
            // without the tab.
            throw new IllegalStateException(e);
        }
        ArrayList<TabDelegate> delegates = new ArrayList<>();
        // Listeners add to delegates during this call, so the list is complete when the loop below
        // reads it.
        MessageManager.getInstance().dispatchResponsedMessage(new CustomResponsedMessage<>(2007002, delegates));
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(this);
        // The fragment transaction in show finds its container by this id.
        content.setId(View.generateViewId());
        screen.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout tabBar = new LinearLayout(this);
        screen.addView(tabBar);
        setContentView(screen);
        for (TabDelegate delegate : delegates) {
            if (delegate.isAvailable()) {
                TabInfo info = delegate.createTabInfo();
                FragmentTabIndicator indicator = delegate.createIndicator(this);
                indicator.setText(info.textResId);
                indicator.setCompoundDrawablesWithIntrinsicBounds(0, info.iconResId, 0, 0);
                indicator.setOnClickListener(view -> show(indicator, info, content.getId()));
                tabBar.addView(indicator, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                this.indicators.add(indicator);
                delegate.onAdded();
                // Only the first available delegate's page is shown at start; with no available
                // delegate the frame stays empty.
                if (this.indicators.size() == 1) {
                    show(indicator, info, content.getId());
                }
            }
        }
        if (getIntent().getData() != null) {
            CallbackRegistry.getInstance().call(this, getIntent().getData().toString());
        }
    }

    private void show(FragmentTabIndicator indicator, TabInfo info, int contentId) {
        for (FragmentTabIndicator each : this.indicators) {
            each.setSelected(each == indicator);
        }
        getFragmentManager().beginTransaction().replace(contentId, info.fragmentHost).commit();
    }
}
