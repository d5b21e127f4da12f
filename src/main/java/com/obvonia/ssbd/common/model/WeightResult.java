/*
 * Holds a result that gives an integer code and a double weight through getters; function, remarks
 * and unique id are not exposed.
 */
package com.obvonia.ssbd.common.model;

public class WeightResult {
	private int Code;
	private String Function;
	private String Remarks;
	private String UniqueId;
	private double Weight;
	
	public int getCode() {
		return Code;
	}
	public double getWeight() {
		return Weight;
	}
}
