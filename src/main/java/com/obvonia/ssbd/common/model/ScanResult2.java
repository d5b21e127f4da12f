/*
 * Holds a scan reply with a code, a unique id and a nested details object. The details carry the
 * session, counter, terminal, expiry, MRZ, baggage weight and the BagTagPrinted, LocalMode and
 * NeedPresentTD flags.
 */
package com.obvonia.ssbd.common.model;

public class ScanResult2 {
	private int Code;
	private String Function;
	private String Remarks;
	private ScanResultDetails ResultData;
	private String UniqueId;
	
	public int getCode() {
		return Code;
	}
	public ScanResultDetails getResultData() {
		return ResultData;
	}
	public String getUniqueId() {
		return UniqueId;
	}
	
	/**
	 * ScanResultDetails is a non-static inner class. Most of its fields are public and also have
	 * getters, so code may read them either way, but BaggageWeight and CurrentTerminal are private
	 * and can be reached only through their getters.
	 */
	public class ScanResultDetails {
		public boolean BagTagPrinted;
		private double BaggageWeight;
		public String Counter;
		private String CurrentTerminal;
		public int ExpireTime;
		public boolean LocalMode;
		public String MRZ;
		public boolean NeedPresentTD;
		public String SessionId;
		
		public double getBaggageWeight() {
			return BaggageWeight;
		}
		public String getCounter() {
			return Counter;
		}
		public String getCurrentTerminal() {
			return CurrentTerminal;
		}
		public int getExpireTime() {
			return ExpireTime;
		}
		public String getMrz() {
			return MRZ;
		}
		public String getSessionId() {
			return SessionId;
		}
		public boolean isBagTagPrinted() {
			return BagTagPrinted;
		}
		public boolean isLocalMode() {
			return LocalMode;
		}
		public boolean isNeedPresentTD() {
			return NeedPresentTD;
		}
	}
}
