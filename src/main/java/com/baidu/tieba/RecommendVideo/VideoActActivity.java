/*
 * Hosts an active-video page. It reads the activity's id and name, hands them to a presenter that
 * does the page's work, and forwards pause, resume and skin-change events to that presenter.
 * onCreate must run before the other callbacks, because it creates the presenter they call.
 */
package com.baidu.tieba.RecommendVideo;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.tbadk.BaseActivity;
import com.baidu.tbadk.core.atomData.VideoActActivityConfig;
import com.baidu.tbadk.core.util.StatisticLogItem;
import com.baidu.tbadk.core.util.TiebaStatic;
import com.baidu.tieba.RecommendVideo.activevideo.presenter.VideoActPresenter;

public class VideoActActivity extends BaseActivity<VideoActActivity> {
    private int activeId;
    private String activeName;
    private VideoActPresenter presenter;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Intent intent = getIntent();
        // Intent extras take precedence; the saved-state bundle is read only when there is no
        // intent. A missing id becomes 0.
        if (intent != null) {
            this.activeId = intent.getIntExtra(VideoActActivityConfig.VIDEO_ACTVIE_ID, 0);
            this.activeName = intent.getStringExtra(VideoActActivityConfig.VIDEO_ACTVIE_NAME);
        } else {
            this.activeId = icicle.getInt(VideoActActivityConfig.VIDEO_ACTVIE_ID, 0);
            this.activeName = icicle.getString(VideoActActivityConfig.VIDEO_ACTVIE_NAME);
        }
        this.presenter = new VideoActPresenter(getPageContext(), this.activeId, this.activeName);
        // Logs statistic item c11708 each time the page is created.
        TiebaStatic.log(new StatisticLogItem("c11708"));
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    @Override
    protected void onChangeSkinType(int skinType) {
        super.onChangeSkinType(skinType);
        this.presenter.onChangeSkinType(skinType);
    }

    @Override
    public String getCurrentPageKey() {
        return "a032";
    }
}
