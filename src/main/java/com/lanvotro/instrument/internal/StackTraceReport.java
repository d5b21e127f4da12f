/*
 * Turns a Throwable into a short summary and a filtered full trace, and decides whether the error
 * passed through the instrumentation package. TrackingCriteria supplies the exclusion substrings.
 * It also says whether Counters frames are ignored and whether repeated frames are collapsed.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StackTraceReport {
    private final TrackingCriteria config;
    private final boolean fromInstrument;
    private final List<String> ignoredPackages;
    private final String summary;
    private final String trace;

    public StackTraceReport(Throwable th, TrackingCriteria trackingCriteria) {
        this.config = trackingCriteria;
        this.ignoredPackages = new ArrayList();
        if (trackingCriteria.isIgnoreQmDelegate()) {
            this.ignoredPackages.add(Counters.class.getName());
        }
        List<StackTraceElement> frames = Arrays.asList(th.getStackTrace());
        String framesText = Arrays.toString(frames.toArray());
        List<String> notContains = trackingCriteria.getNotContains();
        boolean fromSdk = true;
        // Matching runs on the whole bracketed frame list as one string, so a package name found
        // in any frame counts. A hit on any exclusion or ignored-package string clears the flag.
        if (!framesText.contains("com.lanvotro.instrument") || containsAny(framesText, notContains) || containsAny(framesText, this.ignoredPackages)) {
            fromSdk = false;
        }
        this.fromInstrument = fromSdk;
        // Uses the first frame when there is one: an exception with an empty stack trace gets a
        // summary without a frame line.
        this.summary = th + (frames.isEmpty() ? "" : "\n" + frames.get(0)) + (fromSdk ? " QM" : "");
        RepeatFrameFilter repeatFrameFilter = trackingCriteria.isLimitDuplication() ? new RepeatFrameFilter() : null;
        // When enabled, repeated cycles are collapsed first, and the result is then capped at 250
        // frames.
        List<StackTraceElement> filteredFrames = new LimitFrameFilter(repeatFrameFilter).applyChain(frames);
        // The trace starts with the throwable's own toString and puts each kept frame on its own
        // line, each followed by a newline.
        StringBuilder sb = new StringBuilder(th.toString());
        sb.append("\n");
        for (StackTraceElement frame : filteredFrames) {
            sb.append(frame);
            sb.append("\n");
        }
        this.trace = sb.toString();
    }

    private static boolean containsAny(String str, List<String> list) {
        for (String contains : list) {
            if (str.contains(contains)) {
                return true;
            }
        }
        return false;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final boolean isFromInstrument() {
        return this.fromInstrument;
    }

    public final String getTrace() {
        return this.trace;
    }
}
