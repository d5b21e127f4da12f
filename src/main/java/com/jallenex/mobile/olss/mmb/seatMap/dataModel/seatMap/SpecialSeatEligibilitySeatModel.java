/*
 * Holds seven independent boolean eligibility flags for one special seat kind. Each flag starts
 * false and is read or written through its own accessor.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import java.io.Serializable;

public class SpecialSeatEligibilitySeatModel implements Serializable{

	private static final long serialVersionUID = -1291911893068317351L;

	/**
	 * No accessor checks the flags against one another, so a combination such as eligible and
	 * soldout both true is stored as given.
	 */
	private boolean blocked;
	private boolean chargeable;
	private boolean eligible;
	private boolean noProduct;
	private boolean sellOnOffline;
	/**
	 * The accessor pair is isSoldout and setSoldout, so the bean property is named soldout as one
	 * word.
	 */
	private boolean soldout;
	private boolean waived;
	public boolean isBlocked() {
		return blocked;
	}
	public boolean isChargeable() {
		return chargeable;
	}
	public boolean isEligible() {
		return eligible;
	}
	public boolean isNoProduct() {
		return noProduct;
	}
	public boolean isSellOnOffline() {
		return sellOnOffline;
	}
	public boolean isSoldout() {
		return soldout;
	}
	public boolean isWaived() {
		return waived;
	}
	public void setBlocked(boolean blocked) {
		this.blocked = blocked;
	}
	public void setChargeable(boolean chargeable) {
		this.chargeable = chargeable;
	}
	public void setEligible(boolean eligible) {
		this.eligible = eligible;
	}
	public void setNoProduct(boolean noProduct) {
		this.noProduct = noProduct;
	}
	public void setSellOnOffline(boolean sellOnOffline) {
		this.sellOnOffline = sellOnOffline;
	}
	public void setSoldout(boolean soldout) {
		this.soldout = soldout;
	}
	public void setWaived(boolean waived) {
		this.waived = waived;
	}
	
	
	
}
