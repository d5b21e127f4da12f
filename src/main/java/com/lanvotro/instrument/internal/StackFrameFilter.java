/*
 * Base of a small filter chain: applyChain first runs the linked RepeatFrameFilter, if there is
 * one, and then applies this filter to its output. A RepeatFrameFilter built with the no-argument
 * constructor has no link, so the chain ends there.
 */
package com.lanvotro.instrument.internal;

import java.util.List;

public abstract class StackFrameFilter {
    private RepeatFrameFilter next;

    public abstract List<StackTraceElement> filter(List<StackTraceElement> list);

    public StackFrameFilter(RepeatFrameFilter repeatFrameFilter) {
        this.next = repeatFrameFilter;
    }

    public final List<StackTraceElement> applyChain(List<StackTraceElement> list) {
        RepeatFrameFilter repeatFrameFilter = this.next;
        return filter(repeatFrameFilter != null ? repeatFrameFilter.applyChain(list) : list);
    }

    public StackFrameFilter() {
    }
}
