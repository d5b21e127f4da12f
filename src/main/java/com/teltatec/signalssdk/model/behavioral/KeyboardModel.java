/*
 * Defines two serializable keyboard records: a single text-change event, and an interaction that
 * groups a list of such events with its UI control and extra data. Constructors reject null for
 * the parameters marked non-null, throwing a NullPointerException through the Kotlin Intrinsics
 * helper. An interaction's identity fields are final, while events, counter, duration and deletion
 * count stay mutable and are filled in through setters after creation. getGesture derives its
 * summary from the current event list, so its count follows any later setEvents call.
 */
package com.teltatec.signalssdk.model.behavioral;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.FieldMeta;
import com.teltatec.signalssdk.Gesture;
import com.teltatec.signalssdk.model.UIModeling.UIControlModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class KeyboardModel {

    /**
     * A single keyboard event records a type string, both timestamps, the text length and
     * selection bounds at that moment, and a counter. It exposes eventTs through the BaseEvent
     * method it overrides.
     */
    public static class KeyboardInteractionEvent implements BaseEvent, Serializable {
        @NonNull
        private final String type;
        private final long epochTs;
        private final long eventTs;
        private final int currentLength;
        private final int selectionStart;
        private final int selectionEnd;
        private final int counter;

        public KeyboardInteractionEvent(@NonNull String type, long epochTs, long eventTs, int currentLength, int selectionStart, int selectionEnd, int counter) {
            // Only type is checked here. The other fields are primitives, which cannot be null,
            // and no range check ties selectionStart or selectionEnd to currentLength.
            if (type == null) {
                Intrinsics.throwJavaNpe("type is marked non-null but is null");
                // This line is not reached, because the helper call always throws first. A throw
                // null would itself raise a NullPointerException.
                throw null;
            }

            this.type = type;
            this.epochTs = epochTs;
            this.eventTs = eventTs;
            this.currentLength = currentLength;
            this.selectionStart = selectionStart;
            this.selectionEnd = selectionEnd;
            this.counter = counter;
        }

        @Override
        public long getEventTs() {
            return eventTs;
        }

        public int getCurrentLength() {
            return currentLength;
        }

        public long getEpochTs() {
            return epochTs;
        }
    }


    /**
     * Represents a keyboard interaction on one element and acts as a Gesture.GestureProvider, so
     * callers can ask it for a gesture summary.
     */
    public static class KeyboardInteraction implements Gesture.GestureProvider, Serializable {
        @NonNull
        private final String stId;
        private final String elementId;
        private final int type;
        private final String name;
        private final long epochTs;
        private final long eventTs;

        @FieldMeta(type = ArrayList.class, value = KeyboardInteractionEvent.class)
        @NonNull
        private List<KeyboardInteractionEvent> events;

        @FieldMeta(type = UIControlModel.class, complex = true)
        private final UIControlModel uiControl;

        @FieldMeta(complex = true)
        @NonNull
        private final InteractionAdditionalData additionalData;

        /**
         * counter, duration and numOfDeletions start at zero and change only through their
         * setters; nothing in this class computes them.
         */
        private int counter;

        private long duration;
        private int numOfDeletions;

        /**
         * stId, events and additionalData are checked in that order, so the first null among them
         * decides the exception message. elementId, name and uiControl may be null.
         */
        public KeyboardInteraction(@NonNull String stId, String elementId, int type, String name, long epochTs, long eventTs, @NonNull List<KeyboardInteractionEvent> events, UIControlModel uiControl, @NonNull InteractionAdditionalData additionalData) {
            if (stId == null) {
                Intrinsics.throwJavaNpe("stId is marked non-null but is null");
                throw null;
            }
            if (events == null) {
                Intrinsics.throwJavaNpe("events is marked non-null but is null");
                throw null;
            }
            if (additionalData == null) {
                Intrinsics.throwJavaNpe("additionalData is marked non-null but is null");
                throw null;
            }

            this.stId = stId;
            this.elementId = elementId;
            this.type = type;
            this.name = name;
            this.epochTs = epochTs;
            this.eventTs = eventTs;
            // The list is stored by reference, so later changes the caller makes to it show up in
            // getEvents and in the count that getGesture passes on.
            this.events = events;
            this.uiControl = uiControl;
            this.additionalData = additionalData;
        }

        @NonNull
        @Override
        public Gesture getGesture() {
            // Passes the kind KEYBOARD, the current events.size(), and a flag that is true only
            // when uiControl and its UI element are both non-null. For example, three events with
            // a null uiControl give 3 and false.
            return new Gesture(Gesture.GestureKind.KEYBOARD,
                    events.size(),
                    uiControl != null && uiControl.getUiElement() != null);
        }

        public long getEventTs() {
            return eventTs;
        }

        @NonNull
        public List<KeyboardInteractionEvent> getEvents() {
            return events;
        }

        public void setNumOfDeletions(int numOfDeletions) {
            this.numOfDeletions = numOfDeletions;
        }

        public void setCounter(int counter) {
            this.counter = counter;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        /**
         * A null list throws a NullPointerException and leaves the current list in place. A
         * non-null list replaces the current one by reference.
         */
        public void setEvents(@NonNull List<KeyboardInteractionEvent> events) {
            if (events != null) {
                this.events = events;
            } else {
                Intrinsics.throwJavaNpe("events is marked non-null but is null");
            }
        }
    }
}
