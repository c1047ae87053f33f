/*
 * Registers itself for the application's activity lifecycle and remembers the last resumed
 * activity. On each pause it sends a dismiss request through the observer registry, flagged true
 * only when the paused activity is finishing or destroyed.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** The activity in front: the last one resumed, until it is destroyed. */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private Activity currentActivity;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        // The context must lead to an Application, or the cast throws.
        Application app = (Application) context.getApplicationContext();
        // Unregistering first keeps a repeated init from registering twice, which would double
        // every callback.
        app.unregisterActivityLifecycleCallbacks(this);
        app.registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ObserverRegistry.getInstance().notifyDismissRequested(ActivityStateUtils.isActivityUnavailable(activity));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the current activity is cleared, so destroying an older activity after a newer one
        // resumed keeps the newer one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
