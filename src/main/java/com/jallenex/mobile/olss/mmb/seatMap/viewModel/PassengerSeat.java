/*
 * Gson-mapped seat details for one passenger. Boolean flags arrive under JSON keys that start with
 * is and are renamed by @SerializedName; the other fields map by their own names. Fields absent
 * from the JSON keep Java defaults: false, 0 or null. The class is read-only here and exposes
 * flags, values and the nested price, chargeable and currency-message objects.
 */
package com.jallenex.mobile.olss.mmb.seatMap.viewModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassengerSeat implements Serializable {
  private static final long serialVersionUID = 1975926274676537939L;
  @SerializedName("isExitRow")
  private boolean exitRow;

  @SerializedName("isExtraLegroom")
  private boolean extraLegroom;

  @SerializedName("isBassinet")
  private boolean bassinet;

  @SerializedName("isWithOutWindow")
  private boolean withOutWindow;

  @SerializedName("isPreferential")
  private boolean preferential;

  @SerializedName("isEXLPaid")
  private boolean exlPaid;

  @SerializedName("isPreferredSeatPaid")
  private boolean preferredSeatPaid;

  @SerializedName("isUnaccompaniedMinor")
  private boolean unaccompaniedMinor;

  @SerializedName("isPriority")
  private boolean priority;

  @SerializedName("isInited")
  private boolean inited;

  @SerializedName("isMMB")
  private boolean mmb;

  private String seatNo;
  private String passengerId;

  private String flightPosition;

  private String seatAncillaryType;

  private String productType;

  private int index;

  /**
   * isChargeable does not null-check this; when the JSON has no chargeable object, that call
   * throws NullPointerException.
   */
  private ChargeableInfo chargeable;

  private SeatPrice seatPrice;

  private DisableCurrencyMsg disableCurrencyMsg;

  public DisableCurrencyMsg getDisableCurrencyMsg() {
    return disableCurrencyMsg;
  }

  public int getIndex() {
    return index;
  }

  public String getPassengerId() {
    return passengerId;
  }

  public String getProductType() {
    return productType;
  }

  public String getSeatAncillaryType() {
    return seatAncillaryType;
  }

  public String getSeatNo() {
    return seatNo;
  }

  public SeatPrice getSeatPrice() {
    return seatPrice;
  }

  public boolean isBassinet() {
    return bassinet;
  }

  public boolean isExlPaid() {
    return exlPaid;
  }

  public boolean isExitRow() {
    return exitRow;
  }

  public boolean isExtraLegroom() {
    return extraLegroom;
  }

  /**
   * Returns the nested object's foc flag unchanged, with no other logic.
   */
  public boolean isChargeable() {
    return chargeable.isFoc();
  }

  public boolean isPreferential() {
    return preferential;
  }

  public boolean isPreferredSeatPaid() {
    return preferredSeatPaid;
  }

  public boolean isWithOutWindow() {
    return withOutWindow;
  }
}
