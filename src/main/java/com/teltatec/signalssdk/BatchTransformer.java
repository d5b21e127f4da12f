package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Transforms a List<T> into a WeightedList<T>
 */
public interface BatchTransformer<T> {
    /**
     * Build the WeightedList from the List<T> by this transformer
     *
     * @param list - The List<T> to be transformed
     * @return - The WeightedList<T> from the T
     */
    @NonNull
    WeightedList<T> transformBatch(@NonNull List<T> list);
}
