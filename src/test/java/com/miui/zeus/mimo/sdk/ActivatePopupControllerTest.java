/*
 * Drives the popup controller against a Robolectric activity. One test checks the title, click and
 * timing callbacks; the other checks each way the popup is removed or never shown.
 */
package com.miui.zeus.mimo.sdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivatePopupControllerTest {
    private final List<String> events = new ArrayList<>();
    private final ActivatePopupController controller = new ActivatePopupController();
    private final ActivityController<Activity> activity;

    public ActivatePopupControllerTest() {
        // The tracker starts before the activity is built so that activity becomes current. init
        // unregisters first, so each new test instance does not double the callbacks.
        ActivityTracker.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup();
    }

    private View show() {
        controller.show(new ActivatePopupData(null, "Game", 5000), EventRecorder.record(ActivatePopupCallback.ActivatePopupActionListener.class, events));
        // Null here means no popup was added to the activity.
        return activity.get().findViewById(R.id.mimo_activate_title);
    }

    @Test
    public void popupShowsOverActivityReportsClicksAndGoesAfterItsTime() {
        assertEquals("Game", ((TextView) show()).getText().toString());
        activity.get().findViewById(R.id.mimo_activate_open).performClick();
        activity.get().findViewById(R.id.mimo_activate_cancel).performClick();
        // At 4999 of 5000 ms, only the shown, open and cancel events are recorded.
        ShadowLooper.idleMainLooper(4999, TimeUnit.MILLISECONDS);
        assertEquals(3, events.size());
        // The last millisecond reaches the duration, adding onPopupDismissed and removing the
        // title.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("onPopupShown", "onOpenClick", "onCancelClick", "onPopupDismissed"), events);
        assertNull(activity.get().findViewById(R.id.mimo_activate_title));
    }

    @Test
    public void dismissPauseOfFinishingActivityAndUnusableActivityLeaveNoPopup() {
        View popup = show();
        controller.dismiss();
        assertFalse(popup.isAttachedToWindow());
        popup = show();
        // Pausing a live activity sends false, so the popup stays.
        activity.pause();
        assertTrue(popup.isAttachedToWindow());
        activity.resume().get().finish();
        // After finish, the pause sends true and the popup is removed.
        activity.pause();
        assertFalse(popup.isAttachedToWindow());
        // A finishing and then a destroyed activity are each expected to get no popup at all.
        assertNull(show());
        activity.stop().destroy();
        assertNull(show());
    }
}
