/*
 * Bundles one touch record and one keyboard record into a single serializable holder with final
 * fields. Both are stored exactly as passed, and either may be null because nothing checks them.
 */
package com.teltatec.signalssdk.model.behavioral;

import com.teltatec.signalssdk.FieldMeta;

import java.io.Serializable;

public class BehavioralData implements Serializable {
    @FieldMeta(type = BehavioralTouch.class, complex = true)
    private final BehavioralTouch touch;

    @FieldMeta(type = BehavioralKeyboard.class, complex = true)
    private final BehavioralKeyboard keyboard;

    public BehavioralData(BehavioralTouch touch, BehavioralKeyboard keyboard) {
        this.touch = touch;
        this.keyboard = keyboard;
    }
}
