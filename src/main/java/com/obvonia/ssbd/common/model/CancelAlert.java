/*
 * Holds the parts of a cancellation: alert message, numeric cancel code, cancel type and error
 * message. Each has a setter, and all but the type have a getter. Unset fields stay null, or 0 for
 * the code.
 */
package com.obvonia.ssbd.common.model;

public class CancelAlert {
	private String alertMsg;
	private int cancelCode;
	private String cancelType;
	private String errMsg;

	public String getAlertMsg() {
		return alertMsg;
	}

	public int getCancelCode() {
		return cancelCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setAlertMsg(String alertMsg) {
		this.alertMsg = alertMsg;
	}

	public void setCancelCode(int cancelCode) {
		this.cancelCode = cancelCode;
	}

	public void setCancelType(String cancelType) {
		this.cancelType = cancelType;
	}
	
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
}
