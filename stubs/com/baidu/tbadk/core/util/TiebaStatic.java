// Stand-in for the app framework's statistics: the statistics service is not rebuilt, so the key
// goes to the Android log.
package com.baidu.tbadk.core.util;

import android.util.Log;

public class TiebaStatic {
    public static void log(StatisticLogItem item) {
        Log.i("TiebaStatic", item.key);
    }
}
