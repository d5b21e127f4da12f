/*
 * Holds the fields of one travel document record, plus a string-to-string DGs map, and moves it
 * between Android components through the Parcelable protocol. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order, so adding or reordering a field means changing both together. The full constructor
 * and setDGs replace a null map with an empty one. The no-argument constructor leaves every field
 * unset, including DGs, so setDGs must be called before writing the object or using the DG
 * helpers.
 */
package com.zenlabex.sbd.Domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;

public class PassportDetail implements Parcelable
{
    String MRZ;
    boolean IsOldHksarPassport;
    String ChipPhoto;
    String DateOfBirth;
    String ExpiryDate;
    String DocumentCode;
    String DocumentNumber;
    String DocumentType;
    String Gender;
    String IssuingState;
    String Nationality;
    String PersonalNumber;
    String Surname;
    String GivenName;
    String PlaceOfBirth;
    /**
     * getDgValue, putDgValue and the parcel loops all read and write this map. getDGs hands out
     * this same map, so a caller's changes show up in the object.
     */
    ArrayMap<String, String> DGs;

    public PassportDetail()
    {
    }

    /**
     * Arguments are stored by position, and some names differ from the field they fill: country
     * becomes DocumentCode, issue becomes IssuingState, sex becomes Gender and forename becomes
     * GivenName.
     */
    public PassportDetail(String MRZ,
                          boolean isOldHksarPassport,
                          String chipPhoto,
                          String birthday,
                          String expiryDate,
                          String country,
                          String number,
                          String type,
                          String sex,
                          String issue,
                          String nationality,
                          String personal,
                          String surname,
                          String forename,
                          String place,
                          ArrayMap<String, String> dgs)
    {
        this.MRZ = MRZ;
        this.IsOldHksarPassport = isOldHksarPassport;
        this.ChipPhoto = chipPhoto;
        this.DateOfBirth = birthday;
        this.ExpiryDate = expiryDate;
        this.DocumentCode = country;
        this.DocumentNumber = number;
        this.DocumentType = type;
        this.Gender = sex;
        this.IssuingState = issue;
        this.Nationality = nationality;
        this.PersonalNumber = personal;
        this.Surname = surname;
        this.GivenName = forename;
        this.PlaceOfBirth = place;
        // Keeps DGs non-null so the later size and lookup calls need no null check; a passed map
        // is kept by reference, not copied.
        this.DGs = (dgs != null)? dgs : new ArrayMap<String, String>();
    }

