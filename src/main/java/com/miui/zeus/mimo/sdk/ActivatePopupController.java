/*
 * Shows an activation popup over the current foreground activity and forwards its button clicks
 * and attach/detach events to a caller-supplied listener. The constructor registers the controller
 * with the observer registry, so a dismiss request flagged with an invalid activity state closes
 * the popup. The popup being shown is held in activePopup until dismiss clears it.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.miui.zeus.mimo.sdk.activate.view.ActivatePopupStyleViewB;
import mimo_1011.strings.codec.TextHelper;

public class ActivatePopupController implements ActivatePopupCallback, AdEventObserver {
    private ActivatePopupHolder activePopup;

    public ActivatePopupController() {
        ObserverRegistry.getInstance().addObserver(this);
    }

    @Override
    public void show(ActivatePopupData data, ActivatePopupCallback.ActivatePopupActionListener listener) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        // With no current activity, or one that is unavailable, nothing is shown and the listener
        // gets no callback at all.
        if (activity == null || ActivityStateUtils.isActivityUnavailable(activity)) {
            return;
        }

        ActivatePopupStyleViewB contentView = ActivatePopupStyleViewB.create(activity);
        contentView.setImage(data.getImage());
        contentView.setTitle(buildTitle(data));
        contentView.setClickOpenBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpenClick(v);
                }
            }
        });
        contentView.setClickCancelBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick(v);
                }
            }
        });
        // Shown and dismissed are tied to window attach and detach, so the listener hears of a
        // dismissal however the view leaves the window.
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onPopupShown();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (listener != null) {
                    listener.onPopupDismissed();
                }
            }
        });
        // The holder receives the data's display duration along with the view.
        activePopup = ActivatePopupHolder.create(contentView, data.getDisplayDuration());
        activePopup.show();
    }

    @Override
    public void dismiss() {
        if (activePopup != null) {
            activePopup.dismiss();
            // Clearing the reference makes a second dismiss call a no-op.
            activePopup = null;
        }
    }

    private String buildTitle(@NonNull ActivatePopupData data) {
        // Decoded fixed fragments wrap the name; a null or empty name adds nothing between them.
        StringBuilder builder = new StringBuilder(TextHelper.decode(new byte[]{}, ""));
        builder.append(TextHelper.decode(new byte[]{}, ""));
        builder.append(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        builder.append(TextHelper.decode(new byte[]{}, ""));
        builder.append(TextHelper.decode(new byte[]{}, ""));
        return builder.toString();
    }

    @Override
    public void onDismissRequested(boolean activityStateInvalid) {
        // Requests where the activity state is still valid are ignored.
        if (activityStateInvalid) {
            dismiss();
        }
    }
}
