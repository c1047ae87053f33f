package com.miui.zeus.mimo.sdk;

import java.lang.reflect.Proxy;
import java.util.List;

/** Test helper: a listener that notes each call's name, with its number. */
public class EventRecorder {
    public static <T> T record(Class<T> type, List<String> events) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // The first argument is appended only when it is an Integer, as in "onDownloadFailed
            // 3".
            events.add(method.getName() + (args != null && args[0] instanceof Integer ? " " + args[0] : ""));
            // Returning null suits void methods only. A primitive return type would throw.
            return null;
        });
    }
}
