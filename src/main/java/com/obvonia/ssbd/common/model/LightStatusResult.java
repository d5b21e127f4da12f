/*
 * Holds a reply with a result code and a nested set of nine light flags, from collector stop to
 * transfer, each read through an is-getter.
 */
package com.obvonia.ssbd.common.model;

public class LightStatusResult {
	private int Code;
	private String Function;
	private LightStatus Light;
	private String Remarks;
	private String UniqueId;
	
	public int getCode() {
		return Code;
	}

	public LightStatus getLight() {
		return Light;
	}
	
	/**
	 * LightStatus is a non-static inner class, so creating one directly needs an enclosing
	 * LightStatusResult instance; its flags default to false.
	 */
	public class LightStatus {
		private boolean CollectorStop;
		private boolean DeskAvailable;
		private boolean DeskOn;
		/**
		 * This flag is spelled Dispatch, while DeskStatusFlags spells it Despatch, so code that
		 * copies between the two must map these names by hand.
		 */
		private boolean Dispatch;
		private boolean HeightSensor;
		private boolean Label;
		private boolean OverWeight;
		private boolean Stop;
		private boolean Transfer;
		
		public boolean isCollectorStop() {
			return CollectorStop;
		}
		public boolean isDeskAvailable() {
			return DeskAvailable;
		}
		public boolean isDeskOn() {
			return DeskOn;
		}
		public boolean isDispatch() {
			return Dispatch;
		}
		public boolean isHeightSensor() {
			return HeightSensor;
		}
		public boolean isLabel() {
			return Label;
		}
		public boolean isOverWeight() {
			return OverWeight;
		}
		public boolean isStop() {
			return Stop;
		}
		public boolean isTransfer() {
			return Transfer;
		}
	}
}
