package com.willy.app.util;

import com.willy.app.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events (MessageEvent with a code and optional data) on the default EventBus.
 * The parameter type MessageEvent<? extends Object> takes every MessageEvent from Java and lets
 * Kotlin infer the type of a bare MessageEvent(code).
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(MessageEvent<? extends Object> event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(MessageEvent<? extends Object> event) {
        EventBus.getDefault().postSticky(event);
    }
}
