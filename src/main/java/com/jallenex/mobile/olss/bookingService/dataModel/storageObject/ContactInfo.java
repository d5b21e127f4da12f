/*
 * Pairs an email record and a phone record, stored by reference and each null until its setter is
 * called, so callers must handle either being absent.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class ContactInfo implements Serializable {
    private static final long serialVersionUID = -5689635795094811119L;
    private EmailInfo email;
    private PhoneInfo phone;

    public EmailInfo getEmail() {
        return this.email;
    }

    public PhoneInfo getPhone() {
        return this.phone;
    }

    public void setEmail(EmailInfo emailInfo) {
        this.email = emailInfo;
    }

    public void setPhone(PhoneInfo phoneInfo) {
        this.phone = phoneInfo;
    }
}
