/*
 * A Parcelable like PassengerName, but it carries an integer debug document type instead of a
 * generated id and has no JSON form.
 */
package com.zenlabex.sbd.Domain;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerNameDebug implements Parcelable {
    boolean ADC;

    public boolean getADC() {
        return ADC;
    }

    String surname;
    String givenName;
    String uniqueCode;
    int debugDocumentType;

    /**
     * Reads debugDocumentType before the ADC byte, the same order writeToParcel uses; in
     * PassengerName, by contrast, ADC comes before the id.
     */
    public PassengerNameDebug(Parcel in) {
        surname = in.readString();
        givenName = in.readString();
        uniqueCode = in.readString();
        debugDocumentType = in.readInt();
        ADC = in.readByte() != 0;
    }

    public static final Creator<PassengerNameDebug> CREATOR = new Creator<PassengerNameDebug>() {
        @Override
        public PassengerNameDebug createFromParcel(Parcel in) {
            return new PassengerNameDebug(in);
        }

        @Override
        public PassengerNameDebug[] newArray(int size) {
            return new PassengerNameDebug[size];
        }
    };

    public String getSurname() {
        return surname;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public int getDebugDocumentType() {
        return debugDocumentType;
    }

    public void setADC(boolean ADC) {
        this.ADC = ADC;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setDebugDocumentType(int debugDocumentType) {
        this.debugDocumentType = debugDocumentType;
    }

    /**
     * ADC always starts false here; callers change it through setADC.
     */
    public PassengerNameDebug(String surname, String givenName, String uniqueCode, int debugDocumentType) {
        this.surname = surname;
        this.givenName = givenName;
        this.uniqueCode = uniqueCode;
        this.debugDocumentType = debugDocumentType;
        this.ADC = false;
    }

    /**
     * All strings stay null and debugDocumentType stays 0.
     */
    public PassengerNameDebug() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(surname);
        parcel.writeString(givenName);
        parcel.writeString(uniqueCode);
        parcel.writeInt(debugDocumentType);
        parcel.writeByte((byte) (ADC ? 1 : 0));
    }
}
