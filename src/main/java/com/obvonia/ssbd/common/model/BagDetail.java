/*
 * Bundles one bag's tag number, claim tag number, weight, BCBP string, flight and passenger. The
 * constructor fills these once and getters read them; the class has no setters.
 */
package com.obvonia.ssbd.common.model;

public class BagDetail {
	private String airlineCode;
	private String bagTagNo;
	private String claimTagNo;
	private double weight;
	private String bcbp;
	private FlightInfo flightInfoObj;
	private PassengerName2 pax;
	
	/**
	 * FlightInfo and PassengerName2 arrive as references and are stored as they are, so later
	 * changes to those objects show through this bag.
	 */
	public BagDetail(String bagTagNo, String claimTagNo, double weight, String bcbp, FlightInfo flightInfoObj, PassengerName2 pax, String bagTagPrintTime, int bagSequence) {
		this.bagTagNo = bagTagNo;
		this.claimTagNo = claimTagNo;
		this.weight = weight;
		this.bcbp = bcbp;
		this.flightInfoObj = flightInfoObj;
		this.pax = pax;
		this.bagTagPrintTime = bagTagPrintTime;
		this.bagSequence = bagSequence;
	}

	/**
	 * This field is declared after the constructor but is still assigned by it, because field
	 * order does not affect constructor assignments.
	 */
	private String bagTagPrintTime;

	private int bagSequence;

	public int getBagSequence() {
		return bagSequence;
	}

	public String getBagTagNo() {
		return bagTagNo;
	}

	public String getBagTagPrintTime() {
		return bagTagPrintTime;
	}

	public String getClaimTagNo() {
		return claimTagNo;
	}

	public FlightInfo getFlightInfoObj() {
		return flightInfoObj;
	}

	public PassengerName2 getPax() {
		return pax;
	}

	public double getWeight() {
		return weight;
	}
}
