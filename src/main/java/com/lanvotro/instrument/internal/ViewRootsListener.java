package com.lanvotro.instrument.internal;

final class ViewRootsListener implements ObservableList.ChangeListener<Object> {

    final ActivityTracker tracker;

    public ViewRootsListener(ActivityTracker activityTracker) {
        tracker = activityTracker;
    }

    /**
     * Any change to the root list schedules a window refresh on the main thread, since views must
     * be read there.
     */
    @Override
    public void onChanged() {
        Dispatcher.runOnMain(new RootsRefreshTask(this));
    }

    @Override
    public void onAdded(Object obj) {
        Dispatcher.runOnMain(new RootsRefreshTask(this));
    }
}
