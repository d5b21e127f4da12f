/*
 * Exposes a document-reading result whose values (names, dates, document and passport numbers,
 * issuer codes, counts and flags) live in a native object and are reached from Java through a
 * Djinni proxy. The abstract class declares one get/set pair per field. create() asks native code
 * for a new instance, and CppProxy implements every accessor by passing its stored native handle
 * to a matching private native method. The Java side keeps no field values, so every read and
 * write crosses JNI and sees whatever the native object holds at that moment. A proxy can only be
 * built with a non-zero handle, which its constructor checks once.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.data.IdCaptureDocumentType;
import com.belritra.datacapture.id.data.IdCaptureRegion;
import com.belritra.datacapture.id.data.Sex;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract, so callers depend only on the accessor contract. CppProxy is the one implementation in
 * this file, and instances are obtained from create() rather than from a public constructor.
 */
@DjinniGenerated()
public abstract class NativeMrzResult {

    /**
     * Returns the captured Mrz text as the native side holds it. The matching setter replaces it
     * without any validation in Java.
     */
    public abstract String getCapturedMrz();

    public abstract void setCapturedMrz(String captured_mrz);

    /**
     * Birth, expiry, issue and passport-expiry dates all use NativeDate, so code that handles one
     * date field works for the others.
     */
    public abstract NativeDate getDateOfBirth();

    public abstract void setDateOfBirth(NativeDate date_of_birth);

    public abstract NativeDate getDateOfExpiry();

    public abstract void setDateOfExpiry(NativeDate date_of_expiry);

    /**
     * Document code and document number are separate String fields, and each has its own native
     * getter and setter.
     */
    public abstract String getDocumentCode();

    public abstract void setDocumentCode(String document_code);

    public abstract String getDocumentNumber();

    public abstract void setDocumentNumber(String document_number);

    public abstract String getFirstName();

    public abstract void setFirstName(String first_name);

    /**
     * The issuing country appears twice: as an ISO string here and as an IdCaptureRegion just
     * below. The two setters reach different native calls, and nothing in Java keeps the two forms
     * in step.
     */
    public abstract String getIssuingCountryIso();

    public abstract void setIssuingCountryIso(String issuing_country_iso);

    public abstract IdCaptureRegion getIssuingCountry();

    public abstract void setIssuingCountry(IdCaptureRegion issuing_country);

    public abstract String getLastName();

    public abstract void setLastName(String last_name);

    public abstract String getNationality();

    public abstract void setNationality(String nationality);

    /**
     * Sex also appears twice: as the Sex enum here and as a String in getSex/setSex. Each form has
     * its own native calls, with no conversion between them in Java.
     */
    public abstract Sex getSexType();

    public abstract void setSexType(Sex sex);

    public abstract String getSex();

    public abstract void setSex(String sex);

    public abstract NativeDate getDateOfIssue();

    public abstract void setDateOfIssue(NativeDate date_of_issue);

    public abstract String getAddress();

    public abstract void setAddress(String address);

    public abstract String getFullName();

    public abstract void setFullName(String full_name);

    /**
     * A primitive boolean, so unlike the Integer fields this value can never be null.
     */
    public abstract boolean getNamesAreTruncated();

    public abstract void setNamesAreTruncated(boolean names_are_truncated);

    public abstract String getFullNameSimplifiedChinese();

    public abstract void setFullNameSimplifiedChinese(String full_name_simplified_chinese);

    public abstract IdCaptureDocumentType getDocumentType();

    public abstract void setDocumentType(IdCaptureDocumentType document_type);

    public abstract String getIssuingAuthorityCode();

    public abstract void setIssuingAuthorityCode(String issuing_authority_code);

    /**
     * Integer rather than int, so the value can be null. A caller that unboxes it into an int must
     * check for null first, or it gets a NullPointerException.
     */
    public abstract Integer getOmittedCharacterCountInGbkName();

