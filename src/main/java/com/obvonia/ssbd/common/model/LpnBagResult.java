/*
 * Holds a result with a code, an LPN string, a bag sequence number and a unique id, all read
 * through getters; function and remarks have no getter.
 */
package com.obvonia.ssbd.common.model;

public class LpnBagResult {
	private int BagSequence;
	private int Code;
	private String Function;
	private String LPN;
	private String Remarks;
	private String UniqueId;
	
	public int getBagSequence() {
		return BagSequence;
	}
	public int getCode() {
		return Code;
	}
	public String getLPN() {
		return LPN;
	}
	public String getUniqueId() {
		return UniqueId;
	}
}
