/*
 * Defines a mutable record of identity-document fields (document numbers, names, addresses, dates,
 * issuing country and jurisdiction, and enum values for sex, document type, subtype and status)
 * whose values are held in native memory rather than in Java fields. The abstract class declares a
 * getter for each field, setters for most of them, a per-field location setter and a native
 * factory. Its nested CppProxy implements every one of these by passing its single native handle,
 * together with any argument, to a matching private native method. The handle is checked for zero
 * and registered with the Djinni object manager at construction, and it is the only data member
 * any of these accessors read.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;
import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.data.CapturedSides;
import com.belritra.datacapture.id.data.IdCaptureDocumentType;
import com.belritra.datacapture.id.data.IdCaptureRegion;
import com.belritra.datacapture.id.data.IdSide;
import com.belritra.datacapture.id.data.RegionSpecificSubtype;
import com.belritra.datacapture.id.data.Sex;
import com.belritra.datacapture.id.data.UsRealIdStatus;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract contract for the record: callers program against these signatures, while the shown
 * implementation, CppProxy, forwards every call to native code, so nothing declared here stores a
 * value in Java.
 */
@DjinniGenerated
public abstract class NativeVizResult {
    /**
     * Getters come first and, in CppProxy, each one crosses into native code on every call;
     * nothing is cached in Java, so two successive calls each read the native record at the time
     * of the call.
     */
    public abstract String getDocumentNumber();

    /**
     * Sex-typed counterpart of the String-returning getSex further down; the two are separate
     * accessors backed by separate native methods.
     */
    public abstract Sex getSexType();

    public abstract RegionSpecificSubtype getDocumentSubtype();

    public abstract IdCaptureDocumentType getDocumentType();

    /**
     * Plain boolean, so unlike the object-returning getters it cannot signal an absent value with
     * null.
     */
    public abstract boolean getIsBackSideCaptureSupported();

    /**
     * Returns a nested native-backed object type, so the driving-licence data travels across the
     * native boundary as a whole object rather than as individual strings.
     */
    public abstract NativeDrivingLicenseDetails getDrivingLicenseDetails();

    public abstract CapturedSides getCapturedSides();

    /**
     * All three dates share the NativeDate type, which comes from the core date module rather than
     * from this package.
     */
    public abstract NativeDate getDateOfIssue();

    public abstract NativeDate getDateOfBirth();

    public abstract NativeDate getDateOfExpiry();

    public abstract String getFirstName();

    public abstract String getLastName();

    public abstract String getSecondaryLastName();

    public abstract String getFullName();

    public abstract String getAddress();

    public abstract String getAdditionalAddressInformation();

    public abstract String getVehicleOwner();

    public abstract String getIssuingAuthority();

    public abstract String getAdditionalNameInformation();

    public abstract String getDocumentAdditionalNumber();

    /**
     * Country is offered both as an IdCaptureRegion value here and as a String code through
     * getIssuingCountryIso; they are distinct accessors and distinct native calls.
     */
    public abstract IdCaptureRegion getIssuingCountry();

    public abstract String getIssuingCountryIso();

    /**
     * Jurisdiction is likewise exposed as a name and as a separate ISO-named String accessor.
     */
    public abstract String getIssuingJurisdiction();

    public abstract String getIssuingJurisdictionIso();

    public abstract String getNationality();

    public abstract String getPlaceOfBirth();

    /**
     * String form of the holder's sex, read independently of the Sex enum returned by getSexType.
     */
    public abstract String getSex();

    public abstract UsRealIdStatus getUsRealIdStatus();

    public abstract String getBloodType();

    public abstract String getEmployer();

    public abstract String getFathersName();

    public abstract String getMothersName();

    public abstract String getMaritalStatus();

    public abstract String getProfession();

    public abstract String getReligion();

    public abstract String getResidentialStatus();

    public abstract String getPersonalIdNumber();

    public abstract String getVisaNumber();

    public abstract String getSponsor();

    public abstract String getRace();

    public abstract String getPassportNumber();

    /**
     * Setters mirror the getters; in CppProxy each passes its argument straight to native code
     * without any Java-side check, so nothing here rejects a null or empty value before it crosses
     * the boundary.
     */
    public abstract void setDocumentNumber(String p0);

    public abstract void setSexType(Sex val);

    public abstract void setDocumentSubtype(RegionSpecificSubtype val);

