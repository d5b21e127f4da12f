/*
 * Wraps a MyBooking, an OtherBooking and a RedemptionGroup as one request object. Each starts null
 * and is stored and returned as given through its setter and getter, with nothing checked or
 * combined.
 */
package com.jallenex.mobile.dataModel.benefit;

import java.io.Serializable;

public class LoungePassRequestBody implements Serializable {
    private MyBooking myBooking;

    private OtherBooking otherBooking;
    private RedemptionGroup redemptionGroup;

    /**
     * The no-argument constructor leaves all three parts null.
     */
    public LoungePassRequestBody() {
    }

    public MyBooking getMyBooking() {
        return myBooking;
    }

    public void setMyBooking(MyBooking myBooking) {
        this.myBooking = myBooking;
    }

    public OtherBooking getOtherBooking() {
        return otherBooking;
    }

    public void setOtherBooking(OtherBooking otherBooking) {
        this.otherBooking = otherBooking;
    }

    public RedemptionGroup getRedemptionGroup() {
        return redemptionGroup;
    }

    public void setRedemptionGroup(RedemptionGroup redemptionGroup) {
        this.redemptionGroup = redemptionGroup;
    }
}
