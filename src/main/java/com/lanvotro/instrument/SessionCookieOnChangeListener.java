package com.lanvotro.instrument;

/**
 * Told the session and user cookies each time they change.
 */
public interface SessionCookieOnChangeListener {

    void onChange(String sessionCookie, String userCookie);
}
