/*
 * Holds a result with a code and a config string, both readable through getters; function, remarks
 * and unique id are not.
 */
package com.obvonia.ssbd.common.model;

public class ConfigResult {
	private int Code;
	private String Config;
	private String Function;
	private String Remarks;
	private String UniqueId;
	
	public int getCode() {
		return Code;
	}
	public String getConfig() {
		return Config;
	}
}
