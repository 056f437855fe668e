/*
 * Registers, unregisters and posts Event objects on EventBus's default bus.
 */
package com.valdato.libcommon.utils;

import com.valdato.libcommon.entity.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events travel on EventBus's default bus.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // The check lets a subscriber call register more than once, since EventBus throws when an
        // already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Event<Object> event) {
        EventBus.getDefault().post(event);
    }
}
