// Stand-in for the auth SDK's node listener (org.braledex.android.auth is not served by any
// registry): a result listener that is also handed each node of a journey.
package org.braledex.android.auth;

public interface NodeListener<T> extends FRListener<T> {

    /** The server asks for the callbacks of this node. */
    void onCallbackReceived(Node node);
}
