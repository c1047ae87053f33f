/*
 * Exercises TemplateAd in a Robolectric activity. It checks that showing puts a rounded view with
 * brand and video into a container and reports show and click, and that release stops download
 * events reaching the slot's listener. It also checks that the brand view sizes by text length and
 * that the video tips follow orientation.
 */
package com.miui.zeus.mimo.sdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.view.MimoTemplateView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Robolectric's default screen: 320 px wide, 1 dp = 1 px. */
@RunWith(RobolectricTestRunner.class)
public class TemplateAdTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity, container
     * and ad.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final FrameLayout container = new FrameLayout(activity);
    private final TemplateAd ad = new TemplateAd(activity);
    private final List<String> events = new ArrayList<>();

    private MimoTemplateView show(String brand) {
        BaseAdInfo info = new BaseAdInfo();
        info.setBrand(brand);
        info.setVideoUrl("file:///ad.mp4");
        // Setting the container as content attaches it to a window before the ad goes in.
        activity.setContentView(container);
        ad.showAd(info, container, EventRecorder.record(TemplateAd.TemplateAdInteractionListener.class, events));
        // Running the main looper lets work posted during showing finish before the checks.
        ShadowLooper.idleMainLooper();
        return ad.getTemplateView();
    }

    @Test
    public void showAdPutsRoundedViewIntoContainerAndReportsShowAndClick() {
        MimoTemplateView view = show("Brand");
        assertEquals("Brand", view.getBRCardBrandView().getText().toString());
        assertSame(view.getVideoView(), view.getImageVideoContainer().getChildAt(0));
        assertEquals(1, view.getImageVideoContainer().getChildCount());
        // Each of the four card and icon views is expected to have a 13 px rounded outline and to
        // clip to it.
        for (View rounded : new View[]{view.getTCardLayout(), view.getTCardAppIconView(), view.getBRCardLayout(), view.getBRCardAppIconView()}) {
            Outline outline = new Outline();
            rounded.getOutlineProvider().getOutline(rounded, outline);
            assertEquals(13f, outline.getRadius(), 0f);
            assertTrue(rounded.getClipToOutline());
        }
        view.performClick();
        assertEquals(Arrays.asList("onAdShow", "onAdClick"), events);
        assertSame(container, view.getParent());

        events.clear();
        ad.setDownloadListener(EventRecorder.record(TemplateAd.TemplateDownLoadListener.class, events));
        // The listener was set first, so registration happens only now, when the slot id arrives.
        ad.setSlotId("slot-template");
        AdDownloadCallee callee = new AdDownloadCallee(activity, null);
        callee.bindDownloadListener("slot-template");
        callee.downloadFinished("m");
        ad.release();
        assertNull(view.getParent());
        // After release the slot has no listener, so rebinding and a second finish add no event.
        callee.bindDownloadListener("slot-template");
        callee.downloadFinished("m");
        assertEquals(Arrays.asList("onDownloadFinished"), events);
    }

    @Test
    public void measureNarrowsOnlyShortBrand() {
        for (String brand : new String[]{"Mi", "Mi".repeat(200)}) {
            // Release detaches the previous view, so the container holds only the newly built one.
            ad.release();
            TextView view = show(brand).getBRCardBrandView();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            // The 2-character brand keeps weight 0 and a width equal to its text width. The
            // 400-character brand gets weight 1 and width 0.
            assertEquals(brand.length() > 2 ? 1f : 0f, lp.weight, 0f);
            assertEquals(brand.length() > 2 ? 0 : (int) view.getPaint().measureText(brand), lp.width);
        }
    }

    @Test
    public void videoTipsFollowOrientation() {
        MimoTemplateView view = show("Brand");
        View tips = view.getVideoTipsView().getContainerView();
        view.setScreenOrientation(Configuration.ORIENTATION_LANDSCAPE);
        // 960 × 320 / 2340 = 307200 / 2340 = 131 by integer division, using the 320 px default
        // screen width.
        assertEquals(960 * 320 / 2340, tips.getLayoutParams().width);
        view.setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tips.getLayoutParams();
        // Portrait expects the tips at the bottom and centered horizontally, with centering in the
        // parent off, 22 side margins and a 60 bottom margin.
        assertArrayEquals(new int[]{0, RelativeLayout.TRUE, RelativeLayout.TRUE, 22, 22, 60}, new int[]{lp.getRule(RelativeLayout.CENTER_IN_PARENT),
                lp.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM), lp.getRule(RelativeLayout.CENTER_HORIZONTAL), lp.leftMargin, lp.rightMargin, lp.bottomMargin});
    }
}
