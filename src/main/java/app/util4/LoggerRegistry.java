package app.util4;

import java.util.Hashtable;

/**
 * LoggerRegistry stores the logger and the progress watch per
 * thread.
 */
public class LoggerRegistry {

    /**
     * Keyed by Thread objects, and Hashtable synchronizes each access. No method here adds
     * entries, so lookups fall back to the defaults.
     */
    private static final Hashtable loggerList = new Hashtable();
    private static MessageLogger defMsgLogger =
            new StreamMessageLogger(System.out, System.err, 78);

    private static final Hashtable watchProgList = new Hashtable();
    private static WatchProgress defWatchProg = null;

    /**
     * Returns the message logger to use for this thread.
     * Returns an default MessageLogger if no MessageLogger is defined
     * for this thread.
     */
    public static MessageLogger getLogger() {
        MessageLogger msgLogger =
                (MessageLogger) loggerList.get(Thread.currentThread());
        return (msgLogger == null) ? defMsgLogger : msgLogger;
    }

    /**
     * Returns the WatchProgress instance of the current thread.
     * Returns null if no instance is set for this thread.
     */
    public static WatchProgress getWatchProgress() {
        WatchProgress watchProg =
                (WatchProgress) watchProgList.get(Thread.currentThread());
        // defWatchProg is null, so a thread without its own entry gets null.
        return (watchProg == null) ? defWatchProg : watchProg;
    }

}
