/*
 * Holds twenty-two tunable settings: retry counts, weights, tolerances, check intervals, gate
 * timing and server-connection values. All are kept as strings that start empty, and every field
 * has a setter. Only ten have getters: allowed weight, bag move counter, flight info retry count,
 * the bag tag and passport scan retry counts, security consent count, the three server-connection
 * values and weight diff tolerance. An unset value is the empty string rather than null, so a null
 * check alone does not detect it, and a caller that needs a number must parse the string itself.
 */
package com.obvonia.ssbd.common.model;

public class SystemParameters {
	private String faceIdentRetryCount = "";
	/**
	 * This field keeps the get prefix, so its setter is setGetFlightInfoRetryCount while its
	 * getter is getFlightInfoRetryCount. JavaBeans introspection therefore sees two properties:
	 * getFlightInfoRetryCount for writing and flightInfoRetryCount for reading.
	 */
	private String getFlightInfoRetryCount = "";
	private String printBagTagRetryCount = "";
	private String scanBagTagRetryCount = "";
	private String printHeavyTagRetryCount = "";
	private String securityConsentCount = "";
	/**
	 * Weights and tolerances are strings as well, so a stored "32" must be parsed before it can be
	 * compared with a double bag weight.
	 */
	private String heavyBagWeight = "";
	private String allowedWeight = "";
	private String bagOverLengthTolerance = "";
	private String weightDiffTolerance = "";
	private String weightDropTolerance = "";
	private String bagMoveCounter = "";
	private String claimTagControl = "";
	private String heavyTagControl = "";
	private String bagTransferCheckRetryCount = "";
	private String bagTransferCheckInterval = "";
	private String scanPassportRetryCount = "";
	private String allowDropBagGateOpenMin = "";
	private String allowDropBagGateCloseMin = "";
	private String serverConnFailureWaitInterval = "";
	private String serverConnFailureRetryCount = "";
	private String serverConnFailureResendWaitInterval = "";
	
	/**
	 * Each setter assigns its argument without checks, so passing null replaces the empty default
	 * and the matching getter then returns null.
	 */
	public void setSecurityConsentCount(String securityConsentCount) {
		this.securityConsentCount = securityConsentCount;
	}

	public void setServerConnFailureResendWaitInterval(
			String serverConnFailureResendWaitInterval) {
		this.serverConnFailureResendWaitInterval = serverConnFailureResendWaitInterval;
	}

	public void setServerConnFailureRetryCount(
			String serverConnFailureRetryCount) {
		this.serverConnFailureRetryCount = serverConnFailureRetryCount;
	}

	public void setServerConnFailureWaitInterval(
			String serverConnFailureWaitInterval) {
		this.serverConnFailureWaitInterval = serverConnFailureWaitInterval;
	}

	public void setWeightDiffTolerance(String weightDiffTolerance) {
		this.weightDiffTolerance = weightDiffTolerance;
	}

	public void setWeightDropTolerance(String weightDropTolerance) {
		this.weightDropTolerance = weightDropTolerance;
	}

	/**
	 * Returns the stored string unchanged; before any setter runs, this is the empty string, not
	 * null.
	 */
	public String getAllowedWeight() {
		return allowedWeight;
	}

	public String getBagMoveCounter() {
		return bagMoveCounter;
	}

	/**
	 * Returns the field named getFlightInfoRetryCount. A method and a field may share this name
	 * because Java keeps fields and methods in separate namespaces.
	 */
	public String getFlightInfoRetryCount() {
		return getFlightInfoRetryCount;
	}

	public String getScanBagTagRetryCount() {
		return scanBagTagRetryCount;
	}

	public String getScanPassportRetryCount() {
		return scanPassportRetryCount;
	}

	public String getSecurityConsentCount() {
		return securityConsentCount;
	}

	/**
	 * The three server-connection values are read separately, and nothing here links the retry
	 * count to the wait intervals; a caller that uses them together must parse each one itself,
	 * for example a count of "3" and a wait of "5".
	 */
	public String getServerConnFailureResendWaitInterval() {
		return serverConnFailureResendWaitInterval;
	}

	public String getServerConnFailureRetryCount() {
		return serverConnFailureRetryCount;
	}

	public String getServerConnFailureWaitInterval() {
		return serverConnFailureWaitInterval;
	}

	public String getWeightDiffTolerance() {
		return weightDiffTolerance;
	}

	public void setAllowDropBagGateCloseMin(String allowDropBagGateCloseMin) {
		this.allowDropBagGateCloseMin = allowDropBagGateCloseMin;
	}

	public void setAllowDropBagGateOpenMin(String allowDropBagGateOpenMin) {
		this.allowDropBagGateOpenMin = allowDropBagGateOpenMin;
	}

	public void setAllowedWeight(String allowedWeight) {
		this.allowedWeight = allowedWeight;
	}

	public void setBagMoveCounter(String bagMoveCounter) {
		this.bagMoveCounter = bagMoveCounter;
	}

	public void setBagOverLengthTolerance(String bagOverLengthTolerance) {
		this.bagOverLengthTolerance = bagOverLengthTolerance;
	}

	public void setBagTransferCheckInterval(String bagTransferCheckInterval) {
		this.bagTransferCheckInterval = bagTransferCheckInterval;
	}

	public void setBagTransferCheckRetryCount(String bagTransferCheckRetryCount) {
		this.bagTransferCheckRetryCount = bagTransferCheckRetryCount;
	}

	public void setClaimTagControl(String claimTagControl) {
		this.claimTagControl = claimTagControl;
	}

	public void setFaceIdentRetryCount(String faceIdentRetryCount) {
		this.faceIdentRetryCount = faceIdentRetryCount;
	}

	public void setGetFlightInfoRetryCount(String getFlightInfoRetryCount) {
		this.getFlightInfoRetryCount = getFlightInfoRetryCount;
	}

	public void setHeavyBagWeight(String heavyBagWeight) {
		this.heavyBagWeight = heavyBagWeight;
	}

	public void setHeavyTagControl(String heavyTagControl) {
		this.heavyTagControl = heavyTagControl;
	}

	public void setPrintBagTagRetryCount(String printBagTagRetryCount) {
		this.printBagTagRetryCount = printBagTagRetryCount;
	}

	public void setPrintHeavyTagRetryCount(String printHeavyTagRetryCount) {
		this.printHeavyTagRetryCount = printHeavyTagRetryCount;
	}

	public void setScanBagTagRetryCount(String scanBagTagRetryCount) {
		this.scanBagTagRetryCount = scanBagTagRetryCount;
	}

	public void setScanPassportRetryCount(String scanPassportRetryCount) {
		this.scanPassportRetryCount = scanPassportRetryCount;
	}
}