    public abstract void setDocumentType(IdCaptureDocumentType val);

    /**
     * Takes a primitive boolean, so this field can never be set to null from Java.
     */
    public abstract void setIsBackSideCaptureSupported(boolean val);

    public abstract void setDrivingLicenseDetails(NativeDrivingLicenseDetails p0);

    public abstract void setCapturedSides(CapturedSides p0);

    public abstract void setDateOfIssue(NativeDate p0);

    public abstract void setDateOfBirth(NativeDate p0);

    public abstract void setDateOfExpiry(NativeDate p0);

    public abstract void setFirstName(String p0);

    public abstract void setLastName(String p0);

    public abstract void setSecondaryLastName(String p0);

    public abstract void setFullName(String p0);

    public abstract void setAddress(String p0);

    public abstract void setAdditionalAddressInformation(String p0);

    public abstract void setVehicleOwner(String p0);

    public abstract void setIssuingAuthority(String p0);

    public abstract void setAdditionalNameInformation(String p0);

    public abstract void setDocumentAdditionalNumber(String p0);

    /**
     * Country setter takes the IdCaptureRegion value, while the ISO code is set separately through
     * setIssuingCountryIso.
     */
    public abstract void setIssuingCountry(IdCaptureRegion p0);

    public abstract void setIssuingCountryIso(String p0);

    public abstract void setIssuingJurisdiction(String p0);

    public abstract void setNationality(String p0);

    public abstract void setPlaceOfBirth(String p0);

    /**
     * Sets only the String form; setSexType is the separate setter for the enum form.
     */
    public abstract void setSex(String p0);

    public abstract void setUsRealIdStatus(UsRealIdStatus val);

    public abstract void setBloodType(String p0);

    public abstract void setEmployer(String p0);

    public abstract void setFathersName(String p0);

    public abstract void setMothersName(String p0);

    public abstract void setMaritalStatus(String p0);

    public abstract void setProfession(String p0);

    public abstract void setReligion(String p0);

    public abstract void setResidentialStatus(String p0);

    public abstract void setPersonalIdNumber(String p0);

    public abstract void setVisaNumber(String p0);

    public abstract void setSponsor(String p0);

    public abstract void setRace(String p0);

    public abstract void setPassportNumber(String p0);

    /**
     * Unlike the field setters, this takes three values: a String p0, a Quadrilateral p1 and an
     * IdSide p2, all forwarded together in one native call, so p0 selects which entry the geometry
     * and side apply to.
     */
    public abstract void setFieldLocation(String p0, Quadrilateral p1, IdSide p2);

    /**
     * Static factory implemented in native code; it takes no arguments and its returned instance
     * is produced on the native side.
     */
    public static native NativeVizResult create();

    @DjinniGenerated
    public static final class CppProxy extends com.belritra.datacapture.id.internal.module.data.NativeVizResult {
        /**
         * Opaque handle to the native object, set once in the constructor and passed as the first
         * argument to every native accessor; final, so one proxy always refers to the same native
         * object.
         */
        private final long nativeRef;

