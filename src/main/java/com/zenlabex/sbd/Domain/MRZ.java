/*
 * Holds the fields parsed from a machine-readable zone, plus a photo and the old-passport flag,
 * and passes them between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must keep the same field order, since Parcel data carries no field names.
 */
package com.zenlabex.sbd.Domain;

import android.os.Parcel;
import android.os.Parcelable;

public class MRZ  implements Parcelable {
    String fullString;
    TDType documentType;
    String issuerCountry;
    String documentNumber;
    String dateOfBirth;
    String expiryDate;
    Photo photo;
    Boolean isOldHksarPassport;
    String surname;
    String givenName;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misassigns every later field. The flag byte reads back as true for any non-zero value.
     */
    public MRZ(Parcel in) {
        fullString = in.readString();
        documentType = (TDType) in.readSerializable();
        issuerCountry = in.readString();
        documentNumber = in.readString();
        dateOfBirth = in.readString();
        expiryDate = in.readString();
        photo = (Photo) in.readValue(Photo.class.getClassLoader());
        isOldHksarPassport = in.readByte() != 0;
        surname = in.readString();
        givenName = in.readString();
    }

    /**
     * Used by the Android framework to rebuild instances from a Parcel and to create typed arrays.
     */
    public static final Creator<MRZ> CREATOR = new Creator<MRZ>() {
        @Override
        public MRZ createFromParcel(Parcel in) {
            return new MRZ(in);
        }

        @Override
        public MRZ[] newArray(int size) {
            return new MRZ[size];
        }
    };

    public String getFullString() {
        return fullString;
    }

    public TDType getDocumentType() {
        return documentType;
    }

    public String getIssuerCountry() {
        return issuerCountry;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public Photo getPhoto() {
        return photo;
    }

    public Boolean getIsOldHksarPassport() {
        return isOldHksarPassport;
    }

    public String getSurname() {
        return surname;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setFullString(String fullString) {
        this.fullString = fullString;
    }

    public void setDocumentType(TDType documentType) {
        this.documentType = documentType;
    }

    public void setIssuerCountry(String issuerCountry) {
        this.issuerCountry = issuerCountry;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public void setIsOldHksarPassport(Boolean oldHksarPassport) {
        isOldHksarPassport = oldHksarPassport;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    /**
     * Leaves every field null, including isOldHksarPassport, which writeToParcel needs set.
     */
    public MRZ() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fullString);
        parcel.writeSerializable(documentType);
        parcel.writeString(issuerCountry);
        parcel.writeString(documentNumber);
        parcel.writeString(dateOfBirth);
        parcel.writeString(expiryDate);
        parcel.writeValue(photo);
        parcel.writeByte((byte) (isOldHksarPassport ? 1 : 0));
        parcel.writeString(surname);
        parcel.writeString(givenName);
    }

    /**
     * Sets every field at once without validating any of them.
     */
    public MRZ(String fullString, TDType documentType, String issuerCountry, String documentNumber, String dateOfBirth, String expiryDate, Photo photo, Boolean isOldHksarPassport, String surname, String givenName) {
        this.fullString = fullString;
        this.documentType = documentType;
        this.issuerCountry = issuerCountry;
        this.documentNumber = documentNumber;
        this.dateOfBirth = dateOfBirth;
        this.expiryDate = expiryDate;
        this.photo = photo;
        this.isOldHksarPassport = isOldHksarPassport;
        this.surname = surname;
        this.givenName = givenName;
    }
}
