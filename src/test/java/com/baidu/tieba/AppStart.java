/*
 * Robolectric run that starts the test server, launches MainTabActivity and prints what a user
 * would see instead of asserting. The indicator texts come first, then the main page. If the
 * launch link started VideoActActivity, that activity is built from the started intent and printed
 * too.
 */
package com.baidu.tieba;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.tbadk.mainTab.FragmentTabIndicator;
import com.baidu.tieba.RecommendVideo.VideoActActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start: the stand-in server on free loopback ports, then the launcher (with the link
 * that the setting tb.link names, if any), printing the tab bar and each shown page's title and rows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        Intent launch = new Intent(Intent.ACTION_MAIN);
        // With -Dtb.link set, the launch becomes an ACTION_VIEW intent carrying that link, which
        // MainTabActivity passes to CallbackRegistry.
        if (System.getProperty("tb.link") != null) {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("tb.link")));
        }
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, launch).setup().get();
        List<String> tabs = new ArrayList<>();
        for (FragmentTabIndicator tab : TestSupport.views(main.getWindow().getDecorView(), FragmentTabIndicator.class)) {
            tabs.add(tab.getText().toString());
        }
        System.out.println("Tab bar: " + tabs);
        print(main);
        Intent started = shadowOf(main).getNextStartedActivity();
        // Robolectric records started activities without running them, so the page opened by the
        // link has to be built here from its intent.
        if (started != null && VideoActActivity.class.getName().equals(started.getComponent().getClassName())) {
            print(Robolectric.buildActivity(VideoActActivity.class, started).setup().get());
        }
    }

    /** Prints the page once its rows have stopped changing for half a second. */
    private static void print(Activity activity) throws InterruptedException {
        View page = activity.getWindow().getDecorView();
        List<List<String>> seen = new ArrayList<>();
        TestSupport.idleUntil(() -> {
            seen.add(TestSupport.rows(page));
            int n = seen.size();
            // idleUntil calls this repeatedly, and each call records a snapshot. It finishes once
            // more than 50 snapshots exist, the latest is not empty, and it equals the one 50
            // calls earlier; with 51 snapshots, entries 0 and 50 are compared.
            return n > 50 && !seen.get(n - 1).isEmpty() && seen.get(n - 51).equals(seen.get(n - 1));
        });
        System.out.println("Page: " + activity.getTitle());
        for (String row : TestSupport.rows(page)) {
            System.out.println("  " + row);
        }
    }
}