        /**
         * Atomic flag created as false; the shown members never read or change it.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so no Java code outside this class can construct a proxy; callers obtain
         * instances through returned values such as create().
         */
        private CppProxy(long nativeRef) {
            // A zero handle is rejected before it is stored, so every proxy that finishes
            // construction carries a nonzero handle.
            if (nativeRef == 0) {
                // The error is reported first so the failure is recorded before the exception
                // unwinds the constructor.
                ErrorReporter.report("nativeRef is zero");
                // Throwing null raises a NullPointerException, which aborts construction; no proxy
                // object escapes with the zero handle.
                throw null;
            }
            this.nativeRef = nativeRef;
            // Registration happens only after the zero check and after the field is assigned, so
            // the object manager only ever sees a valid handle, and the native object's release is
            // tied to this proxy's lifetime through the Djinni object manager.
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Each native getter takes the handle explicitly as a long rather than reading the field
         * itself, which keeps the native side independent of this class's field layout.
         */
        private native String native_getDocumentNumber(long _nativeRef);

        @Override
        public String getDocumentNumber() {
            return native_getDocumentNumber(this.nativeRef);
        }

        private native Sex native_getSexType(long _nativeRef);

        /**
         * Returns the enum as produced natively; Java does no mapping from the String sex value
         * here.
         */
        @Override
        public Sex getSexType() {
            return native_getSexType(this.nativeRef);
        }

        private native RegionSpecificSubtype native_getDocumentSubtype(long _nativeRef);

        @Override
        public RegionSpecificSubtype getDocumentSubtype() {
            return native_getDocumentSubtype(this.nativeRef);
        }

        private native IdCaptureDocumentType native_getDocumentType(long _nativeRef);

        @Override
        public IdCaptureDocumentType getDocumentType() {
            return native_getDocumentType(this.nativeRef);
        }

        private native boolean native_getIsBackSideCaptureSupported(long _nativeRef);

        /**
         * Boolean result crosses the boundary as a primitive, so there is no boxing or null case.
         */
        @Override
        public boolean getIsBackSideCaptureSupported() {
            return native_getIsBackSideCaptureSupported(this.nativeRef);
        }

        private native NativeDrivingLicenseDetails native_getDrivingLicenseDetails(long _nativeRef);

        /**
         * The returned details object comes straight from native code; this proxy does not keep a
         * reference to it.
         */
        @Override
        public NativeDrivingLicenseDetails getDrivingLicenseDetails() {
            return native_getDrivingLicenseDetails(this.nativeRef);
        }

        private native CapturedSides native_getCapturedSides(long _nativeRef);

        @Override
        public CapturedSides getCapturedSides() {
            return native_getCapturedSides(this.nativeRef);
        }

        private native NativeDate native_getDateOfIssue(long _nativeRef);

        /**
         * Date of issue, birth and expiry each go through their own native method, so reading all
         * three takes three separate native calls.
         */
        @Override
        public NativeDate getDateOfIssue() {
            return native_getDateOfIssue(this.nativeRef);
        }

        private native NativeDate native_getDateOfBirth(long _nativeRef);

        @Override
        public NativeDate getDateOfBirth() {
            return native_getDateOfBirth(this.nativeRef);
        }

        private native NativeDate native_getDateOfExpiry(long _nativeRef);

        @Override
        public NativeDate getDateOfExpiry() {
            return native_getDateOfExpiry(this.nativeRef);
        }

        private native String native_getFirstName(long _nativeRef);

        @Override
        public String getFirstName() {
            return native_getFirstName(this.nativeRef);
        }

        private native String native_getLastName(long _nativeRef);

        @Override
        public String getLastName() {
            return native_getLastName(this.nativeRef);
        }

        private native String native_getSecondaryLastName(long _nativeRef);

        @Override
        public String getSecondaryLastName() {
            return native_getSecondaryLastName(this.nativeRef);
        }

        private native String native_getFullName(long _nativeRef);

        /**
         * Full name is read through its own native method, separately from the first, last and
         * secondary last name getters.
         */
        @Override
        public String getFullName() {
            return native_getFullName(this.nativeRef);
        }

        private native String native_getAddress(long _nativeRef);

        @Override
        public String getAddress() {
            return native_getAddress(this.nativeRef);
        }

        private native String native_getAdditionalAddressInformation(long _nativeRef);

        @Override
        public String getAdditionalAddressInformation() {
            return native_getAdditionalAddressInformation(this.nativeRef);
        }

        private native String native_getVehicleOwner(long _nativeRef);

        @Override
        public String getVehicleOwner() {
            return native_getVehicleOwner(this.nativeRef);
        }

        private native String native_getIssuingAuthority(long _nativeRef);

        @Override
        public String getIssuingAuthority() {
            return native_getIssuingAuthority(this.nativeRef);
        }

        private native String native_getAdditionalNameInformation(long _nativeRef);

        @Override
        public String getAdditionalNameInformation() {
            return native_getAdditionalNameInformation(this.nativeRef);
        }

        private native String native_getDocumentAdditionalNumber(long _nativeRef);

        @Override
        public String getDocumentAdditionalNumber() {
            return native_getDocumentAdditionalNumber(this.nativeRef);
        }

        private native IdCaptureRegion native_getIssuingCountry(long _nativeRef);

        /**
         * Region value is returned as produced natively; the matching ISO String is a separate
         * call just below.
         */
        @Override
        public IdCaptureRegion getIssuingCountry() {
            return native_getIssuingCountry(this.nativeRef);
        }

        private native String native_getIssuingCountryIso(long _nativeRef);

        @Override
        public String getIssuingCountryIso() {
            return native_getIssuingCountryIso(this.nativeRef);
        }

        private native String native_getIssuingJurisdiction(long _nativeRef);

        @Override
        public String getIssuingJurisdiction() {
            return native_getIssuingJurisdiction(this.nativeRef);
        }

        private native String native_getIssuingJurisdictionIso(long _nativeRef);

        /**
         * This getter has a native method of its own, like every other getter in the proxy.
         */
        @Override
        public String getIssuingJurisdictionIso() {
            return native_getIssuingJurisdictionIso(this.nativeRef);
        }

        private native String native_getNationality(long _nativeRef);

        @Override
        public String getNationality() {
            return native_getNationality(this.nativeRef);
        }

        private native String native_getPlaceOfBirth(long _nativeRef);

        @Override
        public String getPlaceOfBirth() {
            return native_getPlaceOfBirth(this.nativeRef);
        }

        private native String native_getSex(long _nativeRef);

        /**
         * Separate native call from getSexType, so code needing both values makes two crossings.
         */
        @Override
        public String getSex() {
            return native_getSex(this.nativeRef);
        }

        private native UsRealIdStatus native_getUsRealIdStatus(long _nativeRef);

        @Override
        public UsRealIdStatus getUsRealIdStatus() {
            return native_getUsRealIdStatus(this.nativeRef);
        }

        private native String native_getBloodType(long _nativeRef);

        @Override
        public String getBloodType() {
            return native_getBloodType(this.nativeRef);
        }

        private native String native_getEmployer(long _nativeRef);

        @Override
        public String getEmployer() {
            return native_getEmployer(this.nativeRef);
        }

        private native String native_getFathersName(long _nativeRef);

        @Override
        public String getFathersName() {
            return native_getFathersName(this.nativeRef);
        }

        private native String native_getMothersName(long _nativeRef);

        @Override
        public String getMothersName() {
            return native_getMothersName(this.nativeRef);
        }

        private native String native_getMaritalStatus(long _nativeRef);

        @Override
        public String getMaritalStatus() {
            return native_getMaritalStatus(this.nativeRef);
        }

        private native String native_getProfession(long _nativeRef);

        @Override
        public String getProfession() {
            return native_getProfession(this.nativeRef);
        }

        private native String native_getReligion(long _nativeRef);

        @Override
        public String getReligion() {
            return native_getReligion(this.nativeRef);
        }

        private native String native_getResidentialStatus(long _nativeRef);

        @Override
        public String getResidentialStatus() {
            return native_getResidentialStatus(this.nativeRef);
        }

        private native String native_getPersonalIdNumber(long _nativeRef);

        @Override
        public String getPersonalIdNumber() {
            // Personal id number, visa number and passport number are each separate native fields
            // with their own getters.
            return native_getPersonalIdNumber(this.nativeRef);
        }

        private native String native_getVisaNumber(long _nativeRef);

        @Override
        public String getVisaNumber() {
            return native_getVisaNumber(this.nativeRef);
        }

        private native String native_getSponsor(long _nativeRef);

        @Override
        public String getSponsor() {
            return native_getSponsor(this.nativeRef);
        }

        private native String native_getRace(long _nativeRef);

        @Override
        public String getRace() {
            return native_getRace(this.nativeRef);
        }

        private native String native_getPassportNumber(long _nativeRef);

        @Override
        public String getPassportNumber() {
            return native_getPassportNumber(this.nativeRef);
        }

        /**
         * Setter natives take the handle first and the new value second, the same handle-first
         * convention as the getters.
         */
        private native void native_setDocumentNumber(long _nativeRef, String p0);

        /**
         * The argument is forwarded unchanged; any validation or conversion of the document number
         * happens only on the native side.
         */
        @Override
        public void setDocumentNumber(String p0) {
            native_setDocumentNumber(this.nativeRef, p0);
        }

        private native void native_setSexType(long _nativeRef, Sex val);

        @Override
        public void setSexType(Sex val) {
            native_setSexType(this.nativeRef, val);
        }

        private native void native_setDocumentSubtype(long _nativeRef, RegionSpecificSubtype val);

        @Override
        public void setDocumentSubtype(RegionSpecificSubtype val) {
            native_setDocumentSubtype(this.nativeRef, val);
        }

        private native void native_setDocumentType(long _nativeRef, IdCaptureDocumentType val);

        @Override
        public void setDocumentType(IdCaptureDocumentType val) {
            native_setDocumentType(this.nativeRef, val);
        }

        private native void native_setIsBackSideCaptureSupported(long _nativeRef, boolean val);

        /**
         * Primitive boolean argument, so there is no null case for this setter.
         */
        @Override
        public void setIsBackSideCaptureSupported(boolean val) {
            native_setIsBackSideCaptureSupported(this.nativeRef, val);
        }

        private native void native_setDrivingLicenseDetails(long _nativeRef, NativeDrivingLicenseDetails p0);

        /**
         * Passes the details object reference to native code; this proxy keeps no Java reference
         * to it after the call returns.
         */
        @Override
        public void setDrivingLicenseDetails(NativeDrivingLicenseDetails p0) {
            native_setDrivingLicenseDetails(this.nativeRef, p0);
        }

        private native void native_setCapturedSides(long _nativeRef, CapturedSides p0);

        @Override
        public void setCapturedSides(CapturedSides p0) {
            native_setCapturedSides(this.nativeRef, p0);
        }

        private native void native_setDateOfIssue(long _nativeRef, NativeDate p0);

        /**
         * Dates are passed as NativeDate objects as they stand; the proxy builds or checks nothing
         * before the call.
         */
        @Override
        public void setDateOfIssue(NativeDate p0) {
            native_setDateOfIssue(this.nativeRef, p0);
        }

        private native void native_setDateOfBirth(long _nativeRef, NativeDate p0);

        @Override
        public void setDateOfBirth(NativeDate p0) {
            native_setDateOfBirth(this.nativeRef, p0);
        }

        private native void native_setDateOfExpiry(long _nativeRef, NativeDate p0);

        @Override
        public void setDateOfExpiry(NativeDate p0) {
            native_setDateOfExpiry(this.nativeRef, p0);
        }

        private native void native_setFirstName(long _nativeRef, String p0);

        @Override
        public void setFirstName(String p0) {
            native_setFirstName(this.nativeRef, p0);
        }

        private native void native_setLastName(long _nativeRef, String p0);

        @Override
        public void setLastName(String p0) {
            native_setLastName(this.nativeRef, p0);
        }

        private native void native_setSecondaryLastName(long _nativeRef, String p0);

        @Override
        public void setSecondaryLastName(String p0) {
            native_setSecondaryLastName(this.nativeRef, p0);
        }

        private native void native_setFullName(long _nativeRef, String p0);

        @Override
        public void setFullName(String p0) {
            native_setFullName(this.nativeRef, p0);
        }

        private native void native_setAddress(long _nativeRef, String p0);

        @Override
        public void setAddress(String p0) {
            native_setAddress(this.nativeRef, p0);
        }

        private native void native_setAdditionalAddressInformation(long _nativeRef, String p0);

        @Override
        public void setAdditionalAddressInformation(String p0) {
            native_setAdditionalAddressInformation(this.nativeRef, p0);
        }

        private native void native_setVehicleOwner(long _nativeRef, String p0);

        @Override
        public void setVehicleOwner(String p0) {
            native_setVehicleOwner(this.nativeRef, p0);
        }

        private native void native_setIssuingAuthority(long _nativeRef, String p0);

        @Override
        public void setIssuingAuthority(String p0) {
            native_setIssuingAuthority(this.nativeRef, p0);
        }

        private native void native_setAdditionalNameInformation(long _nativeRef, String p0);

        @Override
        public void setAdditionalNameInformation(String p0) {
            native_setAdditionalNameInformation(this.nativeRef, p0);
        }

        private native void native_setDocumentAdditionalNumber(long _nativeRef, String p0);

        @Override
        public void setDocumentAdditionalNumber(String p0) {
            native_setDocumentAdditionalNumber(this.nativeRef, p0);
        }

        private native void native_setIssuingCountry(long _nativeRef, IdCaptureRegion p0);

        /**
         * Region argument is forwarded as is; setting it through the proxy does not touch the ISO
         * String field on the Java side.
         */
        @Override
        public void setIssuingCountry(IdCaptureRegion p0) {
            native_setIssuingCountry(this.nativeRef, p0);
        }

        private native void native_setIssuingCountryIso(long _nativeRef, String p0);

        @Override
        public void setIssuingCountryIso(String p0) {
            native_setIssuingCountryIso(this.nativeRef, p0);
        }

        private native void native_setIssuingJurisdiction(long _nativeRef, String p0);

        @Override
        public void setIssuingJurisdiction(String p0) {
            native_setIssuingJurisdiction(this.nativeRef, p0);
        }

        private native void native_setNationality(long _nativeRef, String p0);

        @Override
        public void setNationality(String p0) {
            native_setNationality(this.nativeRef, p0);
        }

        private native void native_setPlaceOfBirth(long _nativeRef, String p0);

        @Override
        public void setPlaceOfBirth(String p0) {
            native_setPlaceOfBirth(this.nativeRef, p0);
        }

        private native void native_setSex(long _nativeRef, String p0);

        /**
         * Sets the String sex value only; the enum value changes only through setSexType from
         * Java.
         */
        @Override
        public void setSex(String p0) {
            native_setSex(this.nativeRef, p0);
        }

        private native void native_setUsRealIdStatus(long _nativeRef, UsRealIdStatus val);

        @Override
        public void setUsRealIdStatus(UsRealIdStatus val) {
            native_setUsRealIdStatus(this.nativeRef, val);
        }

        private native void native_setBloodType(long _nativeRef, String p0);

        @Override
        public void setBloodType(String p0) {
            native_setBloodType(this.nativeRef, p0);
        }

        private native void native_setEmployer(long _nativeRef, String p0);

        @Override
        public void setEmployer(String p0) {
            native_setEmployer(this.nativeRef, p0);
        }

        private native void native_setFathersName(long _nativeRef, String p0);

        @Override
        public void setFathersName(String p0) {
            native_setFathersName(this.nativeRef, p0);
        }

        private native void native_setMothersName(long _nativeRef, String p0);

        @Override
        public void setMothersName(String p0) {
            native_setMothersName(this.nativeRef, p0);
        }

        private native void native_setMaritalStatus(long _nativeRef, String p0);

        @Override
        public void setMaritalStatus(String p0) {
            native_setMaritalStatus(this.nativeRef, p0);
        }

        private native void native_setProfession(long _nativeRef, String p0);

        @Override
        public void setProfession(String p0) {
            native_setProfession(this.nativeRef, p0);
        }

        private native void native_setReligion(long _nativeRef, String p0);

        @Override
        public void setReligion(String p0) {
            native_setReligion(this.nativeRef, p0);
        }

        private native void native_setResidentialStatus(long _nativeRef, String p0);

        @Override
        public void setResidentialStatus(String p0) {
            native_setResidentialStatus(this.nativeRef, p0);
        }

        private native void native_setPersonalIdNumber(long _nativeRef, String p0);

        @Override
        public void setPersonalIdNumber(String p0) {
            native_setPersonalIdNumber(this.nativeRef, p0);
        }

        private native void native_setVisaNumber(long _nativeRef, String p0);

        @Override
        public void setVisaNumber(String p0) {
            native_setVisaNumber(this.nativeRef, p0);
        }

        private native void native_setSponsor(long _nativeRef, String p0);

        @Override
        public void setSponsor(String p0) {
            native_setSponsor(this.nativeRef, p0);
        }

        private native void native_setRace(long _nativeRef, String p0);

        @Override
        public void setRace(String p0) {
            native_setRace(this.nativeRef, p0);
        }

        private native void native_setPassportNumber(long _nativeRef, String p0);

        /**
         * Last of the single-value setters; like the rest it holds no Java state, so its effect
         * can only be observed through the native-backed getters.
         */
        @Override
        public void setPassportNumber(String p0) {
            native_setPassportNumber(this.nativeRef, p0);
        }

        /**
         * Override of the three-argument location setter; unlike the other proxy methods, its
         * native declaration follows the method, which Java allows since member order does not
         * affect resolution.
         */
        @Override
        public void setFieldLocation(String p0, Quadrilateral p1, IdSide p2)
        {
            // All three arguments go to native code in one call after the handle, so the key, the
            // quadrilateral and the side are delivered together.
            native_setFieldLocation(this.nativeRef, p0, p1, p2);
        }

        /**
         * Native counterpart taking the handle plus the three location values, in the same order
         * as the public method's parameters.
         */
        private native void native_setFieldLocation(long _nativeRef, String p0, Quadrilateral p1, IdSide p2);

        /**
         * Static and keyed only by the raw long, so the native object can be destroyed given just
         * the handle value, without a live proxy instance.
         */
        public static native void nativeDestroy(long nativeRef);
    }
}