    public PassportDetail(Parcel in) {
        MRZ = in.readString();
        // The flag travels as one byte; any non-zero byte reads as true, which matches the 1 or 0
        // written by writeToParcel.
        IsOldHksarPassport = in.readByte() != 0;
        ChipPhoto = in.readString();
        DateOfBirth = in.readString();
        ExpiryDate = in.readString();
        DocumentCode = in.readString();
        DocumentNumber = in.readString();
        DocumentType = in.readString();
        Gender = in.readString();
        IssuingState = in.readString();
        Nationality = in.readString();
        PersonalNumber = in.readString();
        Surname = in.readString();
        GivenName = in.readString();
        PlaceOfBirth = in.readString();
        // The count written before the pairs says how many key and value strings follow; it also
        // presizes the map.
        int size = in.readInt();
        DGs = new ArrayMap<String, String>(size);
        for(int i = 0; i < size; i++)
        {
            String name = in.readString();
            String value = in.readString();
            // An entry whose key comes back null is skipped, so a map holding a null key that was
            // written with size 2 reads back with only 1 entry.
            if(name != null) {
                DGs.put(name, value);
            }
        }
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances, and arrays of them,
     * from a parcel.
     */
    public static final Creator<PassportDetail> CREATOR = new Creator<PassportDetail>() {
        @Override
        public PassportDetail createFromParcel(Parcel in) {
            return new PassportDetail(in);
        }

        @Override
        public PassportDetail[] newArray(int size) {
            return new PassportDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero marks the content as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: it must match the Parcel constructor field for field,
        // with the DGs count written before its key and value pairs.
        dest.writeString(MRZ);
        dest.writeByte((byte) (IsOldHksarPassport ? 1 : 0));
        dest.writeString(ChipPhoto);
        dest.writeString(DateOfBirth);
        dest.writeString(ExpiryDate);
        dest.writeString(DocumentCode);
        dest.writeString(DocumentNumber);
        dest.writeString(DocumentType);
        dest.writeString(Gender);
        dest.writeString(IssuingState);
        dest.writeString(Nationality);
        dest.writeString(PersonalNumber);
        dest.writeString(Surname);
        dest.writeString(GivenName);
        dest.writeString(PlaceOfBirth);
        dest.writeInt(DGs.size());
        // Pairs are written by index, key first and then value, which is the order the reading
        // loop expects.
        for(int i = 0;i < DGs.size();i++)
        {
            dest.writeString(DGs.keyAt(i));
            dest.writeString(DGs.valueAt(i));
        }
    }

    public String getMRZ()
    {
        return MRZ;
    }

    public String getChipPhoto()
    {
        return ChipPhoto;
    }

    public String getDateOfBirth()
    {
        return  DateOfBirth;
    }

    public String getExpiryDate()
    {
        return  ExpiryDate;
    }

    public String getDocumentCode()
    {
        return DocumentCode;
    }

    public String getDocumentNumber()
    {
        return DocumentNumber;
    }

    public String getDocumentType()
    {
        return DocumentType;
    }

    public String getGender()
    {
        return Gender;
    }

    public String getIssuingState()
    {
        return IssuingState;
    }

    public String getNationality()
    {
        return Nationality;
    }

    public boolean getIsOldHksarPassport()
    {
        return IsOldHksarPassport;
    }

    public String getPersonalNumber()
    {
        return  PersonalNumber;
    }

    public String getSurname()
    {
        return  Surname;
    }

    public String getGivenName()
    {
        return  GivenName;
    }
    public  String getPlaceOfBirth()
    {
        return  PlaceOfBirth;
    }

    public  ArrayMap<String, String> getDGs()
    {
        return  DGs;
    }

    public void setMRZ(String value)
    {
        MRZ = value;
    }

    public void setChipPhoto(String value)
    {
        ChipPhoto = value;
    }

    public void setDateOfBirth(String value)
    {
        DateOfBirth = value;
    }

    public void setExpiryDate(String value)
    {
        ExpiryDate = value;
    }

    public void setDocumentCode(String value)
    {
        DocumentCode = value;
    }

    public void setDocumentNumber(String value)
    {
        DocumentNumber = value;
    }

    public void setDocumentType(String value)
    {
        DocumentType = value;
    }

    public void setGender(String value)
    {
        Gender = value;
    }

    public void setIssuingState(String value)
    {
        IssuingState = value;
    }

    public void setNationality(String value)
    {
        Nationality = value;
    }

    public void setIsOldHksarPassport(boolean value)
    {
        IsOldHksarPassport = value;
    }

    public void setPersonalNumber(String value)
    {
        PersonalNumber = value;
    }

    public void setSurname(String value)
    {
        Surname = value;
    }

    public void setGivenName(String value)
    {
        GivenName = value;
    }

    public  void  setPlaceOfBirth(String value)
    {
        PlaceOfBirth = value;
    }

    public  void  setDGs(ArrayMap<String, String> value)
    {
        // Uses the same null guard as the constructor, so passing null gives an empty map rather
        // than leaving DGs null.
        DGs = (value != null) ? value :  new ArrayMap<String, String>();
    }

    public  String  getDgValue(String key)
    {
        // Returns null both for a missing key and for a key stored with a null value.
        return DGs.get(key);
    }

    public  void  putDgValue(String key, String value)
    {
        // Null keys are refused silently, which matches the parcel reader that drops them; a null
        // value is still stored.
        if(key != null) {
            DGs.put(key, value);
        }
    }
}
