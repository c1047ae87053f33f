/*
 * Checks that download and install events from the callee reach the listener registered for the
 * bound slot. A download start should be recorded as a time-stamped copy only when ad info is set.
 */
package com.miui.zeus.mimo.sdk;

import static org.junit.Assert.*;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdDownloadCalleeTest {
    private final AdDownloadCallee callee = new AdDownloadCallee(null, null);
    /**
     * A copy taken at construction, so later starts leave it unchanged and its size marks where
     * new records begin.
     */
    private final List<BaseAdInfo> starts = AdDownloadManager.getInstance().getDownloadStarts();

    private void sendAllEvents() {
        callee.downloadStart("m");
        callee.downloadProgressUpdated("m", 40);
        callee.downloadPaused("m");
        callee.downloadFailed("m", 3);
        callee.downloadCancel("m");
        callee.downloadFinished("m");
        callee.installStart("pkg");
        callee.installFailed("pkg", 5);
        callee.installSuccess("pkg");
    }

    @Test
    public void eventsReachSlotsListenerAndStartRecordsStampedCopyOnlyWithAdInfo() {
        // With no listener and no ad info, every event should go nowhere and record nothing.
        callee.bindDownloadListener("slot-without-listener");
        sendAllEvents();
        assertEquals(starts, AdDownloadManager.getInstance().getDownloadStarts());
        List<String> events = new ArrayList<>();
        DownloadListenerRegistry.getInstance().addDownloadListener("slot-events", EventRecorder.record(TemplateAd.TemplateDownLoadListener.class, events));
        callee.bindDownloadListener("slot-events");
        BaseAdInfo adInfo = new BaseAdInfo();
        adInfo.setBrand("brand");
        callee.setAdInfo(adInfo);
        sendAllEvents();
        assertEquals(Arrays.asList("onDownloadStarted", "onDownloadProgressUpdated 40", "onDownloadPaused", "onDownloadFailed 3",
                "onDownloadCancel", "onDownloadFinished", "onInstallStart", "onInstallFailed 5", "onInstallSuccess"), events);
        // The list keeps insertion order, so the first new record sits at the old size.
        BaseAdInfo copy = AdDownloadManager.getInstance().getDownloadStarts().get(starts.size());
        assertEquals("brand", copy.getBrand());
        assertTrue(copy.getDownloadStartTime() > 0);
        // The original stays at 0, so the recorded entry is a copy and not the same object.
        assertEquals(0, adInfo.getDownloadStartTime());
    }
}
