package com.jallenex.mobile.dataModel.passengerDetail;

import java.io.Serializable;

/**
 * One passenger of a passenger details submission: the name, the email and the frequent flyer
 * number that were submitted.
 */
public class PassengerDetailSubmissionItemModel implements Serializable {
    private String title;
    private String familyName;
    private String firstName;
    private String email;
    private String fFNumber;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getfFNumber() {
        return fFNumber;
    }

    public void setfFNumber(String fFNumber) {
        this.fFNumber = fFNumber;
    }
}
