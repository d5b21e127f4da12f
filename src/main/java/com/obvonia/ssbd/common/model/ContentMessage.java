/*
 * Holds content, function and unique id strings, each stored by its setter exactly as passed, with
 * no checks on null or empty values.
 */
package com.obvonia.ssbd.common.model;

public class ContentMessage {
	private String Content;
	private String Function;
	private String UniqueId;
	
	public void setContent(String content) {
		Content = content;
	}
	public void setFunction(String function) {
		Function = function;
	}
	public void setUniqueId(String uniqueId) {
		UniqueId = uniqueId;
	}
}
