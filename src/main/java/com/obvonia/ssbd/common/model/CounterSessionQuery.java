/*
 * Has the same four string fields as CounterSessionInfo (counter, function, session id and unique
 * id), filled one setter at a time; any field not set stays null.
 */
package com.obvonia.ssbd.common.model;

public class CounterSessionQuery {
	private String Counter;
	private String Function;
	private String SessionId;
	private String UniqueId;
	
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
