package com.lanvotro.instrument.internal;

/**
 * TaskExecutor is responsible for running tasks.
 */
public interface TaskExecutor {

    /**
     * Execute a task immediately, no delay.
     *
     * @param runnable A runnable task to execute.
     */
    void execute(Runnable runnable);

    /**
     * Execute a task without delay.
     *
     * @param runnable a runnable task to execute.
     */
    void schedule(Runnable runnable);

    /**
     * Execute a task with delay.
     *
     * @param runnable A runnable task to execute.
     * @param delay    The delay.
     */
    void executeDelayed(Runnable runnable, int delay);

    /**
     * Execute a task with delay.
     *
     * @param runnable a runnable task to execute.
     * @param delay    the delay.
     */
    void scheduleDelayed(Runnable runnable, int delay);
}
