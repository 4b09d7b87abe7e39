/*
 * Builds the video tab's page in code, an error line above a list of titles, and owns a
 * RecommendVideoModel whose replies come back through the VideoListCallback methods. Opening the
 * view starts the first load, and scrolling to the end asks for the following page. Each reply
 * repaints the whole list from the model.
 */
package com.baidu.tieba.RecommendVideo;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.tbadk.TbPageContext;
import com.baidu.tieba.RecommendVideo.model.RecommendVideoModel;
import com.baidu.tieba.RecommendVideo.model.VideoItem;
import com.baidu.tieba.RecommendVideo.model.VideoListCallback;
import com.baidu.tieba.RecommendVideo.model.VideoListData;

/**
 * The video tab's page: the titles of the feed, page 1 on open and the next page once the list's
 * end is shown while the model has more.
 */
public class RecommendVideoFragmentHost extends Fragment implements VideoListCallback {
    private RecommendVideoModel model;
    private ArrayAdapter<String> adapter;
    private TextView message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        this.message = new TextView(inflater.getContext());
        page.addView(this.message);
        ListView list = new ListView(inflater.getContext());
        this.adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(this.adapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // onScroll fires again and again while the end is visible. RecommendVideoTabTest
                // shows the model drops a request made while one is loading, so these repeated
                // calls do not stack up.
                if (total > 0 && first + visible >= total && model.getHasMore()) {
                    model.requestPage(model.getPageNum() + 1);
                }
            }
        });
        page.addView(list);
        this.model = new RecommendVideoModel(new TbPageContext<>(getActivity()));
        this.model.setCallback(this);
        // Asks for the first page; the list stays empty until onLoaded runs.
        this.model.refreshData();
        return page;
    }

    @Override
    public void onLoaded(VideoListData data) {
        // Clearing the text hides an earlier error once a page arrives.
        this.message.setText(null);
        this.adapter.clear();
        // The data argument holds only the latest page, while the model's list holds every merged
        // page, so the adapter is rebuilt from the model's list.
        for (VideoItem item : this.model.getVideoList()) {
            this.adapter.add(item.title);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        this.message.setText(errorMsg);
    }

    @Override
    public void onDestroy() {
        // Ends the model along with the fragment.
        this.model.destory();
        super.onDestroy();
    }
}
