/*
 * Holds a result whose only readable value is the integer Code; the other fields have no accessor.
 */
package com.obvonia.ssbd.common.model;

public class CodeResult {
	private int Code;
	private String Function;
	private String Remarks;
	private String UniqueId;

	public int getCode() {
		return Code;
	}
}
