// Stand-in for the app framework's intent config of the video-activity page: its extras, and a
// start that opens the activity registered for this config.
package com.baidu.tbadk.core.atomData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.tbadk.core.TbadkCoreApplication;

public class VideoActActivityConfig {
    public static final String VIDEO_ACTVIE_ID = "video_actvie_id";
    public static final String VIDEO_ACTVIE_NAME = "video_actvie_name";
    private final Context context;
    private final Intent intent = new Intent();

    public VideoActActivityConfig(Context context, int id, String name) {
        this.context = context;
        this.intent.putExtra(VIDEO_ACTVIE_ID, id);
        this.intent.putExtra(VIDEO_ACTVIE_NAME, name);
    }

    public void start() {
        this.intent.setClass(this.context, TbadkCoreApplication.getInst().getIntentClass(getClass()));
        if (!(this.context instanceof Activity)) {
            this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        this.context.startActivity(this.intent);
    }
}
