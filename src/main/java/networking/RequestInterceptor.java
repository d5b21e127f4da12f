package networking;

/**
 * An interceptor of the SDK's HTTPS requests (NetworkTypeInterceptor is the one in the tree; no
 * caller reads a member of it yet).
 */
public interface RequestInterceptor {
}
