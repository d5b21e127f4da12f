/*
 * Carries a flag for skipping mandatory handling and an optional pair of strings as the event
 * message, both set only in a constructor.
 */
package app.compose;

import android.util.Pair;

public class EventPayload {
    private boolean skipMandatory;
    private Pair<String, String> eventMessage;

    public EventPayload(boolean skipMandatory, Pair<String, String> eventMessage) {
        this.skipMandatory = skipMandatory;
        this.eventMessage = eventMessage;
    }

    /**
     * Leaves the event message null, so getEventMessage callers must handle null.
     */
    public EventPayload(boolean skipMandatory) {
        this(skipMandatory, null);
    }

    public Pair<String, String> getEventMessage() {
        return eventMessage;
    }

    public boolean isSkipMandatory() {
        return skipMandatory;
    }
}
