/*
 * Carries the fields read from a mobile document in a native object behind a Java proxy: names,
 * dates, numbers, physical traits, residence, driving-licence categories and a portrait. create()
 * builds the native record. Every getter and setter on CppProxy forwards the stored handle, plus
 * any new value, to a matching private native method. No field is held in Java, so each read goes
 * to the native object and each write reaches it at once. Age has a getter but no setter. Sex is
 * exposed both as text and as a Sex value, and each has its own setter.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.data.Sex;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeMobileDocumentResult {
    public abstract String getAddress();

    public abstract String getAdministrativeNumber();

    /**
     * Boxed Integer, so unboxing without a null check can throw. There is no setAge among the
     * setters, so age can only be read here.
     */
    public abstract Integer getAge();

    public abstract String getBirthPlace();

    public abstract NativeDate getDateOfBirth();

    public abstract NativeDate getDateOfExpiry();

    public abstract NativeDate getDateOfIssue();

    public abstract String getDocumentNumber();

    /**
     * The signature uses ArrayList rather than List, so overrides and callers are tied to that
     * concrete type.
     */
    public abstract ArrayList<NativeDrivingLicenseCategory> getDrivingLicenseCategories();

    public abstract String getEyeColor();

    public abstract String getFirstName();

    public abstract String getFullName();

    public abstract String getHairColor();

    /**
     * Boxed like getAge and getWeight. This class fixes no unit for the number.
     */
    public abstract Integer getHeight();

    public abstract String getIssuingAuthority();

    public abstract String getIssuingCountryIso();

    public abstract String getIssuingJurisdictionIso();

    public abstract String getLastName();

    public abstract String getNationality();

    /**
     * The byte layout is not defined in Java. The caller gets whatever the native record returns.
     */
    public abstract byte[] getPortrait();

    public abstract String getResidentCity();

    public abstract String getResidentCountry();

    /**
     * This is the text form. getSexType returns the Sex enum. The two have separate setters, and
     * nothing in this class keeps them in step.
     */
    public abstract String getSex();

    public abstract Sex getSexType();

    public abstract Integer getWeight();

    public abstract void setAddress(String address);

    public abstract void setAdministrativeNumber(String administrativeNumber);

    public abstract void setBirthPlace(String birthPlace);

    public abstract void setDateOfBirth(NativeDate dateOfBirth);

    public abstract void setDateOfExpiry(NativeDate dateOfExpiry);

    public abstract void setDateOfIssue(NativeDate dateOfIssue);

    public abstract void setDocumentNumber(String documentNumber);

    public abstract void setDrivingLicenseCategories(ArrayList<NativeDrivingLicenseCategory> categories);

    public abstract void setEyeColor(String eyeColor);

    public abstract void setFirstName(String firstName);

    public abstract void setFullName(String fullName);

    public abstract void setHairColor(String hairColor);

    /**
     * Because the parameter is boxed, a null can be passed through to native code.
     */
    public abstract void setHeight(Integer height);

    public abstract void setIssuingAuthority(String issuingAuthority);

    public abstract void setIssuingCountryIso(String issuingCountryIso);

    public abstract void setIssuingJurisdictionIso(String issuingJurisdictionIso);

    public abstract void setLastName(String lastName);

    public abstract void setNationality(String nationality);

    public abstract void setPortrait(byte[] portrait);

    public abstract void setResidentCity(String residentCity);

    public abstract void setResidentCountry(String residentCountry);

    /**
     * This sets only the text form. It does not call setSexType, so callers who need both forms to
     * match must set each one.
     */
    public abstract void setSex(String sex);

    public abstract void setSexType(Sex sexType);

    public abstract void setWeight(Integer weight);

    /**
     * The native factory. It is the only way shown to obtain an instance, since the CppProxy
     * constructor is private.
     */
    public static native NativeMobileDocumentResult create();

    @DjinniGenerated
    public static final class CppProxy extends NativeMobileDocumentResult {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        /**
         * A zero handle is refused before it is stored. throw null raises a NullPointerException,
         * so no proxy is ever left holding a zero handle, even if fail returns.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            // Registration links the release of the native record to this proxy, through the
            // static nativeDestroy hook.
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public String getAddress() {
            // Like every accessor below, this forwards only the handle. The native side does all
            // storage and lookup.
            return native_getAddress(this.nativeRef);
        }

        @Override
        public String getAdministrativeNumber() {
            return native_getAdministrativeNumber(this.nativeRef);
        }

        @Override
        public Integer getAge() {
            // The native Integer is returned unchanged, so a null from native code reaches the
            // caller as null.
            return native_getAge(this.nativeRef);
        }

        @Override
        public String getBirthPlace() {
            return native_getBirthPlace(this.nativeRef);
        }

        @Override
        public NativeDate getDateOfBirth() {
            return native_getDateOfBirth(this.nativeRef);
        }

        @Override
        public NativeDate getDateOfExpiry() {
            return native_getDateOfExpiry(this.nativeRef);
        }

        @Override
        public NativeDate getDateOfIssue() {
            return native_getDateOfIssue(this.nativeRef);
        }

        @Override
        public String getDocumentNumber() {
            return native_getDocumentNumber(this.nativeRef);
        }

        @Override
        public ArrayList<NativeDrivingLicenseCategory> getDrivingLicenseCategories() {
            // The list comes straight from the native call. This proxy does not wrap it or copy
            // it.
            return native_getDrivingLicenseCategories(this.nativeRef);
        }

        @Override
        public String getEyeColor() {
            return native_getEyeColor(this.nativeRef);
        }

        @Override
        public String getFirstName() {
            return native_getFirstName(this.nativeRef);
        }

        @Override
        public String getFullName() {
            return native_getFullName(this.nativeRef);
        }

        @Override
        public String getHairColor() {
            return native_getHairColor(this.nativeRef);
        }

        @Override
        public Integer getHeight() {
            return native_getHeight(this.nativeRef);
        }

        @Override
        public String getIssuingAuthority() {
            return native_getIssuingAuthority(this.nativeRef);
        }

        @Override
        public String getIssuingCountryIso() {
            return native_getIssuingCountryIso(this.nativeRef);
        }

        @Override
        public String getIssuingJurisdictionIso() {
            return native_getIssuingJurisdictionIso(this.nativeRef);
        }

        @Override
        public String getLastName() {
            return native_getLastName(this.nativeRef);
        }

        @Override
        public String getNationality() {
            return native_getNationality(this.nativeRef);
        }

        @Override
        public byte[] getPortrait() {
            // No Java-side buffer is kept. Each call returns the array produced by that native
            // call.
            return native_getPortrait(this.nativeRef);
        }

        @Override
        public String getResidentCity() {
            return native_getResidentCity(this.nativeRef);
        }

        @Override
        public String getResidentCountry() {
            return native_getResidentCountry(this.nativeRef);
        }

        @Override
        public String getSex() {
            return native_getSex(this.nativeRef);
        }

        @Override
        public Sex getSexType() {
            // This is read separately from getSex, so the enum and the text form can differ if
            // they were set differently.
            return native_getSexType(this.nativeRef);
        }

        @Override
        public Integer getWeight() {
            return native_getWeight(this.nativeRef);
        }

        @Override
        public void setAddress(String address) {
            // Write-through. The value goes to native code immediately, and there is no Java field
            // to update.
            native_setAddress(this.nativeRef,address);
        }

        @Override
        public void setAdministrativeNumber(String administrativeNumber) {
            native_setAdministrativeNumber(this.nativeRef,administrativeNumber);
        }

        @Override
        public void setBirthPlace(String birthPlace) {
            native_setBirthPlace(this.nativeRef,birthPlace);
        }

        @Override
        public void setDateOfBirth(NativeDate dateOfBirth) {
            native_setDateOfBirth(this.nativeRef,dateOfBirth);
        }

        @Override
        public void setDateOfExpiry(NativeDate dateOfExpiry) {
            native_setDateOfExpiry(this.nativeRef,dateOfExpiry);
        }

        @Override
        public void setDateOfIssue(NativeDate dateOfIssue) {
            native_setDateOfIssue(this.nativeRef,dateOfIssue);
        }

        @Override
        public void setDocumentNumber(String documentNumber) {
            native_setDocumentNumber(this.nativeRef,documentNumber);
        }

        @Override
        public void setDrivingLicenseCategories(ArrayList<NativeDrivingLicenseCategory> categories) {
            // The list is handed to native code as given. No Java copy is taken before the call.
            native_setDrivingLicenseCategories(this.nativeRef,categories);
        }

        @Override
        public void setEyeColor(String eyeColor) {
            native_setEyeColor(this.nativeRef,eyeColor);
        }

        @Override
        public void setFirstName(String firstName) {
            native_setFirstName(this.nativeRef,firstName);
        }

        @Override
        public void setFullName(String fullName) {
            native_setFullName(this.nativeRef,fullName);
        }

        @Override
        public void setHairColor(String hairColor) {
            native_setHairColor(this.nativeRef,hairColor);
        }

        @Override
        public void setHeight(Integer height) {
            // The boxed height is passed unchanged, including null.
            native_setHeight(this.nativeRef,height);
        }

        @Override
        public void setIssuingAuthority(String issuingAuthority) {
            native_setIssuingAuthority(this.nativeRef,issuingAuthority);
        }

        @Override
        public void setIssuingCountryIso(String issuingCountryIso) {
            native_setIssuingCountryIso(this.nativeRef,issuingCountryIso);
        }

        @Override
        public void setIssuingJurisdictionIso(String issuingJurisdictionIso) {
            native_setIssuingJurisdictionIso(this.nativeRef,issuingJurisdictionIso);
        }

        @Override
        public void setLastName(String lastName) {
            native_setLastName(this.nativeRef,lastName);
        }

        @Override
        public void setNationality(String nationality) {
            native_setNationality(this.nativeRef,nationality);
        }

        @Override
        public void setPortrait(byte[] portrait) {
            // The byte array is passed as given, with no Java copy made before the native call.
            native_setPortrait(this.nativeRef,portrait);
        }

        @Override
        public void setResidentCity(String residentCity) {
            native_setResidentCity(this.nativeRef,residentCity);
        }

        @Override
        public void setResidentCountry(String residentCountry) {
            native_setResidentCountry(this.nativeRef,residentCountry);
        }

        @Override
        public void setSex(String sex) {
            native_setSex(this.nativeRef,sex);
        }

        @Override
        public void setSexType(Sex sexType) {
            // This updates only the enum form. The text set by setSex is not touched by this
            // method.
            native_setSexType(this.nativeRef,sexType);
        }

        @Override
        public void setWeight(Integer weight) {
            native_setWeight(this.nativeRef,weight);
        }

        /**
         * A static release hook keyed by the bare handle. It is used on release rather than
         * through an instance method.
         */
        public static native void nativeDestroy(long id);

        /**
         * These private native methods mirror the public accessors one for one. Each takes the
         * handle first, named id here and nativeRef in the methods above it, and setters take the
         * new value second.
         */
        private native String native_getAddress(long id);

        private native String native_getAdministrativeNumber(long id);

        private native Integer native_getAge(long id);

        private native String native_getBirthPlace(long id);

        private native NativeDate native_getDateOfBirth(long id);

        private native NativeDate native_getDateOfExpiry(long id);

        private native NativeDate native_getDateOfIssue(long id);

        private native String native_getDocumentNumber(long id);

        private native ArrayList<NativeDrivingLicenseCategory> native_getDrivingLicenseCategories(long id);

        private native String native_getEyeColor(long id);

        private native String native_getFirstName(long id);

        private native String native_getFullName(long id);

        private native String native_getHairColor(long id);

        private native Integer native_getHeight(long id);

        private native String native_getIssuingAuthority(long id);

        private native String native_getIssuingCountryIso(long id);

        private native String native_getIssuingJurisdictionIso(long id);

        private native String native_getLastName(long id);

        private native String native_getNationality(long id);

        private native byte[] native_getPortrait(long id);

        private native String native_getResidentCity(long id);

        private native String native_getResidentCountry(long id);

        private native String native_getSex(long id);

        private native Sex native_getSexType(long id);

        /**
         * Declared as Integer rather than int, so a missing value can cross the boundary as null.
         */
        private native Integer native_getWeight(long id);

        private native void native_setAddress(long id, String string);

        private native void native_setAdministrativeNumber(long id, String string);

        private native void native_setBirthPlace(long id, String string);

        private native void native_setDateOfBirth(long id, NativeDate nativeDate);

        private native void native_setDateOfExpiry(long id, NativeDate nativeDate);

        private native void native_setDateOfIssue(long id, NativeDate nativeDate);

        private native void native_setDocumentNumber(long id, String string);

        private native void native_setDrivingLicenseCategories(long id, ArrayList<NativeDrivingLicenseCategory> arrayList);

        private native void native_setEyeColor(long id, String string);

        private native void native_setFirstName(long id, String string);

        private native void native_setFullName(long id, String string);

        private native void native_setHairColor(long id, String string);

        private native void native_setHeight(long id, Integer value);

        private native void native_setIssuingAuthority(long id, String string);

        private native void native_setIssuingCountryIso(long id, String string);

        private native void native_setIssuingJurisdictionIso(long id, String string);

        private native void native_setLastName(long id, String string);

        private native void native_setNationality(long id, String string);

        private native void native_setPortrait(long id, byte[] bytes);

        private native void native_setResidentCity(long id, String string);

        private native void native_setResidentCountry(long id, String string);

        private native void native_setSex(long id, String string);

        private native void native_setSexType(long id, Sex sex);

        /**
         * The boxed parameter lets null cross into native code, matching the boxed getter.
         */
        private native void native_setWeight(long id, Integer value);
    }
}
