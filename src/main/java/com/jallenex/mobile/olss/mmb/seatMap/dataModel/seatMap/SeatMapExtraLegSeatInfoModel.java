/*
 * Serializable price entry for an extra-legroom seat: an integer amount, a currency string and a
 * haul-type string, with a toString that prints all three.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import java.io.Serializable;

public class SeatMapExtraLegSeatInfoModel implements Serializable {
    private static final long serialVersionUID = -2863883151486969239L;
    
    /**
     * Whole-number int that defaults to 0; no unit or scale is applied here.
     */
    private int amount;
    private String haulType;
    private String currency;
    
    public int getAmount() {
        return amount;
    }
    
    public String getCurrency() {
        return currency;
    }
    
    public String getHaulType() {
        return haulType;
    }
    
    public void setAmount(int amount) {
        this.amount = amount;
    }
    
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    
    public void setHaulType(String haulType) {
        this.haulType = haulType;
    }
    
    @Override
    public String toString() {
        // Strings are wrapped in single quotes and the amount is not: amount 30, haulType L and
        // currency EUR give SeatMapExtraLegSeatInfoModel{amount=30, haulType='L', currency='EUR'},
        // and a null field prints as 'null'.
        return "SeatMapExtraLegSeatInfoModel{"
               + "amount=" + amount
               + ", haulType='" + haulType + '\''
               + ", currency='" + currency + '\'' + '}';
    }
}
