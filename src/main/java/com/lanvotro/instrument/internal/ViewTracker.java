/*
 * Measures how far the user scrolls through one full-screen scrolling view and how long each tenth
 * of its content stays in view. start adopts a view that passes the name filters and covers most
 * of the screen. It wraps the view in a ProgressSource, which gives positions for lists and scroll
 * views in one common unit. stop and reportTimeout then fold elapsed time into ten segment buckets
 * and send the scroll percentage, depth and per-segment time shares through sendOutOfBandData.
 * reset returns to the untracked state, and stop ignores any view other than the tracked one.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.lanvotro.instrument.LanvoTro;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class ViewTracker {
    /**
     * Starts true, is cleared when a view is adopted and set back by reset; updateProgress also
     * clears it when the content height is unchanged or zero.
     */
    private boolean active = true;
    private boolean hasFilters;
    private List<String> ignoreNames = new ArrayList<>();
    private long lastReportTime;
    private long lastTime;
    private int maxHeight;
    private int maxScrollDepth;
    private ProgressSource progress;
    private List<String> rootNames = new ArrayList<>();
    /**
     * Milliseconds during which each tenth of the content was in view, indexed 0 to 9.
     */
    private final long[] segmentTimes = new long[10];
    private boolean scrollStopped;
    private int scrolledPercent;
    private long startTime;
    private ScrollViewState trackedView;

    public static final class ListViewProgress extends ProgressSource {
        /**
         * Lists are measured in rows, each counted as 10 units, so firstVisible 3, lastVisible 8
         * and 21 items give start 30, end 80 and total 200.
         */
        private final int rowHeight = 10;

        public ListViewProgress(ListViewState listViewState) {
            super(listViewState);
        }

        @Override
        public final int getStart() {
            return ((ListViewState) this.trackedView).firstVisible * this.rowHeight;
        }

        @Override
        public final int getEnd() {
            return ((ListViewState) this.trackedView).lastVisible * this.rowHeight;
        }

        @Override
        public final int getTotal() {
            // The last item's index sets the total, so a one-item list gives 0, which
            // updateProgress treats as nothing to track.
            return (((ListViewState) this.trackedView).itemCount - 1) * this.rowHeight;
        }

        @Override
        public final int getViewport() {
            return ((ListViewState) this.trackedView).lastVisible * this.rowHeight;
        }
    }

    public static final class ScrollViewProgress extends ProgressSource {
        private int viewportHeight;

        public ScrollViewProgress(ScrollViewState scrollViewState) {
            super(scrollViewState);
            // The height cached here is refreshed by getViewport, and getEnd uses whichever value
            // was cached last.
            refreshViewportHeight();
        }

        private void refreshViewportHeight() {
            ViewState viewState = ((ProgressSource) this).trackedView;
            if (viewState != null && viewState.viewRef.get() != null) {
                this.viewportHeight = ((ProgressSource) this).trackedView.viewRef.get().getHeight();
            }
        }

        @Override
        public final int getStart() {
            return ((ProgressSource) this).trackedView.scrollY;
        }

        @Override
        public final int getEnd() {
            return ((ProgressSource) this).trackedView.scrollY + this.viewportHeight;
        }

        @Override
        public final int getTotal() {
            // Content height is the first child's height, since a ScrollView holds a single child;
            // no view or no child gives 0.
            View childAt;
            ViewState viewState = ((ProgressSource) this).trackedView;
            if (viewState == null || viewState.viewRef.get() == null) {
                return 0;
            }
            ViewGroup viewGroup = (ViewGroup) ((ProgressSource) this).trackedView.viewRef.get();
            if (viewGroup.getChildCount() > 0) {
                childAt = viewGroup.getChildAt(0);
            } else {
                childAt = null;
            }
            if (childAt != null) {
                return childAt.getHeight();
            }
            return 0;
        }

        @Override
        public final int getViewport() {
            refreshViewportHeight();
            return this.viewportHeight;
        }
    }

    public static abstract class ProgressSource {
        ScrollViewState trackedView;
        int startY;

        public abstract int getEnd();

        public abstract int getStart();

        public abstract int getTotal();

        public abstract int getViewport();

        public ProgressSource(ScrollViewState scrollViewState) {
            this.trackedView = scrollViewState;
            // startY begins at the screen height, so reported depth is the first screen plus the
            // scroll offset.
            this.startY = StringUtils.getScreenHeight();
        }
    }

    private void updateProgress() {
        int total = this.progress.getTotal();
        // After the first measurement, an unchanged total or no content stops tracking and leaves
        // scrolledPercent and maxHeight as they were.
        if (total == this.maxHeight || total <= 0) {
            this.active = false;
            return;
        }
        int viewport = this.progress.getViewport();
        this.maxHeight = total;
        // Example: a viewport of 800 over a total of 3200 gives 25 percent, and integer division
        // rounds down.
        this.scrolledPercent = (viewport * 100) / total;
    }

    public final void start(ScrollViewState scrollViewState) {
        boolean matches;
        boolean fillsScreen = false;
        if (scrollViewState != null && scrollViewState.viewRef.get() != null) {
            View view = scrollViewState.viewRef.get();
            if (!this.hasFilters) {
                matches = true;
            } else {
                String viewName = StringUtils.getViewName(view);
                String simpleName = view.getClass().getSimpleName();
                // With filters on, a non-empty root list must contain the view's name or its
                // simple class name, and a non-empty ignore list must contain neither.
                matches = !(!this.rootNames.isEmpty() && !this.rootNames.contains(viewName) && !this.rootNames.contains(simpleName)) && (this.ignoreNames.isEmpty() || !(this.ignoreNames.contains(viewName) || this.ignoreNames.contains(simpleName)));
            }
            if (matches) {
                View scrollingView = scrollViewState.viewRef.get();
                // Only a scroll container that nearly fills the screen qualifies. On a 2000 by
                // 1080 screen, a view 1300 high and 1000 wide passes (0.65 is above 0.6, and about
                // 0.93 is above 0.9), while a view 1000 high does not.
                if (((scrollingView instanceof ScrollView) || ActivityUtils.isScrollableContainer((Object) scrollingView) || ActivityUtils.isListView(scrollingView)) && ((float) scrollingView.getHeight()) / StringUtils.getScreenHeight() > 0.6f && ((float) scrollingView.getWidth()) / StringUtils.getScreenWidth() > 0.9f) {
                    fillsScreen = true;
                }
                if (fillsScreen) {
                    // updateProgress can only clear active, so after adoption active is false
                    // whatever the first measurement finds.
                    this.active = false;
                    this.trackedView = scrollViewState;
                    if (scrollViewState instanceof ListViewState) {
                        this.progress = new ListViewProgress((ListViewState) scrollViewState);
                    } else {
                        this.progress = new ScrollViewProgress(scrollViewState);
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    this.lastTime = currentTimeMillis;
                    this.startTime = currentTimeMillis;
                    updateProgress();
                    // reset clears this mark again.
                    scrollViewState.scrollTracked = true;
                }
            }
        }
    }

    public final void stop(ScrollViewState scrollViewState) {
        try {
            if (this.trackedView == scrollViewState) {
                this.scrollStopped = true;
                // Refreshes the total first; when it is unchanged or zero, the earlier maxHeight
                // is kept.
                updateProgress();
                if (this.maxHeight > 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - this.startTime;
                    // Time in view is folded in only when more than a second has passed since the
                    // last fold, and accumulateSegments restarts that clock.
                    if (elapsed > 1000) {
                        accumulateSegments(currentTimeMillis, elapsed);
                        reportTimeout(false, currentTimeMillis);
                    }
                    // Scroll end as a percentage of content: an end of 1600 over a maxHeight of
                    // 3200 gives 50. The value is sent only when it is a new maximum and not above
                    // 100.
                    int end = (this.progress.getEnd() * 100) / this.maxHeight;
                    if (end <= 100 && end > this.scrolledPercent) {
                        this.scrolledPercent = end;
                        LanvoTro.sendOutOfBandData("xs", end);
                        // Depth in dp of the first screen plus the scroll offset, sent only when
                        // it is deeper than any depth sent before.
                        int depth = StringUtils.toDp(this.progress.startY + this.progress.trackedView.scrollY);
                        if (depth > this.maxScrollDepth) {
                            this.maxScrollDepth = depth;
                            LanvoTro.sendOutOfBandData("sd", depth);
                        }
                    }
                }
            }
        } catch (Exception unused) {
        }
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void reportHeight() {
        // Reports at least one screen height of depth, in dp, when nothing deeper has been sent
        // yet.
        int depth = StringUtils.toDp(StringUtils.getScreenHeight());
        if (depth > this.maxScrollDepth) {
            this.maxScrollDepth = depth;
            LanvoTro.sendOutOfBandData("sd", depth);
        }
    }

    private void reportSegments(long now) {
        // elapsed runs from lastTime, which is set when tracking starts, so each share is that
        // bucket's time as a percentage of the whole tracking time. A bucket holding 3000 ms over
        // 12000 ms sends 25 under "sd" followed by its index.
        long elapsed = now - this.lastTime;
        this.lastReportTime = now;
        for (int i = 0; i < this.segmentTimes.length; i++) {
            long[] times = this.segmentTimes;
            StringBuilder sb = new StringBuilder();
            sb.append("sd");
            sb.append(i);
            LanvoTro.sendOutOfBandData(sb.toString(), (times[i] * 100) / elapsed);
        }
    }

    private void accumulateSegments(long now, long elapsed) {
        this.startTime = now;
        // Buckets are tenths of maxHeight; content under 10 units gives a size of 0, and then
        // nothing is added.
        int segmentSize = this.maxHeight / 10;
        if (segmentSize > 0) {
            int round = Math.round(((float) this.progress.getStart()) / ((float) segmentSize));
            int round2 = Math.round(((float) this.progress.getEnd()) / ((float) segmentSize));
            // Buckets from the rounded start up to, but not including, the rounded end receive the
            // elapsed time. With maxHeight 2000 (size 200), a start of 400 and an end of 1000 fill
            // buckets 2, 3 and 4. An end that rounds past 10 skips the whole update.
            if (round < round2 && round2 <= this.segmentTimes.length) {
                while (round < round2) {
                    long[] times = this.segmentTimes;
                    times[round] = times[round] + elapsed;
                    round++;
                }
            }
        }
    }

    public final void reset() {
        ScrollViewState scrollViewState = this.trackedView;
        if (scrollViewState != null) {
            scrollViewState.scrollTracked = false;
        }
        this.trackedView = null;
        this.scrolledPercent = 0;
        this.maxScrollDepth = 0;
        this.maxHeight = 0;
        this.active = true;
        this.startTime = 0;
        // Clears the buckets so a newly adopted view starts with no time; progress and lastTime
        // stay as they are until start sets them again.
        Arrays.fill(this.segmentTimes, 0L);
        this.lastReportTime = 0;
        this.scrollStopped = false;
    }

    public final void applyConfig(JSONObject jSONObject) {
        if (jSONObject != null) {
            // A null config keeps the current filters; otherwise both lists are replaced, and
            // filters turn on when either list has entries.
            this.rootNames = EventRecord.parseList(jSONObject, "root_names");
            this.ignoreNames = EventRecord.parseList(jSONObject, "ignore_names");
            this.hasFilters = (this.rootNames.isEmpty() && this.ignoreNames.isEmpty()) ? false : true;
        }
    }

    public final void reportTimeout(boolean onIdle, long now) {
        try {
            ViewState viewState = this.trackedView;
            if (viewState != null && viewState.viewRef.get() != null && this.maxHeight > 0) {
                // The first call only starts the report clock.
                if (this.lastReportTime == 0) {
                    this.lastReportTime = now;
                }
                // Except for an idle call that follows a stop, segment shares are sent only once
                // more than 10 seconds have passed since the last report.
                if (!onIdle || !this.scrollStopped) {
                    if (now - this.lastReportTime <= 10000) {
                        return;
                    }
                } else {
                    this.scrollStopped = false;
                    // An idle call after a stop clears the flag, then folds the time since the
                    // last fold into the buckets and reports, but only within 30 seconds of the
                    // last report.
                    if (now - this.lastReportTime < 30000) {
                        accumulateSegments(now, now - this.startTime);
                    } else {
                        return;
                    }
                }
                reportSegments(now);
            }
        } catch (Exception unused) {
        }
    }
}
