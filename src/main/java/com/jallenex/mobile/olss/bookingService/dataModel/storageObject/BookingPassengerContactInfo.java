/*
 * Pairs one phone contact object and one email contact object for a passenger in a serializable
 * holder.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class BookingPassengerContactInfo implements Serializable {

    private static final long serialVersionUID = 2920196413001942696L;

    private MandatoryContactPhone phone;

    private MandatoryContactEmail email;

    /**
     * Creates both objects up front so getPhone and getEmail return non-null values until a setter
     * is given null.
     */
    public BookingPassengerContactInfo() {

        phone = new MandatoryContactPhone();
        email = new MandatoryContactEmail();

    }

    public MandatoryContactEmail getEmail() {
        return email;
    }

    public MandatoryContactPhone getPhone() {
        return phone;
    }

    public void setEmail(MandatoryContactEmail email) {
        this.email = email;
    }

    public void setPhone(MandatoryContactPhone phone) {
        this.phone = phone;
    }
}
