/*
 * Holds the SDK flags, and each setter returns this for chaining. ready starts true and nothing in
 * the class changes it, so isActive follows enabled, which starts false.
 */
package com.teltatec.signalssdk;

/**
 * Manage the state of sdk
 */

public class SdkState {

    private boolean enabled;
    private boolean ready;
    private boolean debug;

    public SdkState() {
        this.enabled = false;
        this.ready = true;
        this.debug = false;
    }

    public SdkState setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public boolean getDebug() {
        return debug;
    }

    public SdkState setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isActive() {
        return enabled && ready;
    }

    public boolean getReady() {
        return ready;
    }
}
