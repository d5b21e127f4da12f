/*
 * Implements TaskExecutor by forwarding each of its four methods unchanged to the matching static
 * Dispatcher method. Callers such as ImpressionTracker therefore hold an instance rather than
 * calling Dispatcher directly.
 */
package com.lanvotro.instrument.internal;

public final class ExecutorAdapter implements TaskExecutor {

    @Override
    public void execute(Runnable runnable) {
        Dispatcher.execute(runnable);
    }

    @Override
    public void schedule(Runnable runnable) {
        Dispatcher.schedule(runnable);
    }

    @Override
    public void executeDelayed(Runnable runnable, int delayMillis) {
        Dispatcher.executeDelayed(runnable, delayMillis);
    }

    @Override
    public void scheduleDelayed(Runnable runnable, int delayMillis) {
        Dispatcher.scheduleDelayed(runnable, delayMillis);
    }
}
