/*
 * create pairs a view with a duration. show attaches the view to its activity and schedules
 * dismiss, and dismiss cancels that schedule and detaches the view.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Shows a view over its activity's content and takes it away after the display duration. */
public class ActivatePopupHolder {
    private final View view;
    private final long duration;
    /**
     * One Runnable instance is kept so that removeCallbacks in dismiss matches the exact object
     * show posted. A new lambda on each call would not match.
     */
    private final Runnable dismissTask = this::dismiss;

    private ActivatePopupHolder(View view, long duration) {
        this.view = view;
        this.duration = duration;
    }

    public static ActivatePopupHolder create(View view, long duration) {
        return new ActivatePopupHolder(view, duration);
    }

    /**
     * Adds the view at full width, wrapped height and bottom gravity. The view's context must be
     * an Activity, and a view still attached elsewhere makes the add throw.
     */
    public void show() {
        ((Activity) view.getContext()).addContentView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        view.postDelayed(dismissTask, duration);
    }

    public void dismiss() {
        // Cancelling first stops the timer from running again after an early dismiss. A second
        // dismiss is harmless because the parent is then null.
        view.removeCallbacks(dismissTask);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
