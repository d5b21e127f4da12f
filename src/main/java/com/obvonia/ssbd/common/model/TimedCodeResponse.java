/*
 * Has the same fields as CodeTimeResult and likewise exposes only Code and UniqueId through
 * getters.
 */
package com.obvonia.ssbd.common.model;

public class TimedCodeResponse {
	private int Code;
	private String Function;
	private int RemainingTime;
	private String Remarks;
	private String UniqueId;

	public int getCode() {
		return Code;
	}

	public String getUniqueId() {
		return UniqueId;
	}
}
