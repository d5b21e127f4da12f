/*
 * Keeps date of birth, expiry date, document number and nationality as strings that start empty;
 * nationality can be set but has no getter.
 */
package com.obvonia.ssbd.common.model;

/**
 * 
 * This model holds the travel document data of the passenger.
 *
 */
public class TravelDocument2 {
	private String dateOfBirth = "";
	private String expiryDate = "";
	private String documentNumber = "";
	private String nationality = "";
	
	public String getDateOfBirth() {
		return dateOfBirth;
	}
	public String getDocumentNumber() {
		return documentNumber;
	}
	public String getExpiryDate() {
		return expiryDate;
	}
	/**
	 * Setters store their argument as it is, so null replaces the empty default and the getter
	 * then returns null; dates are neither parsed nor format-checked.
	 */
	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}
	public void setDocumentNumber(String documentNumber) {
		this.documentNumber = documentNumber;
	}
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
	public void setNationality(String nationality) {
		this.nationality = nationality;
	}
}
