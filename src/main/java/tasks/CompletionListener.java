package tasks;

/**
 * The internal listener a task notifies once it completes (the dispatchers of the public
 * listeners implement it).
 */
public interface CompletionListener<TResult> {
    void onComplete(Task<TResult> task);
}
