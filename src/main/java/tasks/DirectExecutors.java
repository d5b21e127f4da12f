package tasks;

import java.util.concurrent.Executor;

/**
 * The executor that runs a listener at once on the thread that completes the task.
 */
public final class DirectExecutors {
    private static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private DirectExecutors() {
    }

    public static Executor directExecutor() {
        return DIRECT;
    }
}
