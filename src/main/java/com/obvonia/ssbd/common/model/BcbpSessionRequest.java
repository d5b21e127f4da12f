/*
 * Gathers a BCBP string with the counter, function, session id and unique id for one request. Each
 * setter stores its argument unchanged, and none of the values can be read back here.
 */
package com.obvonia.ssbd.common.model;

public class BcbpSessionRequest {
	private String BCBP;
	private String Counter;
	private String Function;
	private String SessionId;
	private String UniqueId;
	
	public void setBcbp(String bcbp) {
		BCBP = bcbp;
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
