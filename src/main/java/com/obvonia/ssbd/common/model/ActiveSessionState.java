/*
 * Carries an active flag, false until set, plus counter, function, session id and unique id
 * strings. Every setter stores its argument unchanged, and nothing here reads them back.
 */
package com.obvonia.ssbd.common.model;

public class ActiveSessionState {
	private boolean Active;
	private String Counter;
	private String Function;
	private String SessionId;
	private String UniqueId;
	
	public void setActive(boolean active) {
		Active = active;
	}

	public void setCounter(String counter) {
		Counter = counter;
	}

	public void setFunction(String function) {
		Function = function;
	}

	public void setSessionId(String sessionId) {
		SessionId = sessionId;
	}

	public void setUniqueId(String uniqueId) {
		UniqueId = uniqueId;
	}
	
}
