package com.teltatec.signalssdk;

import java.util.List;

/**
 * Immutable pairing of a list with a weight. The list reference is kept as passed in.
 */
public class WeightedList<T> {
    private final List<T> items;
    private final double weight;

    public WeightedList(List<T> items, double weight) {
        this.items = items;
        this.weight = weight;
    }

    public List<T> getItems() {
        return this.items;
    }

    public double getWeight() {
        return this.weight;
    }

}
