// Stand-in for Tencent TUICore (not served here): its event bus and object-factory registry, kept in
// memory and dispatched on the caller's thread.
package com.tencent.qcloud.tuicore;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.ITUIObjectFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICore {
    private static final Map<String, List<ITUINotification>> EVENTS = new ConcurrentHashMap<>();
    private static final Map<String, ITUIObjectFactory> FACTORIES = new ConcurrentHashMap<>();

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        EVENTS.computeIfAbsent(key + "\n" + subKey, k -> new CopyOnWriteArrayList<>()).add(notification);
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list = EVENTS.get(key + "\n" + subKey);
        if (list == null) {
            return;
        }
        for (ITUINotification notification : new ArrayList<>(list)) {
            notification.onNotifyEvent(key, subKey, param == null ? new HashMap<>() : param);
        }
    }

    public static void registerObjectFactory(String factoryName, ITUIObjectFactory factory) {
        FACTORIES.put(factoryName, factory);
    }

    public static void unregisterObjectFactory(String factoryName) {
        FACTORIES.remove(factoryName);
    }

    /** Null when no factory of that name is registered. */
    public static Object createObject(String factoryName, String objectName, Map<String, Object> param) {
        ITUIObjectFactory factory = FACTORIES.get(factoryName);
        return factory == null ? null : factory.onCreateObject(objectName, param);
    }
}
