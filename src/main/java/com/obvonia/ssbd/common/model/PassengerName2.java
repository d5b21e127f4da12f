/*
 * Stores the given name, middle name and surname passed to the constructor, with no setters.
 * Nothing is checked, so any part, such as an absent middle name, may be null or empty.
 */
package com.obvonia.ssbd.common.model;

/**
 * 
 * This model is used for showing the passenger name.
 *
 */
public class PassengerName2 {
	private String givenName;
	private String middleName;
	private String surName;
	
	public PassengerName2(String givenName, String middleName, String surName) {
		this.givenName = givenName;
		this.middleName = middleName;
		this.surName = surName;
	}
	
	public String getGivenName() {
		return givenName;
	}
	public String getMiddleName() {
		return middleName;
	}
	public String getSurName() {
		return surName;
	}
}
