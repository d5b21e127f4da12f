/*
 * Carries a BCBP string with an integer Code and a Remark text as a Parcelable. The fields are
 * written as string, int, string, and the Parcel constructor reads them in the same order, so a
 * new field must be added to both at the same position. With the no-argument constructor, Code
 * starts at 0 and both strings at null until the setters run.
 */
package com.zenlabex.sbd.Domain;

import android.os.Parcel;
import android.os.Parcelable;

public class TokenResultList implements Parcelable
{
    String BCBP;
    int Code;
    String Remark;

    public TokenResultList()
    {
    }

    public TokenResultList(String BCBP, int Code, String Remark)
    {
        this.BCBP = BCBP;
        this.Code = Code;
        this.Remark = Remark;
    }

    public TokenResultList(Parcel in) {
        BCBP = in.readString();
        // Read between the two strings to match writeToParcel; moving it would shift every later
        // value.
        Code = in.readInt();
        Remark = in.readString();
    }

    public static final Creator<TokenResultList> CREATOR = new Creator<TokenResultList>() {
        @Override
        public TokenResultList createFromParcel(Parcel in) {
            return new TokenResultList(in);
        }

        @Override
        public TokenResultList[] newArray(int size) {
            return new TokenResultList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BCBP);
        dest.writeInt(Code);
        dest.writeString(Remark);
    }

    public String getBCBP()
    {
        return BCBP;
    }

    public int getCode()
    {
        return Code;
    }

    public String getRemark()
    {
        return Remark;
    }

    public void setBCBP(String value)
    {
        BCBP = value;
    }

    public void setCode(int value)
    {
        Code = value;
    }

    public void setRemark(String value)
    {
        Remark = value;
    }
}
