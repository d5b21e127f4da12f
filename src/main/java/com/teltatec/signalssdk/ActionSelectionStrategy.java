package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Decides what to do with a new gesture against the gestures already buffered.
 */
public interface ActionSelectionStrategy {
    /**
     * Selects appropriate action during buffering
     *
     * @param current current set containing gestures
     * @param gesture new gesture candidate
     * @param <T>     Gesture generic type
     * @return result action object
     */
    @NonNull
    <T extends Gesture.GestureProvider> BufferingResult chooseKeyboardAction(@NonNull T gesture, @NonNull List<T> current);

    /**
     * Default ActionSelectionStrategy
     *
     * @param current current set containing gestures
     * @param gesture new gesture candidate
     * @param <T>     Gesture generic type
     * @return result action object
     */
    @NonNull
    <T extends Gesture.GestureProvider> BufferingResult chooseAction(@NonNull T gesture, @NonNull List<T> current);
}
