/*
 * Wraps the default EventBus so callers never touch it directly; register and unregister check the
 * registration first, so calling either twice does nothing extra.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus. */
public final class EventBusHelper {

    private EventBusHelper() {
    }

    public static void register(Object subscriber) {
        // EventBus throws when an object that is already registered is registered again.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void removeStickyEvent(Class<?> eventType) {
        EventBus.getDefault().removeStickyEvent(eventType);
    }

    /**
     * EventBus allows this only from a subscriber that is handling that event on the posting
     * thread.
     */
    public static void cancelEventDelivery(Object event) {
        EventBus.getDefault().cancelEventDelivery(event);
    }
}
