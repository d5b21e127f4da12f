package com.jallenex.mobile.utils;

/**
 * The events posted on the default EventBus and the loading states that models report with them.
 */
public final class EventTypes {

    private EventTypes() {
    }

    /**
     * Load progress of a model that is filled from the server; a new model reports NONE.
     */
    public enum LoadingState2 {
        NONE,
        FAILED
    }

    /**
     * Asks the screen to show or to dismiss its loading dialog.
     */
    public enum LoadingState {
        show,
        dismiss
    }

    /**
     * Asks the screen to show or to dismiss its loading dialog.
     */
    public enum LoadingDialogEvent {
        show,
        dismiss
    }

    /**
     * Posted when the member's profile or bookings were reloaded.
     */
    public enum AccountEvent {
        UPDATE_PROFILE,
        UPDATE_BOOKING
    }

    /**
     * Posted, under the "eventType" key of an event map, when a check-in was cancelled.
     */
    public enum EventType {
        UPDATE_CANCEL_CHECK_IN
    }

    /**
     * Posted, under the "eventType" key of an event map, when check-in data was unlocked.
     */
    public enum UpdateEventType {
        UPDATE_UNLOCK_DATA
    }

    /**
     * Posted when the home screen banner must be refreshed.
     */
    public enum HomeBannerEvent {
        UPDATE_HOMESCREEN_BANNER
    }
}
