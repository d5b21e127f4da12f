// Stand-in for the auth SDK's result listener under its shrunk name z0_2
// (org.braledex.android.auth is not served by any registry): the two members this app implements.
package org.braledex.android.auth;

public interface z0_2<T> {

    void onSuccess(T result);

    /** onException. */
    void a(Exception e);
}
