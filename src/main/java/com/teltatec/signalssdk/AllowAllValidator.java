/*
 * Selection strategy that accepts every candidate: both the keyboard and the general chooseAction
 * variants ignore their arguments and return a BufferingResult built with true.
 */
package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Valid action always return true; will select all valid actions during collection.
 */

public class AllowAllValidator implements ActionSelectionStrategy {

    @Override
    @NonNull
    public <T extends Gesture.GestureProvider> BufferingResult chooseKeyboardAction(@NonNull T action,
                                                                      @NonNull List<T> actions) {
        // Neither the action nor the list is read, so an empty list is accepted too.
        return new BufferingResult(true);
    }

    @Override
    @NonNull
    public <T extends Gesture.GestureProvider> BufferingResult chooseAction(@NonNull T action,
                                                                         @NonNull List<T> actions) {

        return new BufferingResult(true);
    }
}
