/*
 * An immutable value pairing a gesture kind with an integer weight and a persistence flag.
 * GestureProvider lets other types supply one of these.
 */
package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

public class Gesture {

    private final GestureKind type;
    private final int weight;
    private final boolean persistent;

    public Gesture(GestureKind _type, int _weight, boolean _persistent){
        this.type = _type;
        this.weight = _weight;
        this.persistent = _persistent;
    }

    public enum GestureKind{
        SWIPE,
        TAP,
        KEYBOARD
    }

    /**
     * KeyboardGesture implements this by returning a new non-persistent TAP gesture with weight 2
     * on every call.
     */
    public interface GestureProvider{
        @NonNull
        Gesture getGesture();
    }

    public int getWeight(){
        return this.weight;
    }

    public GestureKind getType(){
        return this.type;
    }

    public boolean isPersistent(){ return this.persistent; }
}
