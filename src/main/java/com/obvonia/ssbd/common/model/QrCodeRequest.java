/*
 * Holds a BCBP string, function, language, QR code and unique id. Each setter assigns its argument
 * directly, and no method reads the values back.
 */
package com.obvonia.ssbd.common.model;

public class QrCodeRequest {
	private String BCBP;
	private String Function;
	private String Lang;
	private String QrCode;
	private String UniqueId;
	
	public void setBcbp(String bcbp) {
		BCBP = bcbp;
	}
	public void setFunction(String function) {
		Function = function;
	}
	public void setLang(String lang) {
		Lang = lang;
	}
	public void setQrCode(String qrCode) {
		QrCode = qrCode;
	}
	public void setUniqueId(String uniqueId) {
		UniqueId = uniqueId;
	}
}
