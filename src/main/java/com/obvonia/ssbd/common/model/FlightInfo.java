/*
 * Holds one flight's departure and arrival airports, departure date and time, flight number, bag
 * limits, inactive-bag count, time before departure, arrival details, baggage weight, tag print
 * time, multi-leg flag and transit flight. All of these come from the single constructor, and
 * there are no setters, so an instance keeps its values after creation. Dates and times are kept
 * as strings, so nothing here parses or checks their format.
 */
package com.obvonia.ssbd.common.model;

/**
 * 
 * This model is used for showing the flight information.
 *
 */
public class FlightInfo {
	private String agentCode;
	private String departureAirportCode;
	private String arrivalAirportCode;
	private String departureDate;
	private String departureTime;
	private String flightNumber;
	/**
	 * maxWeightOfBag holds only whole numbers, for example 32, while baggageWeight is a double
	 * that can hold 23.5; comparing the two widens the int to double.
	 */
	private int maxWeightOfBag;
	private int noOfInactiveBag;
	private int timeBeforeDeparture;
	private String arrivalAirportName;
	private String arrivalTime;
	private double baggageWeight;
	private String bagTagPrintTime;
	/**
	 * The field is the wrapper Boolean, but the constructor takes a primitive boolean and boxes
	 * it, so getIsMultiLeg never returns null for an object built here.
	 */
	private Boolean isMultiLeg;
	private String transitFlight;


	public FlightInfo(String departureAirportCode, String arrivalAirportCode, String departureDate,
			String departureTime, String flightNumber,
			int maxWeightOfBag, int noOfInactiveBag, int timeBeforeDeparture, String arrivalAirportName, String arrivalTime,
			double baggageWeight, String bagTagPrintTime, boolean isMultiLeg, String transitFlight) {
		this.departureAirportCode = departureAirportCode;
		this.arrivalAirportCode = arrivalAirportCode;
		this.departureDate = departureDate;
		this.departureTime = departureTime;
		this.flightNumber = flightNumber;
		this.maxWeightOfBag = maxWeightOfBag;
		this.noOfInactiveBag = noOfInactiveBag;
		this.timeBeforeDeparture = timeBeforeDeparture;
		this.arrivalAirportName = arrivalAirportName;
		this.arrivalTime = arrivalTime;
		this.baggageWeight = baggageWeight;
		this.bagTagPrintTime = bagTagPrintTime;
		this.isMultiLeg = isMultiLeg;
		this.transitFlight = transitFlight;
	}

	public String getArrivalAirportCode() {
		return arrivalAirportCode;
	}

	public String getBagTagPrintTime() {
		return bagTagPrintTime;
	}

	public double getBaggageWeight() {
		return baggageWeight;
	}

	public String getDepartureAirportCode() {
		return departureAirportCode;
	}

	public String getDepartureDate() {
		return departureDate;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public int getMaxWeightOfBag() {
		return maxWeightOfBag;
	}
	
	public Boolean getIsMultiLeg() {
		return this.isMultiLeg;
	}

	public int getNoOfInactiveBag() {
		return noOfInactiveBag;
	}

	public String getTransitFlight() {
		return transitFlight;
	}
	
}
