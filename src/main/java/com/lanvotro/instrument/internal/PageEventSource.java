package com.lanvotro.instrument.internal;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the SDK's and the app's lifecycle events (SDK start, resume, pause and stop, app resume
 * and suspend, a page captured) to every listener, in the order the listeners were added.
 */
public final class PageEventSource {

    public enum PageEvent {
        SDK_START,
        SDK_RESUME,
        SDK_PAUSE,
        SDK_STOP,
        SDK_STOP_INTERNAL,
        APP_RESUME,
        APP_SUSPEND,
        PAGE_INSTRUMENTATION_SUCCESSFUL_END
    }

    // Copy-on-write, so a listener may add another while an event is being handed out.
    private final CopyOnWriteArrayList<EventCallback<PageEvent>> listeners = new CopyOnWriteArrayList<>();

    public void addListener(EventCallback<PageEvent> listener) {
        listeners.add(listener);
    }

    public void emit(PageEvent event) {
        for (EventCallback<PageEvent> listener : listeners) {
            listener.onEvent(event);
        }
    }
}
