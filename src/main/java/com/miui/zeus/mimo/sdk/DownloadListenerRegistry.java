/*
 * Process-wide map from slot id to one download listener, with every access synchronized on the
 * singleton.
 */
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.base.BaseMimoDownloadListener;

import java.util.HashMap;
import java.util.Map;

public class DownloadListenerRegistry {
    private static final DownloadListenerRegistry INSTANCE = new DownloadListenerRegistry();
    private final Map<String, BaseMimoDownloadListener> listeners = new HashMap<>();

    public static DownloadListenerRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void addDownloadListener(String slotId, BaseMimoDownloadListener listener) {
        // A second listener for the same slot replaces the first, and HashMap also accepts a null
        // slot id as a key.
        listeners.put(slotId, listener);
    }

    public synchronized BaseMimoDownloadListener getDownloadListener(String slotId) {
        return listeners.get(slotId);
    }

    public synchronized void removeDownloadListener(String slotId) {
        listeners.remove(slotId);
    }
}
