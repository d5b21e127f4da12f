// Stand-in for the capture SDK's core context (its capture engine is not in this tree): only the
// members that the built SDK files call. It reads the state of the public facade LanvoTro.
package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.CriticalErrorListener;
import com.lanvotro.instrument.LanvoTro;

public final class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();

    private final LogEvents logEvents = new LogEvents();

    private SdkContext() {
    }

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    /** Enabled while the SDK runs (LanvoTro started). */
    public boolean isEnabled() {
        return LanvoTro.getCurrentState() == LanvoTro.State.Running;
    }

    public LogEvents getLogEvents() {
        return logEvents;
    }

    public CriticalErrorListener getCriticalErrorListener() {
        return LanvoTro.getCriticalErrorListener();
    }
}
