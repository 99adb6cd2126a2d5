package org.greenrobot.eventbus;

/**
 * Stand-in for the EventBus entry point under the short name the app's files use, which the served
 * EventBus does not have: c() gives the default bus, l(event) posts the event on it.
 */
public final class a_2 {
    private static final a_2 DEFAULT = new a_2(EventBus.getDefault());

    private final EventBus bus;

    private a_2(EventBus bus) {
        this.bus = bus;
    }

    public static a_2 c() {
        return DEFAULT;
    }

    public void l(Object event) {
        bus.post(event);
    }
}
