/*
 * Process-wide list, appended to under the instance lock and read back as copies.
 */
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.ArrayList;
import java.util.List;

/** Keeps the ad infos whose download has started, in order. */
public class AdDownloadManager {
    private static final AdDownloadManager INSTANCE = new AdDownloadManager();
    private final List<BaseAdInfo> downloadStarts = new ArrayList<>();

    public static AdDownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void recordDownloadStart(BaseAdInfo adInfo) {
        // Null infos are dropped rather than stored.
        if (adInfo != null) {
            downloadStarts.add(adInfo);
        }
    }

    public synchronized List<BaseAdInfo> getDownloadStarts() {
        // Returns a copy, so later records do not appear in a list already handed out.
        return new ArrayList<>(downloadStarts);
    }
}