    public abstract void setOmittedCharacterCountInGbkName(Integer omitted_character_count_in_gbk_name);

    /**
     * getOptional and getOptional1 are two independent text fields, each with its own native
     * accessor pair.
     */
    public abstract String getOptional();

    public abstract void setOptional(String optional);

    public abstract String getOptional1();

    public abstract void setOptional1(String optional_1);

    /**
     * The passport issuer and passport number are kept apart from the issuing-country and
     * document-number fields above, each through its own native calls.
     */
    public abstract String getPassportIssuerIso();

    public abstract void setPassportIssuerIso(String passport_issuer_iso);

    public abstract String getPassportNumber();

    public abstract void setPassportNumber(String passport_number);

    /**
     * Passport expiry is a separate NativeDate from getDateOfExpiry. Writing one goes through a
     * different native setter than the other.
     */
    public abstract NativeDate getPassportDateOfExpiry();

    public abstract void setPassportDateOfExpiry(NativeDate passport_date_of_expiry);

    public abstract String getPersonalIdNumber();

    public abstract void setPersonalIdNumber(String personal_id_number);

    /**
     * Also a boxed Integer, so the same null care on unboxing applies as for the omitted-character
     * count.
     */
    public abstract Integer getRenewalTimes();

    public abstract void setRenewalTimes(Integer renewal_times);

    public abstract Integer getOmittedNameCount();

    public abstract void setOmittedNameCount(Integer omitted_name_count);

    /**
     * Static native factory: the native side builds the object and returns a Java wrapper typed as
     * NativeMrzResult, so callers work with the abstract type.
     */
    public static native NativeMrzResult create();

    /**
     * The Java face of one native object. It holds only the native handle and turns each accessor
     * into a native call that receives that handle.
     */
    @DjinniGenerated()
    public static final class CppProxy extends NativeMrzResult
    {
        /**
         * Opaque handle to the native object. It is final, so a proxy refers to the same native
         * object for its whole life, and it is non-zero once construction succeeds.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so Java code outside this class cannot build a proxy. Native methods such as
         * create() are where instances are obtained.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle cannot address a native object, so it is rejected before the field is
            // assigned or the proxy is registered.
            if (nativeRef == 0L) {
                ErrorReporter.report("nativeRef is zero");
                // throw null raises a NullPointerException, so the zero handle is first reported
                // and then construction aborts, and no half-built proxy is left registered.
                throw null;
            }
            this.nativeRef = nativeRef;
            // Hands the proxy and its handle to NativeObjectManager so the native object's release
            // is tied to this proxy. It must run after nativeRef is set and only for a non-zero
            // handle, which the check above guarantees.
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Static and takes only the handle, so the native object can be freed knowing just the
         * handle, without a live proxy.
         */
        public static native void nativeDestroy(long nativeRef);

        @Override
        public String getCapturedMrz()
        {
            // Each getter passes the stored handle to its native twin and returns the result
            // unchanged. Nothing is cached, so two calls can return different values if the native
            // object changed in between.
            return native_getCapturedMrz(this.nativeRef);
        }
        private native String native_getCapturedMrz(long _nativeRef);

        @Override
        public void setCapturedMrz(String captured_mrz)
        {
            // Setters forward the argument as given, null included. Java does no checking, so any
            // validation happens in native code.
            native_setCapturedMrz(this.nativeRef, captured_mrz);
        }
        private native void native_setCapturedMrz(long _nativeRef, String captured_mrz);

        @Override
        public NativeDate getDateOfBirth()
        {
            // Every call crosses JNI, so a caller reading the same date repeatedly in a loop
            // should keep it in a local variable.
            return native_getDateOfBirth(this.nativeRef);
        }
        private native NativeDate native_getDateOfBirth(long _nativeRef);

        @Override
        public void setDateOfBirth(NativeDate date_of_birth)
        {
            native_setDateOfBirth(this.nativeRef, date_of_birth);
        }
        private native void native_setDateOfBirth(long _nativeRef, NativeDate date_of_birth);

