/*
 * Holds a passenger's surname, given name, unique code, ADC flag and generated passenger id. It
 * supports Parcel round-tripping and a JSON form that carries only surname, given name and id.
 */
package com.zenlabex.sbd.Domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PassengerName implements Parcelable {
    /**
     * Defaults to false and changes only through setADC.
     */
    boolean ADC;

    public boolean getADC() {
        return ADC;
    }

    String surname;
    String givenName;
    String uniqueCode;
    String paxId;

    /**
     * Matches writeToParcel order: surname, given name, unique code, the ADC byte, then paxId.
     */
    public PassengerName(Parcel in) {
        surname = in.readString();
        givenName = in.readString();
        uniqueCode = in.readString();
        ADC = in.readByte() != 0;
        paxId = in.readString();
    }

    public static final Creator<PassengerName> CREATOR = new Creator<PassengerName>() {
        @Override
        public PassengerName createFromParcel(Parcel in) {
            return new PassengerName(in);
        }

        @Override
        public PassengerName[] newArray(int size) {
            return new PassengerName[size];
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

    public String getPaxId() {
        return paxId;
    }

    /**
     * Builds JSON with the keys Surname, GivenName and PaxId, leaving out uniqueCode and ADC. On a
     * JSONException it prints the trace and returns an empty string.
     */
    public String toJSON() {
        JSONObject json = new JSONObject();

        try {
            json.put("Surname", surname);
            json.put("GivenName", givenName);
            json.put("PaxId", paxId);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Each instance created here gets a fresh random UUID as paxId, so two passengers with
     * identical names still have distinct ids.
     */
    public PassengerName(String surname, String givenName, String uniqueCode) {
        this.surname = surname;
        this.givenName = givenName;
        this.uniqueCode = uniqueCode;
        this.ADC = false;
        this.paxId =  UUID.randomUUID().toString();
    }

    /**
     * Leaves paxId null; only the three-argument constructor or a Parcel supplies one.
     */
    public PassengerName() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(surname);
        parcel.writeString(givenName);
        parcel.writeString(uniqueCode);
        parcel.writeByte((byte) (ADC ? 1 : 0));
        parcel.writeString(paxId);
    }
}
