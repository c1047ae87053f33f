/*
 * Contract between code that shows an activation popup and a listener that hears its clicks, its
 * showing and its dismissal.
 */
package com.miui.zeus.mimo.sdk;

import android.view.View;

public interface ActivatePopupCallback {
    void show(ActivatePopupData data, ActivatePopupActionListener listener);
    void dismiss();

    interface ActivatePopupActionListener {
        void onOpenClick(View view);
        void onCancelClick(View view);
        void onPopupShown();
        void onPopupDismissed();
    }
}
