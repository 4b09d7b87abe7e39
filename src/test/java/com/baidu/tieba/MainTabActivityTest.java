/*
 * Robolectric tests of the launch screen against the test server, which is started once for the
 * class. One test checks the single selected video tab, rows from every page of the feed, and the
 * cached feed. The other launches with a videoact link and follows the started intent into
 * VideoActActivity. Both wait with TestSupport.idleUntil and destroy their controllers at the end.
 */
package com.baidu.tieba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.adp.lib.cache.BdCacheService;
import com.baidu.tbadk.core.util.CallbackRegistry;
import com.baidu.tbadk.mainTab.FragmentTabIndicator;
import com.baidu.tieba.RecommendVideo.VideoActActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
    @BeforeClass
    public static void startServer() throws IOException {
        TestSupport.startServer();
    }

    @Test
    public void launchShowsTheVideoTabWithEveryPageOfItsFeed() throws Exception {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        View screen = controller.get().getWindow().getDecorView();
        List<FragmentTabIndicator> tabs = TestSupport.views(screen, FragmentTabIndicator.class);
        // Exactly one tab means only the video delegate answered 2007002. It is selected because
        // MainTabActivity shows the first available tab.
        assertEquals(1, tabs.size());
        assertEquals("Video", tabs.get(0).getText().toString());
        assertTrue(tabs.get(0).isSelected());
        // Four rows span more than one page (page 1 alone gives two in RecommendVideoTabTest), so
        // this passes only after the scroll listener has fetched later pages.
        TestSupport.idleUntil(() -> TestSupport.rows(screen).size() == 4);
        assertEquals(Arrays.asList("Sunrise over the harbour", "Street food night market", "Skateboard tricks for beginners", "Mountain trail in autumn"), TestSupport.rows(screen));
        // cachedFeed reads the entry stored under recommend_video, and this waits for it as well
        // as for the rows.
        TestSupport.idleUntil(() -> cachedFeed() != null);
        assertNotNull(cachedFeed());
        controller.destroy();
    }

    @Test
    public void launchWithALinkOpensTheVideoActivityPageWithItsRows() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("videoact://open?id=7&name=Dance"));
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class, link).setup();
        // The intent started by the link's callback during onCreate; nothing has run it yet.
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(VideoActActivity.class.getName(), started.getComponent().getClassName());
        // No registered callback takes an https link, so call returns false.
        assertFalse(CallbackRegistry.getInstance().call(main.get(), "https://example.com/open?id=7"));
        ActivityController<VideoActActivity> page = Robolectric.buildActivity(VideoActActivity.class, started).setup();
        View screen = page.get().getWindow().getDecorView();
        TestSupport.idleUntil(() -> TestSupport.rows(screen).size() == 3);
        assertEquals("Dance", page.get().getTitle().toString());
        assertEquals(Arrays.asList("Rooftop salsa", "Breakdance battle", "Ballet in the park"), TestSupport.rows(screen));
        page.destroy();
        main.destroy();
    }

    private static byte[] cachedFeed() {
        // Opens the cache named tb.recommendvideo.protobuf and reads the recommend_video key; null
        // means nothing is stored yet.
        return BdCacheService.getInstance().openByteCache("tb.recommendvideo.protobuf", BdCacheService.CacheStorage.SQLite_CACHE_All_IN_ONE_TABLE, BdCacheService.CacheEvictPolicy.LRU_ON_INSERT, 20).get("recommend_video");
    }
}
