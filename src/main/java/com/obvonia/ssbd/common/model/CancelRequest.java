/*
 * Describes a cancellation for one session: numeric code, type, counter, function, remarks,
 * session id and unique id. The values are set one at a time, so a caller sets each one it needs;
 * an unset CancelCode stays 0 and unset strings stay null.
 */
package com.obvonia.ssbd.common.model;

public class CancelRequest {
	private int CancelCode;
	private String CancelType;
	private String Counter;
	private String Function;
	private String Remarks;
	private String SessionId;
	private String UniqueId;
	
	public void setCancelCode(int cancelCode) {
		CancelCode = cancelCode;
	}
	public void setCancelType(String cancelType) {
		CancelType = cancelType;
	}
	public void setCounter(String counter) {
		Counter = counter;
	}
	public void setFunction(String function) {
		Function = function;
	}
	public void setRemarks(String remarks) {
		Remarks = remarks;
	}
	public void setSessionId(String sessionId) {
		SessionId = sessionId;
	}
	public void setUniqueId(String uniqueId){
		UniqueId = uniqueId;
	}
}
