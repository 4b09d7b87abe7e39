/*
 * Appends one page to an existing list, keeping the list's order and the first copy of each id.
 */
package com.baidu.tieba.RecommendVideo.model;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class VideoListMerger {
    /**
     * Appends the page's items whose id the list lacks; a null page adds nothing.
     */
    public static void merge(List<VideoItem> list, VideoListData data) {
        if (data == null) {
            return;
        }
        Set<Long> ids = new HashSet<>();
        for (VideoItem item : list) {
            ids.add(item.id);
        }
        for (VideoItem item : data.getItems()) {
            // Set.add returns false for an id already seen, so a repeat within the page is skipped
            // too: list [1001] and page [1001, 1002, 1002] give [1001, 1002].
            if (ids.add(item.id)) {
                list.add(item);
            }
        }
    }
}
