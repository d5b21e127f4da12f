/*
 * Holds a bag's claim tag, bag tag, print time, weight and check-in sequence. The constructor sets
 * each one once, and no method reads or changes them.
 */
package com.obvonia.ssbd.common.model;

public class BagTagRecord {
	private String claimTag;
	private String bagTag;
	private String bagTagPrintTime;
	private double bagWeight;
	private int checkInSeq;
	
	public BagTagRecord(String claimTag, String bagTag, String bagTagPrintTime, double bagWeight, int checkInSeq) {
		this.claimTag = claimTag;
		this.bagTag = bagTag;
		this.bagTagPrintTime = bagTagPrintTime;
		this.bagWeight = bagWeight;
		this.checkInSeq = checkInSeq;
	}
}
