package app.util4;

/**
 * Receives progress updates and messages.
 */
public interface WatchProgress {

    /**
     * Reports prog out of size, together with a text message.
     */
    void reportProgress(int prog, int size, String text);

    void finish();

    void reportMessage(int level, String msg);


}