        @Override
        public NativeDate getDateOfExpiry()
        {
            return native_getDateOfExpiry(this.nativeRef);
        }
        private native NativeDate native_getDateOfExpiry(long _nativeRef);

        @Override
        public void setDateOfExpiry(NativeDate date_of_expiry)
        {
            native_setDateOfExpiry(this.nativeRef, date_of_expiry);
        }
        private native void native_setDateOfExpiry(long _nativeRef, NativeDate date_of_expiry);

        @Override
        public String getDocumentCode()
        {
            return native_getDocumentCode(this.nativeRef);
        }
        private native String native_getDocumentCode(long _nativeRef);

        @Override
        public void setDocumentCode(String document_code)
        {
            native_setDocumentCode(this.nativeRef, document_code);
        }
        private native void native_setDocumentCode(long _nativeRef, String document_code);

        @Override
        public String getDocumentNumber()
        {
            return native_getDocumentNumber(this.nativeRef);
        }
        private native String native_getDocumentNumber(long _nativeRef);

        @Override
        public void setDocumentNumber(String document_number)
        {
            native_setDocumentNumber(this.nativeRef, document_number);
        }
        private native void native_setDocumentNumber(long _nativeRef, String document_number);

        @Override
        public String getFirstName()
        {
            return native_getFirstName(this.nativeRef);
        }
        private native String native_getFirstName(long _nativeRef);

        @Override
        public void setFirstName(String first_name)
        {
            native_setFirstName(this.nativeRef, first_name);
        }
        private native void native_setFirstName(long _nativeRef, String first_name);

        @Override
        public String getIssuingCountryIso()
        {
            return native_getIssuingCountryIso(this.nativeRef);
        }
        private native String native_getIssuingCountryIso(long _nativeRef);

        @Override
        public void setIssuingCountryIso(String issuing_country_iso)
        {
            native_setIssuingCountryIso(this.nativeRef, issuing_country_iso);
        }
        private native void native_setIssuingCountryIso(long _nativeRef, String issuing_country_iso);

        @Override
        public IdCaptureRegion getIssuingCountry()
        {
            return native_getIssuingCountry(this.nativeRef);
        }
        private native IdCaptureRegion native_getIssuingCountry(long _nativeRef);

        @Override
        public void setIssuingCountry(IdCaptureRegion issuing_country)
        {
            // Passes the enum straight across. No mapping to or from the ISO string field happens
            // here.
            native_setIssuingCountry(this.nativeRef, issuing_country);
        }
        private native void native_setIssuingCountry(long _nativeRef, IdCaptureRegion issuing_country);

        @Override
        public String getLastName()
        {
            return native_getLastName(this.nativeRef);
        }
        private native String native_getLastName(long _nativeRef);

        @Override
        public void setLastName(String last_name)
        {
            native_setLastName(this.nativeRef, last_name);
        }
        private native void native_setLastName(long _nativeRef, String last_name);

        @Override
        public String getNationality()
        {
            return native_getNationality(this.nativeRef);
        }
        private native String native_getNationality(long _nativeRef);

        @Override
        public void setNationality(String nationality)
        {
            native_setNationality(this.nativeRef, nationality);
        }
        private native void native_setNationality(long _nativeRef, String nationality);

        @Override
        public Sex getSexType()
        {
            return native_getSexType(this.nativeRef);
        }
        private native Sex native_getSexType(long _nativeRef);

        @Override
        public void setSexType(Sex sex)
        {
            // Writes only the enum form of sex. The String form is written separately through
            // setSex.
            native_setSexType(this.nativeRef, sex);
        }
        private native void native_setSexType(long _nativeRef, Sex sex);

        @Override
        public String getSex()
        {
            return native_getSex(this.nativeRef);
        }
        private native String native_getSex(long _nativeRef);

