/*
 * Robolectric tests of the video tab's registration and of RecommendVideoModel on its own, with a
 * plain Activity as page context. Each test gets a fresh model whose callback just counts replies,
 * success or error. load asks for a page and waits for the count to rise, so each call waits for
 * exactly one reply. The model is destroyed after each test.
 */
package com.baidu.tieba.RecommendVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.baidu.adp.framework.MessageManager;
import com.baidu.adp.framework.message.CustomResponsedMessage;
import com.baidu.tbadk.TbPageContext;
import com.baidu.tbadk.mainTab.TabDelegate;
import com.baidu.tbadk.mainTab.TabInfo;
import com.baidu.tieba.R;
import com.baidu.tieba.RecommendVideo.model.RecommendVideoModel;
import com.baidu.tieba.RecommendVideo.model.VideoItem;
import com.baidu.tieba.RecommendVideo.model.VideoListCallback;
import com.baidu.tieba.RecommendVideo.model.VideoListData;
import com.baidu.tieba.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecommendVideoTabTest {
    private RecommendVideoModel model;
    private int replies;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Initialising the delegate's class is what lets the 2007002 dispatch in
        // tabIsAddedByTheMainTabListener add the tab.
        Class.forName(RecommendVideoDelegateStatic.class.getName());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        this.model = new RecommendVideoModel(new TbPageContext<>(activity));
        this.model.setCallback(new VideoListCallback() {
            @Override
            public void onLoaded(VideoListData data) {
                replies++;
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                replies++;
            }
        });
    }

    @After
    public void tearDown() {
        this.model.destory();
    }

    @Test
    public void tabIsAddedByTheMainTabListener() {
        ArrayList<TabDelegate> delegates = new ArrayList<>();
        MessageManager.getInstance().dispatchResponsedMessage(new CustomResponsedMessage<>(2007002, delegates));
        assertEquals(1, delegates.size());
        TabInfo info = delegates.get(0).createTabInfo();
        assertEquals(15, info.type);
        assertEquals(R.string.video, info.textResId);
        assertEquals(R.drawable.s_tabbar_icon_five_bg, info.iconResId);
        assertTrue(info.fragmentHost instanceof RecommendVideoFragmentHost);
    }

    @Test
    public void pagesMergeWithoutRepeatsUntilHasMoreEndsAndPageOneReplaces() throws Exception {
        // Pages 1 to 3 are loaded while hasMore holds. Their overlapping items merge to 1001,
        // 1002, 1003 and 1004 with no repeats, and after page 3 hasMore is false.
        for (int pn = 1; pn <= 3; pn++) {
            assertTrue(this.model.getHasMore());
            load(pn);
        }
        assertEquals(List.of(1001L, 1002L, 1003L, 1004L), ids());
        assertFalse(this.model.getHasMore());
        // Page 1 again replaces the list with its two items and restores hasMore, rather than
        // merging.
        load(1);
        assertEquals(List.of(1001L, 1002L), ids());
        assertTrue(this.model.getHasMore());
    }

    @Test
    public void requestWhileLoadingIsDropped() throws Exception {
        // This request is still in flight when load(2) calls requestPage, so only one reply is
        // expected. The sleep and extra idle give a stray second reply time to show up.
        this.model.requestPage(1);
        load(2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, this.replies);
        // pageNum and the list reflect page 1 only, so the page 2 request was dropped, not queued.
        assertEquals(1, this.model.getPageNum());
        assertEquals(List.of(1001L, 1002L), ids());
    }

    private void load(int pn) throws InterruptedException {
        // Captured before the request, so a reply that lands during requestPage still counts.
        int expected = this.replies + 1;
        this.model.requestPage(pn);
        TestSupport.idleUntil(() -> this.replies >= expected);
    }

    private List<Long> ids() {
        List<Long> ids = new ArrayList<>();
        for (VideoItem item : this.model.getVideoList()) {
            ids.add(item.id);
        }
        return ids;
    }
}
