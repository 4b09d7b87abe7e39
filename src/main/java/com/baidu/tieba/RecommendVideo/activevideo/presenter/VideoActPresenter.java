/*
 * Builds the video-activity page in code, sets it as the activity's content, then creates a
 * VideoActModel with itself as listener and starts loading. Replies arrive through onDataLoaded
 * and onError, and the list is rebuilt from the accumulated data on each reply. loadingMore stops
 * scrolling from asking for another page until the current request answers. onChangeSkinType
 * recolours the page, and through the adapter's getView override, every row.
 */
package com.baidu.tieba.RecommendVideo.activevideo.presenter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.tbadk.TbPageContext;
import com.baidu.tieba.R;
import com.baidu.tieba.RecommendVideo.activevideo.data.VideoActData;
import com.baidu.tieba.RecommendVideo.activevideo.model.VideoActModel;

import tbclient.ThreadInfo;

/**
 * Builds the video-activity page on the context's activity: the title, the activity's video
 * titles (the next page once the list's end is shown), an error's text, and day or night colours.
 */
public class VideoActPresenter implements VideoActModel.VideoActListener {
    private final Activity activity;
    private final String name;
    private final LinearLayout page;
    private final TextView message;
    private final ArrayAdapter<String> adapter;
    private final VideoActModel model;
    /**
     * Set only by onChangeSkinType and read by every row in getView; it is 0 until the first call.
     */
    private int textColor;
    /**
     * True from a loadMore call until the next onDataLoaded or onError.
     */
    private boolean loadingMore;

    public VideoActPresenter(TbPageContext<?> context, int activeId, String name) {
        this.activity = context.getPageActivity();
        this.name = name;
        this.page = new LinearLayout(this.activity);
        this.page.setOrientation(LinearLayout.VERTICAL);
        this.message = new TextView(this.activity);
        this.page.addView(this.message);
        ListView list = new ListView(this.activity);
        this.adapter = new ArrayAdapter<String>(this.activity, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                // Rows are recycled, so the colour is applied on every bind, not only when a row
                // is first created.
                row.setTextColor(textColor);
                return row;
            }
        };
        list.setAdapter(this.adapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // onScroll repeats while the end stays visible; without the flag, each call would
                // start another loadMore.
                if (!loadingMore && total > 0 && first + visible >= total && model.hasMore()) {
                    loadingMore = true;
                    model.loadMore();
                }
            }
        });
        this.page.addView(list);
        this.activity.setContentView(this.page);
        // A given name becomes the title at once. With null, the title comes from the first reply
        // that carries a name.
        if (name != null) {
            this.activity.setTitle(name);
        }
        this.model = new VideoActModel(context, activeId);
        // VideoActNetListener drops replies while the listener is null, so the listener is set
        // before initData.
        this.model.setListener(this);
        this.model.initData();
    }

    @Override
    public void onDataLoaded(VideoActData data) {
        this.loadingMore = false;
        if (this.name == null && data.name != null) {
            this.activity.setTitle(data.name);
        }
        // data.threads holds every page loaded so far, so the adapter is cleared and refilled
        // rather than appended to.
        this.adapter.clear();
        for (ThreadInfo thread : data.threads) {
            this.adapter.add(thread.title);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        this.loadingMore = false;
        // Resetting the flag lets a later scroll try again; the rows already shown stay.
        this.message.setText(errorMsg);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onChangeSkinType(int skinType) {
        // Only 1 counts as night; every other value gives day colours.
        boolean night = skinType == 1;
        this.page.setBackgroundColor(this.activity.getColor(night ? R.color.night_background : R.color.day_background));
        this.textColor = this.activity.getColor(night ? R.color.night_text : R.color.day_text);
        this.message.setTextColor(this.textColor);
        // Redraws the rows so that getView applies the new textColor.
        this.adapter.notifyDataSetChanged();
    }
}
