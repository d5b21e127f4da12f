/*
 * Holds a list of bookings and a list of errors from a lounge pass response. isErrorsEmpty tests
 * whether any non-null error came back.
 */
package com.jallenex.mobile.dataModel.benefit.response;

import java.util.List;

public class RetrieveLoungePass {

    private List<Booking> bookings;
    private List<RetrieveLoungePassError> errors;


    public List<Booking> getBookings() {
        return bookings;
    }

    public void setBookings(List<Booking> bookings) {
        this.bookings = bookings;
    }

    public List<RetrieveLoungePassError> getErrors() {
        return errors;
    }

    public void setErrors(List<RetrieveLoungePassError> errors) {
        this.errors = errors;
    }

    /**
     * Returns true for a null list, an empty list or a list of only null entries, and false once
     * any entry is non-null. For example, [null] gives true and [error] gives false, the same rule
     * as in LoungePassClaimEntitlementResult.
     */
    public boolean isErrorsEmpty(){
        if(null != errors && errors.size() >= 1){
            if(errors.size() > 0){
                // empty only when every entry is null
                boolean isEmpty = true;
                for(RetrieveLoungePassError retrieveLoungePassError : errors){
                    if(retrieveLoungePassError != null){
                        isEmpty = false;
                    }
                }
                return isEmpty;
            }else{
                return false;
            }
        }
        return true;
    }
}
