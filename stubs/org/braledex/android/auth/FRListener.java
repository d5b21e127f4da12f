// Stand-in for the auth SDK's FRListener (org.braledex.android.auth is not served by any
// registry): the two members this app implements.
package org.braledex.android.auth;

public interface FRListener<T> {

    void onSuccess(T result);

    void onException(Exception e);
}
