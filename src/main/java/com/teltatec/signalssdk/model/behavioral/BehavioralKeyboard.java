/*
 * Holds a count and a list of keyboard interactions in final, serializable fields. The count is
 * stored as passed and is never compared with the size of the list.
 */
package com.teltatec.signalssdk.model.behavioral;

import com.teltatec.signalssdk.FieldMeta;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BehavioralKeyboard implements Serializable {
    private final int count;

    /**
     * FieldMeta names ArrayList as the concrete type and KeyboardInteraction as the element class,
     * which erasure drops from the declared List at run time.
     */
    @FieldMeta(type = ArrayList.class, value = KeyboardModel.KeyboardInteraction.class)
    private final List<KeyboardModel.KeyboardInteraction> interactions;

    public BehavioralKeyboard(int count, List<KeyboardModel.KeyboardInteraction> interactions) {
        this.count = count;
        this.interactions = interactions;
    }
}
