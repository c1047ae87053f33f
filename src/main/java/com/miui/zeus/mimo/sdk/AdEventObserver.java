/*
 * Called by the observer registry when an activity pause asks popups to go.
 */
package com.miui.zeus.mimo.sdk;

public interface AdEventObserver {
    void onDismissRequested(boolean activityStateInvalid);
}
