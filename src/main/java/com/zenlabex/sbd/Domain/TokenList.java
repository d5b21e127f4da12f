/*
 * Pairs a BCBP string with a string-to-string DGs map and carries both across Android components
 * as a Parcelable. Writing puts BCBP first, then the map size, then each key and value, and the
 * Parcel constructor reads them back in that order, so the two must change together. The
 * no-argument constructor leaves DGs null until setDGs is called, while the other constructor and
 * setDGs put an empty map in place of null.
 */
package com.zenlabex.sbd.Domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;

public class TokenList implements Parcelable
{
    String BCBP;
    ArrayMap<String, String> DGs;

    public TokenList()
    {
    }

    public TokenList(String bcbp, ArrayMap<String, String> dgs) {
        this.BCBP = bcbp;
        this.DGs = (dgs != null)? dgs : new ArrayMap<String, String>();
    }

    public TokenList(Parcel in) {
        BCBP = in.readString();
        int size = in.readInt();
        DGs = new ArrayMap<String, String>(size);
        for(int i = 0; i < size; i++)
        {
            String name = in.readString();
            String value = in.readString();
            // Null keys are dropped on read, so the rebuilt map can hold fewer entries than the
            // size that was written.
            if(name != null) {
                DGs.put(name, value);
            }
        }
    }

    public static final Creator<TokenList> CREATOR = new Creator<TokenList>() {
        @Override
        public TokenList createFromParcel(Parcel in) {
            return new TokenList(in);
        }

        @Override
        public TokenList[] newArray(int size) {
            return new TokenList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BCBP);
        dest.writeInt(DGs.size());
        for(int i = 0;i < DGs.size();i++)
        {
            dest.writeString(DGs.keyAt(i));
            dest.writeString(DGs.valueAt(i));
        }
    }

    public String getBCBP()
    {
        return BCBP;
    }

    public  ArrayMap<String, String> getDGs()
    {
        return  DGs;
    }

    public void setBCBP(String value)
    {
        BCBP = value;
    }

    public  void  setDGs(ArrayMap<String, String> value)
    {
        DGs = (value != null) ? value :  new ArrayMap<String, String>();
    }

    public  String  getDgValue(String key)
    {
        return DGs.get(key);
    }

    public  void  putDgValue(String key, String value)
    {
        // Refuses null keys, which the parcel reader would otherwise drop after a round trip.
        if(key != null) {
            DGs.put(key, value);
        }
    }
}
