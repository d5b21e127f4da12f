/*
 * Maps each StrategyType to a new ActionSelectionStrategy: PRIORITY_INTERACTIONS to ActionSelector
 * and COLLECT_ALL to AllowAllValidator.
 */
package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

public class StrategyFactory {
    /**
     * Factory method to create the appropriate strategy for the given type.
     */
    @NonNull
    public static ActionSelectionStrategy create(@NonNull StrategyType type) {
        // A null type makes the enum switch throw NullPointerException before the default branch
        // is reached; every call returns a new object.
        switch (type) {
            case PRIORITY_INTERACTIONS:
                return new ActionSelector();
            case COLLECT_ALL:
                return new AllowAllValidator();
            default:
                throw new IllegalArgumentException("Unknown strategy type: " + type);
        }
    }


    public enum StrategyType {
        PRIORITY_INTERACTIONS,
        COLLECT_ALL
    }
}
