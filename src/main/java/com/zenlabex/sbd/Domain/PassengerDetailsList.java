/*
 * Bundles a numeric code, a remark, a passenger name and passport details into one Parcelable so
 * they travel together between Android components. The nested objects are written with
 * writeParcelable and read back with their own class loaders, so both types must themselves be
 * Parcelable.
 */
package com.zenlabex.sbd.Domain;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerDetailsList implements Parcelable {
    int code;
    String remark;
    PassengerName passengerName;
    PassportDetail passportDetail;

    /**
     * Read order must match writeToParcel: code, remark, name, then passport detail.
     */
    public PassengerDetailsList(Parcel in) {
        code = in.readInt();
        remark = in.readString();
        passengerName = in.readParcelable(PassengerName.class.getClassLoader());
        passportDetail = in.readParcelable(PassportDetail.class.getClassLoader());
    }

    public static final Creator<PassengerDetailsList> CREATOR = new Creator<PassengerDetailsList>() {
        @Override
        public PassengerDetailsList createFromParcel(Parcel in) {
            return new PassengerDetailsList(in);
        }

        @Override
        public PassengerDetailsList[] newArray(int size) {
            return new PassengerDetailsList[size];
        }
    };

    public int getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }

    public PassengerName getPassengerName() {
        return passengerName;
    }

    public PassportDetail getPassportDetail() {
        return passportDetail;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPassengerName(PassengerName passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassportDetail(PassportDetail passportDetail) {
        this.passportDetail = passportDetail;
    }

    public PassengerDetailsList() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(code);
        parcel.writeString(remark);
        // The flags argument is passed on unchanged to the nested objects.
        parcel.writeParcelable(passengerName,i);
        parcel.writeParcelable(passportDetail,i);
    }

    /**
     * Stores references to the given name and detail objects as passed.
     */
    public PassengerDetailsList(int code, String remark, PassengerName name, PassportDetail detail) {
        this.code = code;
        this.remark = remark;
        this.passengerName = name;
        this.passportDetail = detail;
    }
}
