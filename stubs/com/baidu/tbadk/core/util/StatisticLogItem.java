// Stand-in for the app framework's statistic item: its key.
package com.baidu.tbadk.core.util;

public class StatisticLogItem {
    final String key;

    public StatisticLogItem(String key) {
        this.key = key;
    }
}
