/*
 * True when the activity is null, finishing or already destroyed.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

public class ActivityStateUtils {
    public static boolean isActivityUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
