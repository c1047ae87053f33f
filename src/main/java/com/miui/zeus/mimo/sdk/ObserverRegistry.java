/*
 * Singleton list of observers that passes each dismiss request to all of them in the order they
 * were added.
 */
package com.miui.zeus.mimo.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObserverRegistry {
    private static final ObserverRegistry INSTANCE = new ObserverRegistry();
    /**
     * Copy-on-write lets an observer be added while a notification loop runs, without
     * ConcurrentModificationException.
     */
    private final List<AdEventObserver> observers = new CopyOnWriteArrayList<>();

    public static ObserverRegistry getInstance() {
        return INSTANCE;
    }

    public void addObserver(AdEventObserver observer) {
        observers.add(observer);
    }

    public void notifyDismissRequested(boolean activityStateInvalid) {
        for (AdEventObserver observer : observers) {
            observer.onDismissRequested(activityStateInvalid);
        }
    }
}
