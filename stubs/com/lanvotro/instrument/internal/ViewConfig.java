// Stand-in for the capture SDK's per-view capture settings (its configuration is not in this
// tree): only the members that the built SDK files call.
package com.lanvotro.instrument.internal;

public final class ViewConfig {
    private ViewConfig() {
    }

    /** Capture options of one view: on or off, trimmed, and the most captures allowed (0 = no limit). */
    public static final class ViewOptions {
        public boolean enabled;
        public boolean trimmed;
        public int maxCount;
    }
}