        @Override
        public void setSex(String sex)
        {
            native_setSex(this.nativeRef, sex);
        }
        private native void native_setSex(long _nativeRef, String sex);

        @Override
        public NativeDate getDateOfIssue()
        {
            return native_getDateOfIssue(this.nativeRef);
        }
        private native NativeDate native_getDateOfIssue(long _nativeRef);

        @Override
        public void setDateOfIssue(NativeDate date_of_issue)
        {
            native_setDateOfIssue(this.nativeRef, date_of_issue);
        }
        private native void native_setDateOfIssue(long _nativeRef, NativeDate date_of_issue);

        @Override
        public String getAddress()
        {
            return native_getAddress(this.nativeRef);
        }
        private native String native_getAddress(long _nativeRef);

        @Override
        public void setAddress(String address)
        {
            native_setAddress(this.nativeRef, address);
        }
        private native void native_setAddress(long _nativeRef, String address);

        @Override
        public String getFullName()
        {
            return native_getFullName(this.nativeRef);
        }
        private native String native_getFullName(long _nativeRef);

        @Override
        public void setFullName(String full_name)
        {
            native_setFullName(this.nativeRef, full_name);
        }
        private native void native_setFullName(long _nativeRef, String full_name);

        @Override
        public boolean getNamesAreTruncated()
        {
            // The native method returns a primitive boolean, so this getter cannot yield null.
            return native_getNamesAreTruncated(this.nativeRef);
        }
        private native boolean native_getNamesAreTruncated(long _nativeRef);

        @Override
        public void setNamesAreTruncated(boolean names_are_truncated)
        {
            native_setNamesAreTruncated(this.nativeRef, names_are_truncated);
        }
        private native void native_setNamesAreTruncated(long _nativeRef, boolean names_are_truncated);

        @Override
        public String getFullNameSimplifiedChinese()
        {
            return native_getFullNameSimplifiedChinese(this.nativeRef);
        }
        private native String native_getFullNameSimplifiedChinese(long _nativeRef);

        @Override
        public void setFullNameSimplifiedChinese(String full_name_simplified_chinese)
        {
            native_setFullNameSimplifiedChinese(this.nativeRef, full_name_simplified_chinese);
        }
        private native void native_setFullNameSimplifiedChinese(long _nativeRef, String full_name_simplified_chinese);

        @Override
        public IdCaptureDocumentType getDocumentType()
        {
            return native_getDocumentType(this.nativeRef);
        }
        private native IdCaptureDocumentType native_getDocumentType(long _nativeRef);

        @Override
        public void setDocumentType(IdCaptureDocumentType document_type)
        {
            native_setDocumentType(this.nativeRef, document_type);
        }
        private native void native_setDocumentType(long _nativeRef, IdCaptureDocumentType document_type);

        @Override
        public String getIssuingAuthorityCode()
        {
            return native_getIssuingAuthorityCode(this.nativeRef);
        }
        private native String native_getIssuingAuthorityCode(long _nativeRef);

        @Override
        public void setIssuingAuthorityCode(String issuing_authority_code)
        {
            native_setIssuingAuthorityCode(this.nativeRef, issuing_authority_code);
        }
        private native void native_setIssuingAuthorityCode(long _nativeRef, String issuing_authority_code);

        @Override
        public Integer getOmittedCharacterCountInGbkName()
        {
            // The boxed Integer is returned as the native call gives it. If it is null, the
            // failure happens only when the caller unboxes it.
            return native_getOmittedCharacterCountInGbkName(this.nativeRef);
        }
        private native Integer native_getOmittedCharacterCountInGbkName(long _nativeRef);

        @Override
        public void setOmittedCharacterCountInGbkName(Integer omitted_character_count_in_gbk_name)
        {
            // null may be passed here because the parameter is boxed. What null means is decided
            // by the native side.
            native_setOmittedCharacterCountInGbkName(this.nativeRef, omitted_character_count_in_gbk_name);
        }
        private native void native_setOmittedCharacterCountInGbkName(long _nativeRef, Integer omitted_character_count_in_gbk_name);

