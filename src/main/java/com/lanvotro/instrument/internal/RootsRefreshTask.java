package com.lanvotro.instrument.internal;

final class RootsRefreshTask implements Runnable {

    private ViewRootsListener listener;

    public RootsRefreshTask(ViewRootsListener l) {
        listener = l;
    }

    @Override
    public final void run() {
        // Runs the window refresh for the tracker that owns the root list.
        ActivityTracker.refreshViews(listener.tracker);
    }
}
