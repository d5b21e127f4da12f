/*
 * Gson-mapped error payload with a code, a type, a message object, string parameters and a popup.
 * Its simple name is Error, so inside this package, and in files that import it, Error means this
 * class rather than java.lang.Error.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.Popup;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Error implements Serializable {
	private static final long serialVersionUID = -1513505613901786927L;

	@SerializedName("code")
	@Expose
	private String code;

	@SerializedName("type")
	@Expose
	private String type;

	@SerializedName("message")
	@Expose
	private Message message;

	/**
	 * Declared as ArrayList rather than List, so setParameters only accepts an ArrayList and Gson
	 * builds one when reading JSON.
	 */
	@SerializedName("parameters")
	@Expose
	private ArrayList<String> parameters;

	/**
	 * Like every field here, this may be null when the JSON has no matching key.
	 */
	@SerializedName("popup")
	@Expose
	private Popup popup;
	
	/**
	 * 
	 * @return
	 *         The code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 
	 * @return
	 *         The type
	 */
	public String getType() {
		return type;
	}

	/**
	 * 
	 * @return
	 *         The message
	 */
	public Message getMessage() {
		return message;
	}

	/**
	 * 
	 * @return
	 *         The parameters
	 */
	public ArrayList<String> getParameters() {
		return parameters;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setMessage(Message message) {
		this.message = message;
	}

	public void setParameters(ArrayList<String> parameters) {
		this.parameters = parameters;
	}

	public Popup getPopup() {
		return popup;
	}

	public void setPopup(Popup popup) {
		this.popup = popup;
	}

}
