/*
 * Pairs a company id with a membership number in a plain Serializable holder. Both fields start
 * null, and the accessors only read and write them.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import java.io.Serializable;

public class BookingPassengerFfpInfo implements Serializable {
    private static final long serialVersionUID = -2945634545771021709L;

    private String companyId;
    private String membershipNumber;

    public String getCompanyId() {
        return companyId;
    }

    public String getMembershipNumber() {
        return membershipNumber;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setMembershipNumber(String membershipNumber) {
        this.membershipNumber = membershipNumber;
    }
}
