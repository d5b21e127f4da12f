/*
 * Collects one bag tag change (tag, print time, weight, check-in sequence, claim tag and counter
 * number) through independent setters. Any field never set keeps the Java default: null for
 * strings, 0.0 for weight and 0 for sequence.
 */
package com.obvonia.ssbd.common.model;

public class BagTagUpdate {
	private String bagTag;
	private String bagTagPrintTime;
	private double bagWeight;
	private int checkInSeq;
	private String claimTag;
	private String counterNum;
	
	public void setBagTag(String bagTag) {
		this.bagTag = bagTag;
	}
	public void setBagTagPrintTime(String bagTagPrintTime) {
		this.bagTagPrintTime = bagTagPrintTime;
	}
	public void setBagWeight(double bagWeight) {
		this.bagWeight = bagWeight;
	}
	public void setCheckInSeq(int checkInSeq) {
		this.checkInSeq = checkInSeq;
	}
	public void setClaimTag(String claimTag) {
		this.claimTag = claimTag;
	}
	public void setCounterNum(String counterNum) {
		this.counterNum = counterNum;
	}
}
