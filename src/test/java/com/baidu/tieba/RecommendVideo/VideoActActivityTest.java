/*
 * Robolectric tests of VideoActActivity opened directly with an intent carrying an id and an
 * optional name, against the test server. They check the rows and title, a log entry, the cached
 * first page when offline, the server's error text, and day and night colours after a skin change.
 * The helpers read the page by position: the content view's first child is the presenter's layout,
 * whose child 0 is the message TextView.
 */
package com.baidu.tieba.RecommendVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.tbadk.core.TbadkCoreApplication;
import com.baidu.tbadk.core.atomData.VideoActActivityConfig;
import com.baidu.tieba.R;
import com.baidu.tieba.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoActActivityTest {
    /**
     * Activity 7's titles across its pages, in reply order; the first two form its first page.
     */
    private static final List<String> VIDEOS = List.of("Rooftop salsa", "Breakdance battle", "Ballet in the park");

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Loaded before any page opens, as MainTabActivity also does.
        Class.forName(VideoActActivityStatic.class.getName());
    }

    @Test
    public void pagesAreListedInOrderUnderTheGivenNameAndLogged() throws Exception {
        ActivityController<VideoActActivity> page = open(7, "Dance");
        TestSupport.idleUntil(() -> rows(page).size() == 3);
        assertEquals(VIDEOS, rows(page));
        assertEquals("Dance", page.get().getTitle().toString());
        // Needs only one entry under that tag whose message is c11708.
        assertTrue(ShadowLog.getLogsForTag("TiebaStatic").stream().anyMatch(log -> log.msg.equals("c11708")));
        page.destroy();
    }

    @Test
    public void offlineThePageShowsTheCachedFirstPage() throws Exception {
        // The online visit with a null name fills the cache with the first page, and the sleep
        // gives that write time to finish before the network is cut.
        ActivityController<VideoActActivity> online = open(7, null);
        TestSupport.idleUntil(() -> rows(online).size() == 3);
        online.destroy();
        Thread.sleep(300);
        ConnectivityManager connectivity = (ConnectivityManager) TbadkCoreApplication.getInst().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so the second visit must be served from the
        // cache.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<VideoActActivity> offline = open(7, null);
        TestSupport.idleUntil(() -> !rows(offline).isEmpty());
        // Only the first page's two titles come back, and since no name was passed, the title
        // comes from the cached data.
        assertEquals(VIDEOS.subList(0, 2), rows(offline));
        assertEquals("Summer dance week", offline.get().getTitle().toString());
        offline.destroy();
    }

    @Test
    public void anUnknownActivityShowsTheServersMessage() throws Exception {
        ActivityController<VideoActActivity> page = open(99, "Gone");
        TestSupport.idleUntil(() -> message(page).length() > 0);
        // The server's message for id 99 lands in the message TextView, and no rows appear.
        assertEquals("The video activity 99 does not exist", message(page));
        assertTrue(rows(page).isEmpty());
        page.destroy();
    }

    @Test
    public void nightColoursApplyOnResumeAfterASkinChange() {
        ActivityController<VideoActActivity> page = open(7, "Dance");
        assertEquals(color(R.color.day_background), background(page));
        // The skin type takes effect on resume, hence pause().resume(). It is reset to 0
        // afterwards so later tests start with day colours.
        TbadkCoreApplication.getInst().setSkinType(1);
        page.pause().resume();
        assertEquals(color(R.color.night_background), background(page));
        assertEquals(color(R.color.night_text), ((TextView) content(page).getChildAt(0)).getCurrentTextColor());
        TbadkCoreApplication.getInst().setSkinType(0);
        page.pause().resume();
        assertEquals(color(R.color.day_background), background(page));
        page.destroy();
    }

    private static ActivityController<VideoActActivity> open(int id, String name) {
        Intent intent = new Intent(TbadkCoreApplication.getInst(), VideoActActivity.class);
        intent.putExtra(VideoActActivityConfig.VIDEO_ACTVIE_ID, id);
        // A null name still puts the extra, with a null value.
        intent.putExtra(VideoActActivityConfig.VIDEO_ACTVIE_NAME, name);
        return Robolectric.buildActivity(VideoActActivity.class, intent).setup();
    }

    private static ViewGroup content(ActivityController<VideoActActivity> page) {
        return (ViewGroup) ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    private static List<String> rows(ActivityController<VideoActActivity> page) {
        return TestSupport.rows(content(page));
    }

    private static String message(ActivityController<VideoActActivity> page) {
        return ((TextView) content(page).getChildAt(0)).getText().toString();
    }

    private static int background(ActivityController<VideoActActivity> page) {
        // The presenter sets a plain colour background, so this cast holds once onChangeSkinType
        // has run.
        return ((ColorDrawable) content(page).getBackground()).getColor();
    }

    private static int color(int id) {
        return TbadkCoreApplication.getInst().getColor(id);
    }
}
