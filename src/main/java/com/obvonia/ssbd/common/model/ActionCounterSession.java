/*
 * Holds five strings for one request: action, counter, function, session id and unique id. Each
 * setter stores its argument as given, null included, and no method reads the values back.
 */
package com.obvonia.ssbd.common.model;

public class ActionCounterSession {
	private String Action;
	private String Counter;
	private String Function;
	private String SessionId;
	private String UniqueId;
	
	public void setAction(String action) {
		Action = action;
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
