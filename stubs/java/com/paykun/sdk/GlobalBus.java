// Stand-in for the PayKun SDK: its payment-result bus (greenrobot's EventBus); nothing posts to it by itself.
package com.paykun.sdk;

import org.greenrobot.eventbus.EventBus;

public class GlobalBus {
    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