        @Override
        public String getOptional()
        {
            return native_getOptional(this.nativeRef);
        }
        private native String native_getOptional(long _nativeRef);

        @Override
        public void setOptional(String optional)
        {
            native_setOptional(this.nativeRef, optional);
        }
        private native void native_setOptional(long _nativeRef, String optional);

        @Override
        public String getOptional1()
        {
            return native_getOptional1(this.nativeRef);
        }
        private native String native_getOptional1(long _nativeRef);

        @Override
        public void setOptional1(String optional_1)
        {
            native_setOptional1(this.nativeRef, optional_1);
        }
        private native void native_setOptional1(long _nativeRef, String optional_1);

        @Override
        public String getPassportIssuerIso()
        {
            return native_getPassportIssuerIso(this.nativeRef);
        }
        private native String native_getPassportIssuerIso(long _nativeRef);

        @Override
        public void setPassportIssuerIso(String passport_issuer_iso)
        {
            native_setPassportIssuerIso(this.nativeRef, passport_issuer_iso);
        }
        private native void native_setPassportIssuerIso(long _nativeRef, String passport_issuer_iso);

        @Override
        public String getPassportNumber()
        {
            return native_getPassportNumber(this.nativeRef);
        }
        private native String native_getPassportNumber(long _nativeRef);

        @Override
        public void setPassportNumber(String passport_number)
        {
            native_setPassportNumber(this.nativeRef, passport_number);
        }
        private native void native_setPassportNumber(long _nativeRef, String passport_number);

        @Override
        public NativeDate getPassportDateOfExpiry()
        {
            return native_getPassportDateOfExpiry(this.nativeRef);
        }
        private native NativeDate native_getPassportDateOfExpiry(long _nativeRef);

        @Override
        public void setPassportDateOfExpiry(NativeDate passport_date_of_expiry)
        {
            // Writes only the passport expiry. The general expiry date is still set through
            // setDateOfExpiry.
            native_setPassportDateOfExpiry(this.nativeRef, passport_date_of_expiry);
        }
        private native void native_setPassportDateOfExpiry(long _nativeRef, NativeDate passport_date_of_expiry);

        @Override
        public String getPersonalIdNumber()
        {
            return native_getPersonalIdNumber(this.nativeRef);
        }
        private native String native_getPersonalIdNumber(long _nativeRef);

        @Override
        public void setPersonalIdNumber(String personal_id_number)
        {
            native_setPersonalIdNumber(this.nativeRef, personal_id_number);
        }
        private native void native_setPersonalIdNumber(long _nativeRef, String personal_id_number);

        @Override
        public Integer getRenewalTimes()
        {
            return native_getRenewalTimes(this.nativeRef);
        }
        private native Integer native_getRenewalTimes(long _nativeRef);

        @Override
        public void setRenewalTimes(Integer renewal_times)
        {
            // Like the other Integer setters, this accepts null as well as any int value, with no
            // range check in Java.
            native_setRenewalTimes(this.nativeRef, renewal_times);
        }
        private native void native_setRenewalTimes(long _nativeRef, Integer renewal_times);

        @Override
        public Integer getOmittedNameCount()
        {
            return native_getOmittedNameCount(this.nativeRef);
        }
        private native Integer native_getOmittedNameCount(long _nativeRef);

        @Override
        public void setOmittedNameCount(Integer omitted_name_count)
        {
            // The last accessor pair. Like all the others it touches no Java state and relies on
            // nativeRef staying valid for the proxy's lifetime.
            native_setOmittedNameCount(this.nativeRef, omitted_name_count);
        }
        private native void native_setOmittedNameCount(long _nativeRef, Integer omitted_name_count);
    }
}
