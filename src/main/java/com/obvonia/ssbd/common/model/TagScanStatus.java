/*
 * Reports whether a bag tag and a heavy tag must be scanned, with each tag's number, a code and a
 * unique id. Remaining time, function and remarks have no getter.
 */
package com.obvonia.ssbd.common.model;

public class TagScanStatus {
	private String BagTagNumber;
	private boolean BagTagScanRequired;
	private int Code;
	private String Function;
	private String HeavyTagNumber;
	private boolean HeavyTagScanRequired;
	private int RemainingTime;
	private String Remarks;
	private String UniqueId;

	public String getBagTagNumber() {
		return BagTagNumber;
	}

	public int getCode() {
		return Code;
	}

	public String getHeavyTagNumber() {
		return HeavyTagNumber;
	}

	public String getUniqueId() {
		return UniqueId;
	}

	public boolean isBagTagScanRequired() {
		return BagTagScanRequired;
	}

	public boolean isHeavyTagScanRequired() {
		return HeavyTagScanRequired;
	}
}
