// Stand-in for the auth SDK's request interceptor FRRequestInterceptor (org.braledex.android.auth
// is not served by any registry): the one member the app implements.
package org.braledex.android.auth;

public interface FRRequestInterceptor<T> {

    /** Returns the request to send, changed or not, for a request made for the given action. */
    Request intercept(Request request, T tag);
}
