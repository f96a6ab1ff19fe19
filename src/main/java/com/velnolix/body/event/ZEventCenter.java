/*
 * Keeps a set of listeners for each event type, and dispatchEvent calls each listener of the
 * event's type in turn on the caller's thread.
 */
package com.velnolix.body.event;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands each game event to the listeners registered for its type. A listener registered twice for
 * one type is called once, and one removed while an event is being handed on is not called.
 */
public class ZEventCenter {
    private static final Map<String, Set<ZEventDispatch>> listeners = new ConcurrentHashMap<>();

    public static void addStateListener(String type, ZEventDispatch listener) {
        // The set is made on the first use of a type and stays in the map even once it is empty.
        listeners.computeIfAbsent(type, key -> new CopyOnWriteArraySet<>()).add(listener);
    }

    public static void removeStateListener(String type, ZEventDispatch listener) {
        Set<ZEventDispatch> registered = listeners.get(type);
        if (registered != null) {
            registered.remove(listener);
        }
    }

    public static void dispatchEvent(ZEvent event) {
        Set<ZEventDispatch> registered = listeners.get(event.type);
        if (registered == null) {
            return;
        }
        // The loop walks a snapshot of the set, so a listener added while an event is handed on
        // first hears the next event.
        for (ZEventDispatch listener : registered) {
            if (registered.contains(listener)) {
                listener.Changed(event);
            }
        }
    }
}
