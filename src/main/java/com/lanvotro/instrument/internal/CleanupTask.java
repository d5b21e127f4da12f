/*
 * Runs on a Timer. Each run passes every pending item of the aggregator to processItem. Once the
 * aggregator's status is inactive or the app is stopped, it cancels and clears the aggregator's
 * timer and empties the pending set. Any throwable is swallowed, so none escapes into the Timer
 * thread.
 */
package com.lanvotro.instrument.internal;

import java.util.Set;
import java.util.TimerTask;

final class CleanupTask extends TimerTask {
    private Aggregator aggregator;

    public CleanupTask(Aggregator aggregator) {
        this.aggregator = aggregator;
    }

    @Override
    public final void run() {
        try {
            for (Aggregator.PendingItem item : (Set<Aggregator.PendingItem>) Aggregator.getPendingItems(aggregator)) {
                Aggregator.processItem(aggregator, item);
            }
            // The shutdown check comes after the drain, so items queued before shutdown are still
            // processed one last time.
            if (!Aggregator.getStatus(aggregator).isActive() || AppState.isStopped()) {
                Aggregator.getTimer(aggregator).cancel();
                Aggregator.clearTimer(aggregator);
                Aggregator.getPendingItems(aggregator).clear();
            }
        } catch (Throwable ignored) {
        }
    }
}
