/*
 * Pairs a count with a list of gestures in final, serializable fields, in the same shape as the
 * keyboard holder. The count is taken as given and never checked against the list's size.
 */
package com.teltatec.signalssdk.model.behavioral;

import com.teltatec.signalssdk.FieldMeta;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BehavioralTouch implements Serializable {
    private final int count;

    @FieldMeta(type = ArrayList.class, value = GestureModel.Gesture.class)
    private final List<GestureModel.Gesture> interactions;

    public BehavioralTouch(int count, List<GestureModel.Gesture> interactions) {
        this.count = count;
        this.interactions = interactions;
    }
}
