/*
 * Carries a function name, an operating carrier and a unique id, each set by a setter that stores
 * its argument as it is.
 */
package com.obvonia.ssbd.common.model;

public class CarrierUpdate {
	private String Function;
	private String OperatingCarrier;
	private String UniqueId;
	
	public void setFunction(String function) {
		Function = function;
	}
	public void setOperatingCarrier(String operatingCarrier) {
		OperatingCarrier = operatingCarrier;
	}
	public void setUniqueId(String uniqueId) {
		UniqueId = uniqueId;
	}
}
