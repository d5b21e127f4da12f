package com.lanvotro.instrument.internal;

/**
 * An impression being measured: the target it watches (held weakly), its zone key, the
 * visibility threshold of its zone, whether the key was numbered from a "#" pattern, since when
 * the target has been visible (0 while hidden), the visible time accumulated so far, and whether
 * it has been matched to a page and so may be reported.
 */
public final class TrackedImpression {
    private WeakTarget weakTarget;
    private final String key;
    private final double threshold;
    private final boolean numbered;
    private long visibleSince;
    private long duration;
    private boolean matched;

    public TrackedImpression(WeakTarget weakTarget, String key, double threshold, boolean numbered) {
        this.weakTarget = weakTarget;
        this.key = key;
        this.threshold = threshold;
        this.numbered = numbered;
    }

    public WeakTarget getWeakTarget() {
        return weakTarget;
    }

    public void setWeakTarget(WeakTarget weakTarget) {
        this.weakTarget = weakTarget;
    }

    public String getKey() {
        return key;
    }

    public double getThreshold() {
        return threshold;
    }

    /** Whether the key was made from a "#" pattern with a running number. */
    public boolean isNumbered() {
        return numbered;
    }

    public long getVisibleSince() {
        return visibleSince;
    }

    public void setVisibleSince(long visibleSince) {
        this.visibleSince = visibleSince;
    }

    /** Adds visible time, in milliseconds. */
    public void updateDuration(long delta) {
        this.duration += delta;
    }

    public long getDuration() {
        return duration;
    }

    public void markMatched() {
        this.matched = true;
    }

    /** Whether the impression has been matched to a page and may be sent. */
    public boolean isReportable() {
        return matched;
    }
}
