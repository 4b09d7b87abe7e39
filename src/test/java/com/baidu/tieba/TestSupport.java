/*
 * These helpers support Robolectric page tests. A test calls startServer before loading, triggers
 * a request, then calls idleUntil to pump the main looper. Replies and onPostExecute calls are
 * posted to that looper, so nothing is delivered until it idles. The test then reads what the page
 * shows through views and rows.
 */
package com.baidu.tieba;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.tieba.tbadkCore.task.TaskRegisterHelper;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.VideoServer;

/** The stand-in server, waiting for replies on the main looper, and reading what a page shows. */
public final class TestSupport {
    /**
     * Starts the stand-in server once for the whole run (the Static classes read its address once
     * per sandbox), with the data file that the setting tb.server.data names.
     */
    public static void startServer() throws IOException {
        // A set HTTP address property counts as a running server, so nothing is started then.
        if (System.getProperty(TaskRegisterHelper.HTTP_ADDRESS) == null) {
            // Without the data-file property, the path resolves against the working directory.
            new VideoServer(Paths.get(System.getProperty(VideoServer.DATA_FILE, "stubs/standin/videos.txt"))).start();
        }
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The loop makes at most 500 rounds with 10 ms sleeps, about five seconds. It returns
        // quietly on timeout, so callers must assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives background threads time to post their results before the next idle.
            Thread.sleep(10);
        }
    }

    public static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A matching view's children are not searched, so a match nested inside another match is
        // skipped.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    public static List<String> rows(View page) {
        List<String> rows = new ArrayList<>();
        // Rows from several lists are joined in tree order. Every ListView found must have an
        // adapter set.
        for (ListView list : views(page, ListView.class)) {
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                // Row text is each item's toString, and a null item gives "null".
                rows.add(String.valueOf(adapter.getItem(i)));
            }
        }
        return rows;
    }
}
