package common;

/**
 * Base type of the app's listener interfaces (RefreshListener adds onRefresh to it); it declares
 * no members of its own.
 */
public interface BaseListener {
}
