/*
 * Immutable holder for an activation popup's image, name and display time, all set once in the
 * constructor.
 */
package com.miui.zeus.mimo.sdk;

import android.graphics.drawable.Drawable;

public class ActivatePopupData {
    private final Drawable image;
    private final String name;
    private final long displayDuration;

    public ActivatePopupData(Drawable image, String name, long displayDuration) {
        this.image = image;
        this.name = name;
        this.displayDuration = displayDuration;
    }

    public Drawable getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    /** ms */
    public long getDisplayDuration() {
        // Stored as given, so a zero or negative time is not clamped here.
        return displayDuration;
    }
}
