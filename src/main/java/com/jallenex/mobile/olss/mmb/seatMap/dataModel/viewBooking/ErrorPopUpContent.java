/*
 * Groups one ErrorPopupModel per named case, such as exl_foc_payable or baby_seat_eligible, into a
 * single Serializable object. Fields are public and read or written directly with no accessors,
 * and any case left unset stays null.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.viewBooking;

import java.io.Serializable;

public class ErrorPopUpContent implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized instances load again after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = -7158532895190706815L;

    public ErrorPopupModel exl_foc_payable;
    public ErrorPopupModel exl_foc_payable_after_tkt;
    public ErrorPopupModel exl_foc_eligible;
    public ErrorPopupModel exl_foc_eligible_after_tkt;
    public ErrorPopupModel exl_priority_payable;
    public ErrorPopupModel exl_ineligible;
    public ErrorPopupModel umseat_reassignment;
    public ErrorPopupModel exl_priority_eligible;

    public ErrorPopupModel priority_reassignment;
    public ErrorPopupModel exit_seat_eligible;
    public ErrorPopupModel exit_seat_ineligible;
    public ErrorPopupModel exl_deselection;

    public ErrorPopupModel baby_seat_ineligible;
    public ErrorPopupModel priority_baby_seat_ineligible;

    public ErrorPopupModel baby_seat_eligible;
    public ErrorPopupModel priority_baby_seat_eligible;
}
