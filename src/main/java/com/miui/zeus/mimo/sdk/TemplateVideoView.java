/*
 * A VideoView with only a Context constructor, so it is built in code rather than inflated from a
 * layout.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.widget.VideoView;

public class TemplateVideoView extends VideoView {
    public TemplateVideoView(Context context) {
        super(context);
    }
}
