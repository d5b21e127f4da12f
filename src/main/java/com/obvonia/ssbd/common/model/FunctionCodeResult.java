/*
 * Holds a result that exposes an integer code and the function name; the unique id has no getter.
 */
package com.obvonia.ssbd.common.model;

public class FunctionCodeResult {
	private int Code;
	private String Function;
	private String UniqueId;
	
	public int getCode() {
		return Code;
	}
	public String getFunction() {
		return Function;
	}
}
