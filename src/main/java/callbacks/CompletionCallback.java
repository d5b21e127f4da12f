package callbacks;

/**
 * Told when a flow step (an exit prompt, an app-section dialog) has finished.
 */
public interface CompletionCallback {
    void onComplete();
}
