/*
 * Caps a stack trace at its first 250 frames after any chained filter has run; a 300-frame list
 * comes back as a subList view of frames 0 to 249.
 */
package com.lanvotro.instrument.internal;

import java.util.List;

public final class LimitFrameFilter extends StackFrameFilter {
    public LimitFrameFilter(RepeatFrameFilter repeatFrameFilter) {
        super(repeatFrameFilter);
    }

    @Override
    public final List<StackTraceElement> filter(List<StackTraceElement> list) {
        return list.size() > 250 ? list.subList(0, 250) : list;
    }
}
