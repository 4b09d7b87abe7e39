/*
 * A CallbackRegistry callback that turns a matching link into a VideoActActivityConfig, starts it,
 * and returns whether it took the link.
 */
package com.baidu.tieba.RecommendVideo;

import android.content.Context;
import android.net.Uri;

import com.baidu.tbadk.core.atomData.VideoActActivityConfig;
import com.baidu.tbadk.core.util.CallbackRegistry;

/**
 * Opens the video-activity page for links of the form videoact://open?id=&lt;id&gt;&amp;name=&lt;name&gt;;
 * other links are left to other callbacks.
 */
public class VideoActCallback implements CallbackRegistry.Callback {
    @Override
    public boolean call(Context context, String link) {
        Uri uri = Uri.parse(link);
        if (!"videoact".equals(uri.getScheme()) || !"open".equals(uri.getHost())) {
            return false;
        }
        new VideoActActivityConfig(context, Integer.parseInt(uri.getQueryParameter("id")), uri.getQueryParameter("name")).start();
        return true;
    }
}
