/*
 * Has the same fields as TimedCodeResponse, but only Code has a getter.
 */
package com.obvonia.ssbd.common.model;

public class TimedCodeStatus {
	private int Code;
	private String Function;
	private int RemainingTime;
	private String Remarks;
	private String UniqueId;
	
	public int getCode() {
		return Code;
	}
}
