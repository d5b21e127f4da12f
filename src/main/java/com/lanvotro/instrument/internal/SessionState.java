/*
 * Read-only view of a session's id, active flag and count.
 */
package com.lanvotro.instrument.internal;

public interface SessionState {

	public int getSessionId();

	public boolean isActive();

	public int getSessionCount();
}
