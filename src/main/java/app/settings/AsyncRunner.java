/*
 * Every getInstance call returns one shared AsyncRunnerImpl created when the class loads, and run
 * takes a Callback that exposes a single onFinish method.
 */
package app.settings;

import impl.AsyncRunnerImpl;

public abstract class AsyncRunner {

    private static final AsyncRunner INSTANCE = new AsyncRunnerImpl();

    public static AsyncRunner getInstance() {
        return INSTANCE;
    }

    public abstract void run(Callback callback);

    public interface Callback {

        void onFinish();
    }
}
