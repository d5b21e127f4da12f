package com.salesforce.marketingcloud.registration;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A registration attribute holding a string value, made by Attribute.create(key, value).
 */
public final class StringAttribute extends Attribute {

    private final String key;
    private final String value;

    StringAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public String value() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    public static final Parcelable.Creator<StringAttribute> CREATOR = new Parcelable.Creator<StringAttribute>() {
        @Override
        public StringAttribute createFromParcel(Parcel in) {
            return new StringAttribute(in.readString(), in.readString());
        }

        @Override
        public StringAttribute[] newArray(int size) {
            return new StringAttribute[size];
        }
    };
}
