/*
 * Holds a large set of optional identity-document fields (holder names, dates, codes,
 * measurements, lists, nested records) whose values live in a native object rather than in Java
 * fields. The abstract class fixes the Java-facing surface: nullable getters, nullable setters and
 * a static native factory. The nested CppProxy implements every accessor the same way, by passing
 * its stored native handle, plus any argument, to a matching private native method bound through
 * JNI. No value is cached on the Java side, so every read and write crosses into native code on
 * each call. A proxy accepts only a nonzero handle and registers itself with djinni's
 * NativeObjectManager when it is built.
 */
package com.belritra.datacapture.id.internal.module.data;

import androidx.annotation.Nullable;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.data.IdCaptureDocumentType;
import com.belritra.datacapture.id.data.IdCaptureRegion;
import com.belritra.datacapture.id.data.Sex;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every getter result and every setter argument is marked nullable, so any field may come back as
 * null and null is a legal value to pass in. Boxed Integer and Boolean results throw
 * NullPointerException if auto-unboxed while null. Getters and setters do not pair up one-to-one:
 * document type, issuing country, issuing country ISO and sex type can be set here but have no
 * getter, and isRealId pairs with setIsRealId rather than a get/set pair.
 */
@DjinniGenerated
public abstract class NativeBarcodeResult {
    /**
     * The return type is Integer rather than int so that null can be returned; assign the result
     * to an int only after a null check, because unboxing null throws NullPointerException.
     */
    @Nullable
    public abstract Integer getAamvaVersion();

    /**
     * The address is a single String; this class declares no structured address type, so any split
     * into lines or parts is left to the caller.
     */
    @Nullable
    public abstract String getAddress();

    /**
     * The three alias-name getters each read their own field, and none is derived from another in
     * Java, so any subset of them can be null at the same time.
     */
    @Nullable
    public abstract String getAliasFamilyName();

    @Nullable
    public abstract String getAliasGivenName();

    @Nullable
    public abstract String getAliasSuffixName();

    @Nullable
    public abstract String getBloodType();

    @Nullable
    public abstract String getBranchOfService();

    @Nullable
    public abstract String getCardInstanceIdentifier();

    /**
     * Like every NativeDate getter here, this can return null; call methods on the result only
     * after ruling that out.
     */
    @Nullable
    public abstract NativeDate getCardRevisionDate();

    /**
     * Returns the whole list in one call. Callers should handle both a null result and an empty
     * list, since the type allows either.
     */
    @Nullable
    public abstract ArrayList<String> getCategories();

    /**
     * Effective and expiry dates are separate nullable fields, and this class does not check that
     * one comes before the other; a caller comparing them must handle either being null first.
     */
    @Nullable
    public abstract NativeDate getChampusEffectiveDate();

    @Nullable
    public abstract NativeDate getChampusExpiryDate();

    @Nullable
    public abstract String getCitizenshipStatus();

    /**
     * Code and description getters come in pairs (civilian health care, commissary, direct care,
     * exchange, MWR, relationship, status code). Each half is its own field with its own setter,
     * so a code can be present while its description is null, or the other way round.
     */
    @Nullable
    public abstract String getCivilianHealthCareFlagCode();

    @Nullable
    public abstract String getCivilianHealthCareFlagDescription();

    @Nullable
    public abstract String getCommissaryFlagCode();

    @Nullable
    public abstract String getCommissaryFlagDescription();

    /**
     * Country of birth is exposed twice, as free text and in an ISO form. The class computes
     * neither from the other, so the two values can differ or one can be null.
     */
    @Nullable
    public abstract String getCountryOfBirth();

    @Nullable
    public abstract String getCountryOfBirthIso();

    /**
     * Birth, expiry and issue dates all share the NativeDate type. Compare or format them only
     * after checking each one for null; a missing expiry date, for example, arrives as null rather
     * than as a sentinel date.
     */
    @Nullable
    public abstract NativeDate getDateOfBirth();

    @Nullable
    public abstract NativeDate getDateOfExpiry();

    @Nullable
    public abstract NativeDate getDateOfIssue();

    /**
     * This suffix code is numeric (Integer), unlike most other codes in this class, which are
     * Strings, so it needs a null check before unboxing.
     */
    @Nullable
    public abstract Integer getDeersDependentSuffixCode();

    @Nullable
    public abstract String getDeersDependentSuffixDescription();

    /**
     * Keys and values are Strings. HashMap.get returns null for an absent key, so use containsKey
     * when the caller must tell a missing key apart from other cases.
     */
    @Nullable
    public abstract HashMap<String, String> getDictionary();

    @Nullable
    public abstract String getDirectCareFlagCode();

    @Nullable
    public abstract String getDirectCareFlagDescription();

    @Nullable
    public abstract String getDocumentCopy();

    @Nullable
    public abstract String getDocumentDiscriminatorNumber();

    @Nullable
    public abstract String getDocumentNumber();

    @Nullable
    public abstract String getDriverNamePrefix();

    @Nullable
    public abstract String getDriverNameSuffix();

    /**
     * Restriction data appears in three shapes: this Integer list, a single String restrictions
     * code, and a list of NativeVehicleRestriction records. They are separate fields with no
     * conversion between them in this class.
     */
    @Nullable
    public abstract ArrayList<Integer> getDriverRestrictionCodes();

    @Nullable
    public abstract String getEdiPersonIdentifier();

    @Nullable
    public abstract String getEndorsementsCode();

    @Nullable
    public abstract String getExchangeFlagCode();

    @Nullable
    public abstract String getExchangeFlagDescription();

    @Nullable
    public abstract String getEyeColor();

    /**
     * Returns a boxed Integer; unbox only after a null check.
     */
    @Nullable
    public abstract Integer getFamilySequenceNumber();

    /**
     * First name, first name without middle name, middle name, middle initial, last name and full
     * name are each stored separately. Full name is not assembled from the parts here, so the
     * values can disagree if they are set inconsistently through the setters.
     */
    @Nullable
    public abstract String getFirstName();

    /**
     * Truncation markers are typed as String, not Boolean, so callers read their text rather than
     * testing them as flags.
     */
    @Nullable
    public abstract String getFirstNameTruncation();

    @Nullable
    public abstract String getFirstNameWithoutMiddleName();

    @Nullable
    public abstract String getFormNumber();

    @Nullable
    public abstract String getFullName();

    @Nullable
    public abstract String getGenevaConventionCategory();

    @Nullable
    public abstract String getHairColor();

    /**
     * Height in centimetres and height in inches are independent nullable fields. This class
     * performs no unit conversion, so one can be set while the other is null.
     */
    @Nullable
    public abstract Integer getHeightCm();

    @Nullable
    public abstract Integer getHeightInch();

    @Nullable
    public abstract String getIIN();

    @Nullable
    public abstract String getIdentificationType();

    /**
     * The jurisdiction name and its ISO form come from two separate getters; neither is derived
     * from the other in Java.
     */
    @Nullable
    public abstract String getIssuingJurisdiction();

    @Nullable
    public abstract String getIssuingJurisdictionIso();

    @Nullable
    public abstract String getJpegData();

    /**
     * Three version-like values exist: this Integer, getAamvaVersion (also Integer) and the String
     * getVersion. Each is its own stored field with no relation enforced here.
     */
    @Nullable
    public abstract Integer getJurisdictionVersion();

    @Nullable
    public abstract String getLastName();

    @Nullable
    public abstract String getLastNameTruncation();

    @Nullable
    public abstract String getLicenseCountryOfIssue();

    @Nullable
    public abstract String getMiddleName();

    @Nullable
    public abstract String getMiddleNameTruncation();

    @Nullable
    public abstract String getMwrFlagCode();

    @Nullable
    public abstract String getMwrFlagDescription();

    @Nullable
    public abstract String getNationality();

    @Nullable
    public abstract String getPayGrade();

    @Nullable
    public abstract String getPayPlanCode();

    @Nullable
    public abstract String getPayPlanGradeCode();

    /**
     * Returns a boxed Integer, whereas the matching type-code getter returns a String; unbox only
     * after a null check.
     */
    @Nullable
    public abstract Integer getPersonDesignatorDocument();

    @Nullable
    public abstract String getPersonDesignatorTypeCode();

    @Nullable
    public abstract String getPersonMiddleInitial();

    @Nullable
    public abstract String getPersonalIdNumber();

    @Nullable
    public abstract String getPersonalIdNumberType();

    @Nullable
    public abstract String getPersonnelCategoryCode();

    @Nullable
    public abstract String getPersonnelEntitlementConditionType();

    @Nullable
    public abstract String getPlaceOfBirth();

    /**
     * Returns a nested NativeProfessionalDrivingPermit record, or null. Its own fields are read
     * through that type's accessors, not through this class.
     */
    @Nullable
    public abstract NativeProfessionalDrivingPermit getProfessionalDrivingPermit();

    @Nullable
    public abstract String getRace();

    @Nullable
    public abstract String getRank();

    /**
     * The raw text is kept alongside the parsed fields. Each parsed getter calls its own native
     * method rather than re-parsing this string in Java, so editing the raw data through setters
     * does not change any other getter's Java code path.
     */
    @Nullable
    public abstract String getRawData();

    @Nullable
    public abstract String getRelationshipCode();

    @Nullable
    public abstract String getRelationshipDescription();

    @Nullable
    public abstract String getRestrictionsCode();

    @Nullable
    public abstract String getSecurityCode();

    @Nullable
    public abstract String getServiceCode();

    /**
     * Sex is returned only as a String. setSexType takes the Sex enum, but no getter typed as Sex
     * exists in this class.
     */
    @Nullable
    public abstract String getSex();

    @Nullable
    public abstract String getSponsorFlag();

    @Nullable
    public abstract String getSponsorName();

    @Nullable
    public abstract Integer getSponsorPersonDesignatorIdentifier();

    @Nullable
    public abstract String getStatusCode();

    @Nullable
    public abstract String getStatusCodeDescription();

    @Nullable
    public abstract String getVehicleClass();

    /**
     * Returns a list of nested native-backed records, or null; each element is read through
     * NativeVehicleRestriction's own accessors.
     */
    @Nullable
    public abstract ArrayList<NativeVehicleRestriction> getVehicleRestrictions();

    @Nullable
    public abstract String getVersion();

    /**
     * Kilograms and pounds are independent nullable fields with no conversion in this class, so
     * callers that need one unit must handle the case where only the other is present.
     */
    @Nullable
    public abstract Integer getWeightKg();

    @Nullable
    public abstract Integer getWeightLbs();

    /**
     * Tri-state result: TRUE, FALSE or null. Writing if (r.isRealId()) throws NullPointerException
     * when the value is null, so test with Boolean.TRUE.equals(r.isRealId()) instead.
     */
    @Nullable
    public abstract Boolean isRealId();

    /**
     * Setters accept null and do no validation or normalization in Java. Whatever value is passed,
     * including null, is handed on unchanged.
     */
    public abstract void setAamvaVersion(@Nullable Integer aamvaVersion);

    public abstract void setAddress(@Nullable String address);

    public abstract void setAliasFamilyName(@Nullable String aliasFamilyName);

    public abstract void setAliasGivenName(@Nullable String aliasGivenName);

    public abstract void setAliasSuffixName(@Nullable String aliasSuffixName);

    public abstract void setBloodType(@Nullable String bloodType);

    public abstract void setBranchOfService(@Nullable String branchOfService);

    public abstract void setCardInstanceIdentifier(@Nullable String cardInstanceIdentifier);

    public abstract void setCardRevisionDate(@Nullable NativeDate cardRevisionDate);

    /**
     * Replaces the list as a whole. The class has no method to add or remove single entries, so to
     * change one entry the caller reads the list, builds the new list and sets it back.
     */
    public abstract void setCategories(@Nullable ArrayList<String> categories);

    public abstract void setChampusEffectiveDate(@Nullable NativeDate champusEffectiveDate);

    public abstract void setChampusExpiryDate(@Nullable NativeDate champusExpiryDate);

    public abstract void setCitizenshipStatus(@Nullable String citizenshipStatus);

    public abstract void setCivilianHealthCareFlagCode(@Nullable String civilianHealthCareFlagCode);

    public abstract void setCivilianHealthCareFlagDescription(@Nullable String civilianHealthCareFlagDescription);

    public abstract void setCommissaryFlagCode(@Nullable String commissaryFlagCode);

    public abstract void setCommissaryFlagDescription(@Nullable String commissaryFlagDescription);

    public abstract void setCountryOfBirth(@Nullable String countryOfBirth);

    public abstract void setCountryOfBirthIso(@Nullable String countryOfBirthIso);

    public abstract void setDateOfBirth(@Nullable NativeDate dateOfBirth);

    public abstract void setDateOfExpiry(@Nullable NativeDate dateOfExpiry);

    public abstract void setDateOfIssue(@Nullable NativeDate dateOfIssue);

    public abstract void setDeersDependentSuffixCode(@Nullable Integer deersDependentSuffixCode);

    public abstract void setDeersDependentSuffixDescription(@Nullable String deersDependentSuffixDescription);

    /**
     * Replaces the whole map in one call. The class has no method to add or remove a single key.
     */
    public abstract void setDictionary(@Nullable HashMap<String, String> dictionary);

    public abstract void setDirectCareFlagCode(@Nullable String directCareFlagCode);

    public abstract void setDirectCareFlagDescription(@Nullable String directCareFlagDescription);

    public abstract void setDocumentCopy(@Nullable String documentCopy);

    public abstract void setDocumentDiscriminatorNumber(@Nullable String documentDiscriminatorNumber);

    public abstract void setDocumentNumber(@Nullable String documentNumber);

    /**
     * Takes the public IdCaptureDocumentType enum. There is no matching getter in this class, so
     * the value cannot be read back through NativeBarcodeResult.
     */
    public abstract void setDocumentType(@Nullable IdCaptureDocumentType documentType);

    public abstract void setDriverNamePrefix(@Nullable String driverNamePrefix);

    public abstract void setDriverNameSuffix(@Nullable String driverNameSuffix);

    public abstract void setDriverRestrictionCodes(@Nullable ArrayList<Integer> driverRestrictionCodes);

    public abstract void setEdiPersonIdentifier(@Nullable String ediPersonIdentifier);

    public abstract void setEndorsementsCode(@Nullable String endorsementsCode);

    public abstract void setExchangeFlagCode(@Nullable String exchangeFlagCode);

    public abstract void setExchangeFlagDescription(@Nullable String exchangeFlagDescription);

    public abstract void setEyeColor(@Nullable String eyeColor);

    public abstract void setFamilySequenceNumber(@Nullable Integer familySequenceNumber);

    public abstract void setFirstName(@Nullable String firstName);

    public abstract void setFirstNameTruncation(@Nullable String firstNameTruncation);

    public abstract void setFirstNameWithoutMiddleName(@Nullable String firstNameWithoutMiddleName);

    public abstract void setFormNumber(@Nullable String formNumber);

    public abstract void setFullName(@Nullable String fullName);

    public abstract void setGenevaConventionCategory(@Nullable String genevaConventionCategory);

    public abstract void setHairColor(@Nullable String hairColor);

    /**
     * Setting centimetres does not fill in the inch field in Java. Callers that want both values
     * present must call both setters.
     */
    public abstract void setHeightCm(@Nullable Integer heightCm);

    public abstract void setHeightInch(@Nullable Integer heightInch);

    public abstract void setIIN(@Nullable String iIN);

    public abstract void setIdentificationType(@Nullable String identificationType);

    /**
     * The name differs from the getter: reads use isRealId(), writes use setIsRealId. Passing null
     * stores the third, unknown state alongside TRUE and FALSE.
     */
    public abstract void setIsRealId(@Nullable Boolean isRealId);

    /**
     * Takes an IdCaptureRegion enum and has no getter here. Jurisdiction getters are separate
     * fields and are not fed by this setter in Java.
     */
    public abstract void setIssuingCountry(@Nullable IdCaptureRegion issuingCountry);

    /**
     * The ISO form of the issuing country is set separately from the region enum above, and this
     * class offers no getter for it either; keeping the two consistent is up to the caller.
     */
    public abstract void setIssuingCountryIso(@Nullable String issuingCountryIso);

    public abstract void setIssuingJurisdiction(@Nullable String issuingJurisdiction);

    public abstract void setIssuingJurisdictionIso(@Nullable String issuingJurisdictionIso);

    public abstract void setJpegData(@Nullable String jpegData);

    public abstract void setJurisdictionVersion(@Nullable Integer jurisdictionVersion);

    public abstract void setLastName(@Nullable String lastName);

    public abstract void setLastNameTruncation(@Nullable String lastNameTruncation);

    public abstract void setLicenseCountryOfIssue(@Nullable String licenseCountryOfIssue);

    public abstract void setMiddleName(@Nullable String middleName);

    public abstract void setMiddleNameTruncation(@Nullable String middleNameTruncation);

    public abstract void setMwrFlagCode(@Nullable String mwrFlagCode);

    public abstract void setMwrFlagDescription(@Nullable String mwrFlagDescription);

    public abstract void setNationality(@Nullable String nationality);

    public abstract void setPayGrade(@Nullable String payGrade);

    public abstract void setPayPlanCode(@Nullable String payPlanCode);

    public abstract void setPayPlanGradeCode(@Nullable String payPlanGradeCode);

    public abstract void setPersonDesignatorDocument(@Nullable Integer personDesignatorDocument);

    public abstract void setPersonDesignatorTypeCode(@Nullable String personDesignatorTypeCode);

    public abstract void setPersonMiddleInitial(@Nullable String personMiddleInitial);

    public abstract void setPersonalIdNumber(@Nullable String personalIdNumber);

    public abstract void setPersonalIdNumberType(@Nullable String personalIdNumberType);

    public abstract void setPersonnelCategoryCode(@Nullable String personnelCategoryCode);

    public abstract void setPersonnelEntitlementConditionType(@Nullable String personnelEntitlementConditionType);

    public abstract void setPlaceOfBirth(@Nullable String placeOfBirth);

    public abstract void setProfessionalDrivingPermit(@Nullable NativeProfessionalDrivingPermit professionalDrivingPermit);

    public abstract void setRace(@Nullable String race);

    public abstract void setRank(@Nullable String rank);

    public abstract void setRelationshipCode(@Nullable String relationshipCode);

    public abstract void setRelationshipDescription(@Nullable String relationshipDescription);

    public abstract void setRestrictionsCode(@Nullable String restrictionsCode);

    public abstract void setSecurityCode(@Nullable String securityCode);

    public abstract void setServiceCode(@Nullable String serviceCode);

    /**
     * Free-text sex value, the one getSex returns a field for. setSexType below is a separate
     * setter taking the enum, so setting one does nothing to the other in Java.
     */
    public abstract void setSex(@Nullable String sex);

    /**
     * Takes the Sex enum. No getter returns a Sex here, so this value is write-only through this
     * class.
     */
    public abstract void setSexType(@Nullable Sex sexType);

    public abstract void setSponsorFlag(@Nullable String sponsorFlag);

    public abstract void setSponsorName(@Nullable String sponsorName);

    public abstract void setSponsorPersonDesignatorIdentifier(@Nullable Integer sponsorPersonDesignatorIdentifier);

    public abstract void setStatusCode(@Nullable String statusCode);

    public abstract void setStatusCodeDescription(@Nullable String statusCodeDescription);

    public abstract void setVehicleClass(@Nullable String vehicleClass);

    public abstract void setVehicleRestrictions(@Nullable ArrayList<NativeVehicleRestriction> vehicleRestrictions);

    public abstract void setVersion(@Nullable String version);

    /**
     * Setting kilograms does not update the pounds field in Java; set both when both units are
     * needed.
     */
    public abstract void setWeightKg(@Nullable Integer weightKg);

    public abstract void setWeightLbs(@Nullable Integer weightLbs);

    /**
     * Static native factory and the only public factory declared here; CppProxy's constructor is
     * private, so Java code cannot build a proxy directly. Like any JNI call, it throws
     * UnsatisfiedLinkError if the native library that defines it has not been loaded.
     */
    public static native NativeBarcodeResult create();

    /**
     * Wraps exactly one native object named by nativeRef. Each override passes that handle to a
     * private native method, so the proxy holds no copies of field values and every accessor call
     * is a JNI crossing.
     */
    @DjinniGenerated
    public static final class CppProxy extends NativeBarcodeResult
    {
        /**
         * Opaque handle to the native object, set once in the constructor and never reassigned
         * because it is final. Zero is rejected at construction, and this same value is the first
         * argument to every native_ method.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so no Java code outside CppProxy can create a proxy. The zero check runs before
         * the field is assigned or registered, so a zero handle is never stored or handed to the
         * object manager.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle cannot name a native object, and every later native call would receive
            // it, so construction stops here instead.
            if (nativeRef == 0L) {
                // report() always throws; the throw below is never reached
                ErrorReporter.report("nativeRef is zero");
                throw null;
            }
            // Assigned before registration so the proxy is fully initialized when the object
            // manager receives it.
            this.nativeRef = nativeRef;
            // Hands the proxy and its handle to djinni's NativeObjectManager, which ties releasing
            // the native object to this proxy becoming unreachable, using the static nativeDestroy
            // below. Callers therefore do not free the native object themselves.
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Static and keyed only by the handle, so it can be invoked after the proxy itself has
         * been collected, when no instance exists to call a method on.
         */
        public static native void nativeDestroy(long nativeRef);

        @Override
        @Nullable
        public Integer getAamvaVersion()
        {
            // Passes the handle explicitly on each call; the native side uses it to locate the
            // object whose field is read.
            return native_getAamvaVersion(this.nativeRef);
        }

        /**
         * Bound to native code by JNI naming. Renaming it or changing its parameter or return
         * types breaks the binding, and that shows up as UnsatisfiedLinkError on the first call
         * rather than as a compile error.
         */
        @Nullable
        private native Integer native_getAamvaVersion(long _nativeRef);

        @Override
        @Nullable
        public String getAddress()
        {
            // Nothing is cached, so two calls make two JNI crossings and may yield distinct String
            // instances; compare results with equals, never with ==.
            return native_getAddress(this.nativeRef);
        }

        @Nullable
        private native String native_getAddress(long _nativeRef);

        @Override
        @Nullable
        public String getAliasFamilyName()
        {
            // A thin forwarder like the other getters: no null handling, no defaulting, no copying
            // in Java.
            return native_getAliasFamilyName(this.nativeRef);
        }

        @Nullable
        private native String native_getAliasFamilyName(long _nativeRef);

        @Override
        @Nullable
        public String getAliasGivenName()
        {
            return native_getAliasGivenName(this.nativeRef);
        }

        @Nullable
        private native String native_getAliasGivenName(long _nativeRef);

        @Override
        @Nullable
        public String getAliasSuffixName()
        {
            return native_getAliasSuffixName(this.nativeRef);
        }

        @Nullable
        private native String native_getAliasSuffixName(long _nativeRef);

        @Override
        @Nullable
        public String getBloodType()
        {
            return native_getBloodType(this.nativeRef);
        }

        @Nullable
        private native String native_getBloodType(long _nativeRef);

        @Override
        @Nullable
        public String getBranchOfService()
        {
            return native_getBranchOfService(this.nativeRef);
        }

        @Nullable
        private native String native_getBranchOfService(long _nativeRef);

        @Override
        @Nullable
        public String getCardInstanceIdentifier()
        {
            return native_getCardInstanceIdentifier(this.nativeRef);
        }

        @Nullable
        private native String native_getCardInstanceIdentifier(long _nativeRef);

        @Override
        @Nullable
        public NativeDate getCardRevisionDate()
        {
            // The NativeDate is passed back as returned by the native method; a null result is
            // returned to the caller unchanged.
            return native_getCardRevisionDate(this.nativeRef);
        }

        @Nullable
        private native NativeDate native_getCardRevisionDate(long _nativeRef);

        @Override
        @Nullable
        public ArrayList<String> getCategories()
        {
            // Each call crosses JNI again. If the list is needed several times, for example inside
            // a loop, store it in a local variable instead of calling repeatedly.
            return native_getCategories(this.nativeRef);
        }

        @Nullable
        private native ArrayList<String> native_getCategories(long _nativeRef);

        @Override
        @Nullable
        public NativeDate getChampusEffectiveDate()
        {
            return native_getChampusEffectiveDate(this.nativeRef);
        }

        @Nullable
        private native NativeDate native_getChampusEffectiveDate(long _nativeRef);

        @Override
        @Nullable
        public NativeDate getChampusExpiryDate()
        {
            return native_getChampusExpiryDate(this.nativeRef);
        }

        @Nullable
        private native NativeDate native_getChampusExpiryDate(long _nativeRef);

        @Override
        @Nullable
        public String getCitizenshipStatus()
        {
            return native_getCitizenshipStatus(this.nativeRef);
        }

        @Nullable
        private native String native_getCitizenshipStatus(long _nativeRef);

        @Override
        @Nullable
        public String getCivilianHealthCareFlagCode()
        {
            return native_getCivilianHealthCareFlagCode(this.nativeRef);
        }

        @Nullable
        private native String native_getCivilianHealthCareFlagCode(long _nativeRef);

        @Override
        @Nullable
        public String getCivilianHealthCareFlagDescription()
        {
            return native_getCivilianHealthCareFlagDescription(this.nativeRef);
        }

        @Nullable
        private native String native_getCivilianHealthCareFlagDescription(long _nativeRef);

        @Override
        @Nullable
        public String getCommissaryFlagCode()
        {
            return native_getCommissaryFlagCode(this.nativeRef);
        }

        @Nullable
        private native String native_getCommissaryFlagCode(long _nativeRef);

        @Override
        @Nullable
        public String getCommissaryFlagDescription()
        {
            return native_getCommissaryFlagDescription(this.nativeRef);
        }

        @Nullable
        private native String native_getCommissaryFlagDescription(long _nativeRef);

        @Override
        @Nullable
        public String getCountryOfBirth()
        {
            return native_getCountryOfBirth(this.nativeRef);
        }

        @Nullable
        private native String native_getCountryOfBirth(long _nativeRef);

        @Override
        @Nullable
        public String getCountryOfBirthIso()
        {
            return native_getCountryOfBirthIso(this.nativeRef);
        }

        @Nullable
        private native String native_getCountryOfBirthIso(long _nativeRef);

        @Override
        @Nullable
        public NativeDate getDateOfBirth()
        {
            // Dates arrive as NativeDate rather than java.time types; any conversion happens at
            // the caller, after a null check.
            return native_getDateOfBirth(this.nativeRef);
        }

        @Nullable
        private native NativeDate native_getDateOfBirth(long _nativeRef);

        @Override
        @Nullable
        public NativeDate getDateOfExpiry()
        {
            return native_getDateOfExpiry(this.nativeRef);
        }

        @Nullable
        private native NativeDate native_getDateOfExpiry(long _nativeRef);

        @Override
        @Nullable
        public NativeDate getDateOfIssue()
        {
            return native_getDateOfIssue(this.nativeRef);
        }

        @Nullable
        private native NativeDate native_getDateOfIssue(long _nativeRef);

        @Override
        @Nullable
        public Integer getDeersDependentSuffixCode()
        {
            // The boxed Integer from native code is returned unchanged, so a null stays null here
            // and unboxing is the caller's concern.
            return native_getDeersDependentSuffixCode(this.nativeRef);
        }

        @Nullable
        private native Integer native_getDeersDependentSuffixCode(long _nativeRef);

        @Override
        @Nullable
        public String getDeersDependentSuffixDescription()
        {
            return native_getDeersDependentSuffixDescription(this.nativeRef);
        }

        @Nullable
        private native String native_getDeersDependentSuffixDescription(long _nativeRef);

        @Override
        @Nullable
        public HashMap<String, String> getDictionary()
        {
            // The map is returned as produced by the native method, with no filtering or defensive
            // wrapping in Java.
            return native_getDictionary(this.nativeRef);
        }

        @Nullable
        private native HashMap<String, String> native_getDictionary(long _nativeRef);

        @Override
        @Nullable
        public String getDirectCareFlagCode()
        {
            return native_getDirectCareFlagCode(this.nativeRef);
        }

        @Nullable
        private native String native_getDirectCareFlagCode(long _nativeRef);

        @Override
        @Nullable
        public String getDirectCareFlagDescription()
        {
            return native_getDirectCareFlagDescription(this.nativeRef);
        }

        @Nullable
        private native String native_getDirectCareFlagDescription(long _nativeRef);

        @Override
        @Nullable
        public String getDocumentCopy()
        {
            return native_getDocumentCopy(this.nativeRef);
        }

        @Nullable
        private native String native_getDocumentCopy(long _nativeRef);

        @Override
        @Nullable
        public String getDocumentDiscriminatorNumber()
        {
            return native_getDocumentDiscriminatorNumber(this.nativeRef);
        }

        @Nullable
        private native String native_getDocumentDiscriminatorNumber(long _nativeRef);

        @Override
        @Nullable
        public String getDocumentNumber()
        {
            return native_getDocumentNumber(this.nativeRef);
        }

        @Nullable
        private native String native_getDocumentNumber(long _nativeRef);

        @Override
        @Nullable
        public String getDriverNamePrefix()
        {
            return native_getDriverNamePrefix(this.nativeRef);
        }

        @Nullable
        private native String native_getDriverNamePrefix(long _nativeRef);

        @Override
        @Nullable
        public String getDriverNameSuffix()
        {
            return native_getDriverNameSuffix(this.nativeRef);
        }

        @Nullable
        private native String native_getDriverNameSuffix(long _nativeRef);

        @Override
        @Nullable
        public ArrayList<Integer> getDriverRestrictionCodes()
        {
            // Elements are boxed Integer; iterating with an int loop variable unboxes each element
            // and throws if one of them is null.
            return native_getDriverRestrictionCodes(this.nativeRef);
        }

        @Nullable
        private native ArrayList<Integer> native_getDriverRestrictionCodes(long _nativeRef);

        @Override
        @Nullable
        public String getEdiPersonIdentifier()
        {
            return native_getEdiPersonIdentifier(this.nativeRef);
        }

        @Nullable
        private native String native_getEdiPersonIdentifier(long _nativeRef);

        @Override
        @Nullable
        public String getEndorsementsCode()
        {
            return native_getEndorsementsCode(this.nativeRef);
        }

        @Nullable
        private native String native_getEndorsementsCode(long _nativeRef);

        @Override
        @Nullable
        public String getExchangeFlagCode()
        {
            return native_getExchangeFlagCode(this.nativeRef);
        }

        @Nullable
        private native String native_getExchangeFlagCode(long _nativeRef);

        @Override
        @Nullable
        public String getExchangeFlagDescription()
        {
            return native_getExchangeFlagDescription(this.nativeRef);
        }

        @Nullable
        private native String native_getExchangeFlagDescription(long _nativeRef);

        @Override
        @Nullable
        public String getEyeColor()
        {
            return native_getEyeColor(this.nativeRef);
        }

        @Nullable
        private native String native_getEyeColor(long _nativeRef);

        @Override
        @Nullable
        public Integer getFamilySequenceNumber()
        {
            return native_getFamilySequenceNumber(this.nativeRef);
        }

        @Nullable
        private native Integer native_getFamilySequenceNumber(long _nativeRef);

        @Override
        @Nullable
        public String getFirstName()
        {
            return native_getFirstName(this.nativeRef);
        }

        @Nullable
        private native String native_getFirstName(long _nativeRef);

        @Override
        @Nullable
        public String getFirstNameTruncation()
        {
            return native_getFirstNameTruncation(this.nativeRef);
        }

        @Nullable
        private native String native_getFirstNameTruncation(long _nativeRef);

        @Override
        @Nullable
        public String getFirstNameWithoutMiddleName()
        {
            return native_getFirstNameWithoutMiddleName(this.nativeRef);
        }

        @Nullable
        private native String native_getFirstNameWithoutMiddleName(long _nativeRef);

        @Override
        @Nullable
        public String getFormNumber()
        {
            return native_getFormNumber(this.nativeRef);
        }

        @Nullable
        private native String native_getFormNumber(long _nativeRef);

        @Override
        @Nullable
        public String getFullName()
        {
            return native_getFullName(this.nativeRef);
        }

        @Nullable
        private native String native_getFullName(long _nativeRef);

        @Override
        @Nullable
        public String getGenevaConventionCategory()
        {
            return native_getGenevaConventionCategory(this.nativeRef);
        }

        @Nullable
        private native String native_getGenevaConventionCategory(long _nativeRef);

        @Override
        @Nullable
        public String getHairColor()
        {
            return native_getHairColor(this.nativeRef);
        }

        @Nullable
        private native String native_getHairColor(long _nativeRef);

        @Override
        @Nullable
        public Integer getHeightCm()
        {
            // Returns only the centimetre field; no fallback to the inch value is attempted in
            // Java when this is null.
            return native_getHeightCm(this.nativeRef);
        }

        @Nullable
        private native Integer native_getHeightCm(long _nativeRef);

        @Override
        @Nullable
        public Integer getHeightInch()
        {
            // Returns only the inch field; no fallback to the centimetre value is attempted in
            // Java.
            return native_getHeightInch(this.nativeRef);
        }

        @Nullable
        private native Integer native_getHeightInch(long _nativeRef);

        @Override
        @Nullable
        public String getIIN()
        {
            // The name is used exactly as declared; the JNI binding depends on native_getIIN
            // keeping this spelling.
            return native_getIIN(this.nativeRef);
        }

        @Nullable
        private native String native_getIIN(long _nativeRef);

        @Override
        @Nullable
        public String getIdentificationType()
        {
            return native_getIdentificationType(this.nativeRef);
        }

        @Nullable
        private native String native_getIdentificationType(long _nativeRef);

        @Override
        @Nullable
        public String getIssuingJurisdiction()
        {
            return native_getIssuingJurisdiction(this.nativeRef);
        }

        @Nullable
        private native String native_getIssuingJurisdiction(long _nativeRef);

        @Override
        @Nullable
        public String getIssuingJurisdictionIso()
        {
            return native_getIssuingJurisdictionIso(this.nativeRef);
        }

        @Nullable
        private native String native_getIssuingJurisdictionIso(long _nativeRef);

        @Override
        @Nullable
        public String getJpegData()
        {
            return native_getJpegData(this.nativeRef);
        }

        @Nullable
        private native String native_getJpegData(long _nativeRef);

        @Override
        @Nullable
        public Integer getJurisdictionVersion()
        {
            return native_getJurisdictionVersion(this.nativeRef);
        }

        @Nullable
        private native Integer native_getJurisdictionVersion(long _nativeRef);

        @Override
        @Nullable
        public String getLastName()
        {
            return native_getLastName(this.nativeRef);
        }

        @Nullable
        private native String native_getLastName(long _nativeRef);

        @Override
        @Nullable
        public String getLastNameTruncation()
        {
            return native_getLastNameTruncation(this.nativeRef);
        }

        @Nullable
        private native String native_getLastNameTruncation(long _nativeRef);

        @Override
        @Nullable
        public String getLicenseCountryOfIssue()
        {
            return native_getLicenseCountryOfIssue(this.nativeRef);
        }

        @Nullable
        private native String native_getLicenseCountryOfIssue(long _nativeRef);

        @Override
        @Nullable
        public String getMiddleName()
        {
            return native_getMiddleName(this.nativeRef);
        }

        @Nullable
        private native String native_getMiddleName(long _nativeRef);

        @Override
        @Nullable
        public String getMiddleNameTruncation()
        {
            return native_getMiddleNameTruncation(this.nativeRef);
        }

        @Nullable
        private native String native_getMiddleNameTruncation(long _nativeRef);

        @Override
        @Nullable
        public String getMwrFlagCode()
        {
            return native_getMwrFlagCode(this.nativeRef);
        }

        @Nullable
        private native String native_getMwrFlagCode(long _nativeRef);

        @Override
        @Nullable
        public String getMwrFlagDescription()
        {
            return native_getMwrFlagDescription(this.nativeRef);
        }

        @Nullable
        private native String native_getMwrFlagDescription(long _nativeRef);

        @Override
        @Nullable
        public String getNationality()
        {
            return native_getNationality(this.nativeRef);
        }

        @Nullable
        private native String native_getNationality(long _nativeRef);

        @Override
        @Nullable
        public String getPayGrade()
        {
            return native_getPayGrade(this.nativeRef);
        }

        @Nullable
        private native String native_getPayGrade(long _nativeRef);

        @Override
        @Nullable
        public String getPayPlanCode()
        {
            return native_getPayPlanCode(this.nativeRef);
        }

        @Nullable
        private native String native_getPayPlanCode(long _nativeRef);

        @Override
        @Nullable
        public String getPayPlanGradeCode()
        {
            return native_getPayPlanGradeCode(this.nativeRef);
        }

        @Nullable
        private native String native_getPayPlanGradeCode(long _nativeRef);

        @Override
        @Nullable
        public Integer getPersonDesignatorDocument()
        {
            return native_getPersonDesignatorDocument(this.nativeRef);
        }

        @Nullable
        private native Integer native_getPersonDesignatorDocument(long _nativeRef);

        @Override
        @Nullable
        public String getPersonDesignatorTypeCode()
        {
            return native_getPersonDesignatorTypeCode(this.nativeRef);
        }

        @Nullable
        private native String native_getPersonDesignatorTypeCode(long _nativeRef);

        @Override
        @Nullable
        public String getPersonMiddleInitial()
        {
            return native_getPersonMiddleInitial(this.nativeRef);
        }

        @Nullable
        private native String native_getPersonMiddleInitial(long _nativeRef);

        @Override
        @Nullable
        public String getPersonalIdNumber()
        {
            return native_getPersonalIdNumber(this.nativeRef);
        }

        @Nullable
        private native String native_getPersonalIdNumber(long _nativeRef);

        @Override
        @Nullable
        public String getPersonalIdNumberType()
        {
            return native_getPersonalIdNumberType(this.nativeRef);
        }

        @Nullable
        private native String native_getPersonalIdNumberType(long _nativeRef);

        @Override
        @Nullable
        public String getPersonnelCategoryCode()
        {
            return native_getPersonnelCategoryCode(this.nativeRef);
        }

        @Nullable
        private native String native_getPersonnelCategoryCode(long _nativeRef);

        @Override
        @Nullable
        public String getPersonnelEntitlementConditionType()
        {
            return native_getPersonnelEntitlementConditionType(this.nativeRef);
        }

        @Nullable
        private native String native_getPersonnelEntitlementConditionType(long _nativeRef);

        @Override
        @Nullable
        public String getPlaceOfBirth()
        {
            return native_getPlaceOfBirth(this.nativeRef);
        }

        @Nullable
        private native String native_getPlaceOfBirth(long _nativeRef);

        @Override
        @Nullable
        public NativeProfessionalDrivingPermit getProfessionalDrivingPermit()
        {
            // The nested record is whatever object the native method returns for this call; this
            // proxy adds no wrapping around it.
            return native_getProfessionalDrivingPermit(this.nativeRef);
        }

        @Nullable
        private native NativeProfessionalDrivingPermit native_getProfessionalDrivingPermit(long _nativeRef);

        @Override
        @Nullable
        public String getRace()
        {
            return native_getRace(this.nativeRef);
        }

        @Nullable
        private native String native_getRace(long _nativeRef);

        @Override
        @Nullable
        public String getRank()
        {
            return native_getRank(this.nativeRef);
        }

        @Nullable
        private native String native_getRank(long _nativeRef);

        @Override
        @Nullable
        public String getRawData()
        {
            // Each call makes a fresh JNI crossing, which may carry a long string, so repeated
            // calls inside a loop are best avoided.
            return native_getRawData(this.nativeRef);
        }

        @Nullable
        private native String native_getRawData(long _nativeRef);

        @Override
        @Nullable
        public String getRelationshipCode()
        {
            return native_getRelationshipCode(this.nativeRef);
        }

        @Nullable
        private native String native_getRelationshipCode(long _nativeRef);

        @Override
        @Nullable
        public String getRelationshipDescription()
        {
            return native_getRelationshipDescription(this.nativeRef);
        }

        @Nullable
        private native String native_getRelationshipDescription(long _nativeRef);

        @Override
        @Nullable
        public String getRestrictionsCode()
        {
            return native_getRestrictionsCode(this.nativeRef);
        }

        @Nullable
        private native String native_getRestrictionsCode(long _nativeRef);

        @Override
        @Nullable
        public String getSecurityCode()
        {
            return native_getSecurityCode(this.nativeRef);
        }

        @Nullable
        private native String native_getSecurityCode(long _nativeRef);

        @Override
        @Nullable
        public String getServiceCode()
        {
            return native_getServiceCode(this.nativeRef);
        }

        @Nullable
        private native String native_getServiceCode(long _nativeRef);

        @Override
        @Nullable
        public String getSex()
        {
            // Returns the String field only; the enum passed to setSexType is never read back
            // through this method.
            return native_getSex(this.nativeRef);
        }

        @Nullable
        private native String native_getSex(long _nativeRef);

        @Override
        @Nullable
        public String getSponsorFlag()
        {
            return native_getSponsorFlag(this.nativeRef);
        }

        @Nullable
        private native String native_getSponsorFlag(long _nativeRef);

        @Override
        @Nullable
        public String getSponsorName()
        {
            return native_getSponsorName(this.nativeRef);
        }

        @Nullable
        private native String native_getSponsorName(long _nativeRef);

        @Override
        @Nullable
        public Integer getSponsorPersonDesignatorIdentifier()
        {
            return native_getSponsorPersonDesignatorIdentifier(this.nativeRef);
        }

        @Nullable
        private native Integer native_getSponsorPersonDesignatorIdentifier(long _nativeRef);

        @Override
        @Nullable
        public String getStatusCode()
        {
            return native_getStatusCode(this.nativeRef);
        }

        @Nullable
        private native String native_getStatusCode(long _nativeRef);

        @Override
        @Nullable
        public String getStatusCodeDescription()
        {
            return native_getStatusCodeDescription(this.nativeRef);
        }

        @Nullable
        private native String native_getStatusCodeDescription(long _nativeRef);

        @Override
        @Nullable
        public String getVehicleClass()
        {
            return native_getVehicleClass(this.nativeRef);
        }

        @Nullable
        private native String native_getVehicleClass(long _nativeRef);

        @Override
        @Nullable
        public ArrayList<NativeVehicleRestriction> getVehicleRestrictions()
        {
            // The list elements are native-backed records; this method returns them as received,
            // with no copying in Java.
            return native_getVehicleRestrictions(this.nativeRef);
        }

        @Nullable
        private native ArrayList<NativeVehicleRestriction> native_getVehicleRestrictions(long _nativeRef);

        @Override
        @Nullable
        public String getVersion()
        {
            return native_getVersion(this.nativeRef);
        }

        @Nullable
        private native String native_getVersion(long _nativeRef);

        @Override
        @Nullable
        public Integer getWeightKg()
        {
            // Returns only the kilogram field; pounds are not converted here when this is null.
            return native_getWeightKg(this.nativeRef);
        }

        @Nullable
        private native Integer native_getWeightKg(long _nativeRef);

        @Override
        @Nullable
        public Integer getWeightLbs()
        {
            // Returns only the pound field; kilograms are not converted here.
            return native_getWeightLbs(this.nativeRef);
        }

        @Nullable
        private native Integer native_getWeightLbs(long _nativeRef);

        @Override
        @Nullable
        public Boolean isRealId()
        {
            // The native method returns a boxed Boolean, and it is passed on as is; unboxing, and
            // the NullPointerException risk that comes with it, happens only at a caller that
            // assigns it to boolean.
            return native_isRealId(this.nativeRef);
        }

        /**
         * A boxed Boolean return type, not boolean, is what lets the native side report the
         * unknown state as null; changing it to a primitive would change the JNI signature and
         * break the binding.
         */
        @Nullable
        private native Boolean native_isRealId(long _nativeRef);

        @Override
        public void setAamvaVersion(@Nullable Integer aamvaVersion)
        {
            // Setters forward the argument unchanged, so null reaches native code as null rather
            // than being replaced by a default in Java.
            native_setAamvaVersion(this.nativeRef, aamvaVersion);
        }

        /**
         * The parameter is boxed so the native side can receive null. Switching to int would
         * remove that option and change the JNI signature, which then no longer matches the native
         * implementation.
         */
        private native void native_setAamvaVersion(long _nativeRef, @Nullable Integer aamvaVersion);

        @Override
        public void setAddress(@Nullable String address)
        {
            // Like every setter in the proxy, a single forwarding call with no Java-side trimming
            // or length checks.
            native_setAddress(this.nativeRef, address);
        }

        private native void native_setAddress(long _nativeRef, @Nullable String address);

        @Override
        public void setAliasFamilyName(@Nullable String aliasFamilyName)
        {
            native_setAliasFamilyName(this.nativeRef, aliasFamilyName);
        }

        private native void native_setAliasFamilyName(long _nativeRef, @Nullable String aliasFamilyName);

        @Override
        public void setAliasGivenName(@Nullable String aliasGivenName)
        {
            native_setAliasGivenName(this.nativeRef, aliasGivenName);
        }

        private native void native_setAliasGivenName(long _nativeRef, @Nullable String aliasGivenName);

        @Override
        public void setAliasSuffixName(@Nullable String aliasSuffixName)
        {
            native_setAliasSuffixName(this.nativeRef, aliasSuffixName);
        }

        private native void native_setAliasSuffixName(long _nativeRef, @Nullable String aliasSuffixName);

        @Override
        public void setBloodType(@Nullable String bloodType)
        {
            native_setBloodType(this.nativeRef, bloodType);
        }

        private native void native_setBloodType(long _nativeRef, @Nullable String bloodType);

        @Override
        public void setBranchOfService(@Nullable String branchOfService)
        {
            native_setBranchOfService(this.nativeRef, branchOfService);
        }

        private native void native_setBranchOfService(long _nativeRef, @Nullable String branchOfService);

        @Override
        public void setCardInstanceIdentifier(@Nullable String cardInstanceIdentifier)
        {
            native_setCardInstanceIdentifier(this.nativeRef, cardInstanceIdentifier);
        }

        private native void native_setCardInstanceIdentifier(long _nativeRef, @Nullable String cardInstanceIdentifier);

        @Override
        public void setCardRevisionDate(@Nullable NativeDate cardRevisionDate)
        {
            // The NativeDate argument is passed by reference into the native call; no copy is made
            // in Java before it is sent.
            native_setCardRevisionDate(this.nativeRef, cardRevisionDate);
        }

        private native void native_setCardRevisionDate(long _nativeRef, @Nullable NativeDate cardRevisionDate);

        @Override
        public void setCategories(@Nullable ArrayList<String> categories)
        {
            // The list reference is handed to the native method directly; no copy is made in Java
            // before the call.
            native_setCategories(this.nativeRef, categories);
        }

        private native void native_setCategories(long _nativeRef, @Nullable ArrayList<String> categories);

        @Override
        public void setChampusEffectiveDate(@Nullable NativeDate champusEffectiveDate)
        {
            native_setChampusEffectiveDate(this.nativeRef, champusEffectiveDate);
        }

        private native void native_setChampusEffectiveDate(long _nativeRef, @Nullable NativeDate champusEffectiveDate);

        @Override
        public void setChampusExpiryDate(@Nullable NativeDate champusExpiryDate)
        {
            native_setChampusExpiryDate(this.nativeRef, champusExpiryDate);
        }

        private native void native_setChampusExpiryDate(long _nativeRef, @Nullable NativeDate champusExpiryDate);

        @Override
        public void setCitizenshipStatus(@Nullable String citizenshipStatus)
        {
            native_setCitizenshipStatus(this.nativeRef, citizenshipStatus);
        }

        private native void native_setCitizenshipStatus(long _nativeRef, @Nullable String citizenshipStatus);

        @Override
        public void setCivilianHealthCareFlagCode(@Nullable String civilianHealthCareFlagCode)
        {
            native_setCivilianHealthCareFlagCode(this.nativeRef, civilianHealthCareFlagCode);
        }

        private native void native_setCivilianHealthCareFlagCode(long _nativeRef, @Nullable String civilianHealthCareFlagCode);

        @Override
        public void setCivilianHealthCareFlagDescription(@Nullable String civilianHealthCareFlagDescription)
        {
            native_setCivilianHealthCareFlagDescription(this.nativeRef, civilianHealthCareFlagDescription);
        }

        private native void native_setCivilianHealthCareFlagDescription(long _nativeRef, @Nullable String civilianHealthCareFlagDescription);

        @Override
        public void setCommissaryFlagCode(@Nullable String commissaryFlagCode)
        {
            native_setCommissaryFlagCode(this.nativeRef, commissaryFlagCode);
        }

        private native void native_setCommissaryFlagCode(long _nativeRef, @Nullable String commissaryFlagCode);

        @Override
        public void setCommissaryFlagDescription(@Nullable String commissaryFlagDescription)
        {
            native_setCommissaryFlagDescription(this.nativeRef, commissaryFlagDescription);
        }

        private native void native_setCommissaryFlagDescription(long _nativeRef, @Nullable String commissaryFlagDescription);

        @Override
        public void setCountryOfBirth(@Nullable String countryOfBirth)
        {
            native_setCountryOfBirth(this.nativeRef, countryOfBirth);
        }

        private native void native_setCountryOfBirth(long _nativeRef, @Nullable String countryOfBirth);

        @Override
        public void setCountryOfBirthIso(@Nullable String countryOfBirthIso)
        {
            native_setCountryOfBirthIso(this.nativeRef, countryOfBirthIso);
        }

        private native void native_setCountryOfBirthIso(long _nativeRef, @Nullable String countryOfBirthIso);

        @Override
        public void setDateOfBirth(@Nullable NativeDate dateOfBirth)
        {
            // The date is forwarded as given; there is no range or ordering check in Java against
            // the expiry or issue dates.
            native_setDateOfBirth(this.nativeRef, dateOfBirth);
        }

        private native void native_setDateOfBirth(long _nativeRef, @Nullable NativeDate dateOfBirth);

        @Override
        public void setDateOfExpiry(@Nullable NativeDate dateOfExpiry)
        {
            native_setDateOfExpiry(this.nativeRef, dateOfExpiry);
        }

        private native void native_setDateOfExpiry(long _nativeRef, @Nullable NativeDate dateOfExpiry);

        @Override
        public void setDateOfIssue(@Nullable NativeDate dateOfIssue)
        {
            native_setDateOfIssue(this.nativeRef, dateOfIssue);
        }

        private native void native_setDateOfIssue(long _nativeRef, @Nullable NativeDate dateOfIssue);

        @Override
        public void setDeersDependentSuffixCode(@Nullable Integer deersDependentSuffixCode)
        {
            native_setDeersDependentSuffixCode(this.nativeRef, deersDependentSuffixCode);
        }

        private native void native_setDeersDependentSuffixCode(long _nativeRef, @Nullable Integer deersDependentSuffixCode);

        @Override
        public void setDeersDependentSuffixDescription(@Nullable String deersDependentSuffixDescription)
        {
            native_setDeersDependentSuffixDescription(this.nativeRef, deersDependentSuffixDescription);
        }

        private native void native_setDeersDependentSuffixDescription(long _nativeRef, @Nullable String deersDependentSuffixDescription);

        @Override
        public void setDictionary(@Nullable HashMap<String, String> dictionary)
        {
            // The map reference is passed straight into the native call; no copy or filtering is
            // done in Java.
            native_setDictionary(this.nativeRef, dictionary);
        }

        private native void native_setDictionary(long _nativeRef, @Nullable HashMap<String, String> dictionary);

        @Override
        public void setDirectCareFlagCode(@Nullable String directCareFlagCode)
        {
            native_setDirectCareFlagCode(this.nativeRef, directCareFlagCode);
        }

        private native void native_setDirectCareFlagCode(long _nativeRef, @Nullable String directCareFlagCode);

        @Override
        public void setDirectCareFlagDescription(@Nullable String directCareFlagDescription)
        {
            native_setDirectCareFlagDescription(this.nativeRef, directCareFlagDescription);
        }

        private native void native_setDirectCareFlagDescription(long _nativeRef, @Nullable String directCareFlagDescription);

        @Override
        public void setDocumentCopy(@Nullable String documentCopy)
        {
            native_setDocumentCopy(this.nativeRef, documentCopy);
        }

        private native void native_setDocumentCopy(long _nativeRef, @Nullable String documentCopy);

        @Override
        public void setDocumentDiscriminatorNumber(@Nullable String documentDiscriminatorNumber)
        {
            native_setDocumentDiscriminatorNumber(this.nativeRef, documentDiscriminatorNumber);
        }

        private native void native_setDocumentDiscriminatorNumber(long _nativeRef, @Nullable String documentDiscriminatorNumber);

        @Override
        public void setDocumentNumber(@Nullable String documentNumber)
        {
            native_setDocumentNumber(this.nativeRef, documentNumber);
        }

        private native void native_setDocumentNumber(long _nativeRef, @Nullable String documentNumber);

        @Override
        public void setDocumentType(@Nullable IdCaptureDocumentType documentType)
        {
            // The enum value crosses JNI as an object reference; null is forwarded unchanged.
            native_setDocumentType(this.nativeRef, documentType);
        }

        /**
         * Takes the public IdCaptureDocumentType enum directly, so adding or renaming that enum's
         * constants affects what the native side receives.
         */
        private native void native_setDocumentType(long _nativeRef, @Nullable IdCaptureDocumentType documentType);

        @Override
        public void setDriverNamePrefix(@Nullable String driverNamePrefix)
        {
            native_setDriverNamePrefix(this.nativeRef, driverNamePrefix);
        }

        private native void native_setDriverNamePrefix(long _nativeRef, @Nullable String driverNamePrefix);

        @Override
        public void setDriverNameSuffix(@Nullable String driverNameSuffix)
        {
            native_setDriverNameSuffix(this.nativeRef, driverNameSuffix);
        }

        private native void native_setDriverNameSuffix(long _nativeRef, @Nullable String driverNameSuffix);

        @Override
        public void setDriverRestrictionCodes(@Nullable ArrayList<Integer> driverRestrictionCodes)
        {
            // The Integer list is forwarded as given, including any null elements it contains;
            // nothing is checked in Java.
            native_setDriverRestrictionCodes(this.nativeRef, driverRestrictionCodes);
        }

        private native void native_setDriverRestrictionCodes(long _nativeRef, @Nullable ArrayList<Integer> driverRestrictionCodes);

        @Override
        public void setEdiPersonIdentifier(@Nullable String ediPersonIdentifier)
        {
            native_setEdiPersonIdentifier(this.nativeRef, ediPersonIdentifier);
        }

        private native void native_setEdiPersonIdentifier(long _nativeRef, @Nullable String ediPersonIdentifier);

        @Override
        public void setEndorsementsCode(@Nullable String endorsementsCode)
        {
            native_setEndorsementsCode(this.nativeRef, endorsementsCode);
        }

        private native void native_setEndorsementsCode(long _nativeRef, @Nullable String endorsementsCode);

        @Override
        public void setExchangeFlagCode(@Nullable String exchangeFlagCode)
        {
            native_setExchangeFlagCode(this.nativeRef, exchangeFlagCode);
        }

        private native void native_setExchangeFlagCode(long _nativeRef, @Nullable String exchangeFlagCode);

        @Override
        public void setExchangeFlagDescription(@Nullable String exchangeFlagDescription)
        {
            native_setExchangeFlagDescription(this.nativeRef, exchangeFlagDescription);
        }

        private native void native_setExchangeFlagDescription(long _nativeRef, @Nullable String exchangeFlagDescription);

        @Override
        public void setEyeColor(@Nullable String eyeColor)
        {
            native_setEyeColor(this.nativeRef, eyeColor);
        }

        private native void native_setEyeColor(long _nativeRef, @Nullable String eyeColor);

        @Override
        public void setFamilySequenceNumber(@Nullable Integer familySequenceNumber)
        {
            native_setFamilySequenceNumber(this.nativeRef, familySequenceNumber);
        }

        private native void native_setFamilySequenceNumber(long _nativeRef, @Nullable Integer familySequenceNumber);

        @Override
        public void setFirstName(@Nullable String firstName)
        {
            native_setFirstName(this.nativeRef, firstName);
        }

        private native void native_setFirstName(long _nativeRef, @Nullable String firstName);

        @Override
        public void setFirstNameTruncation(@Nullable String firstNameTruncation)
        {
            native_setFirstNameTruncation(this.nativeRef, firstNameTruncation);
        }

        private native void native_setFirstNameTruncation(long _nativeRef, @Nullable String firstNameTruncation);

        @Override
        public void setFirstNameWithoutMiddleName(@Nullable String firstNameWithoutMiddleName)
        {
            native_setFirstNameWithoutMiddleName(this.nativeRef, firstNameWithoutMiddleName);
        }

        private native void native_setFirstNameWithoutMiddleName(long _nativeRef, @Nullable String firstNameWithoutMiddleName);

        @Override
        public void setFormNumber(@Nullable String formNumber)
        {
            native_setFormNumber(this.nativeRef, formNumber);
        }

        private native void native_setFormNumber(long _nativeRef, @Nullable String formNumber);

        @Override
        public void setFullName(@Nullable String fullName)
        {
            native_setFullName(this.nativeRef, fullName);
        }

        private native void native_setFullName(long _nativeRef, @Nullable String fullName);

        @Override
        public void setGenevaConventionCategory(@Nullable String genevaConventionCategory)
        {
            native_setGenevaConventionCategory(this.nativeRef, genevaConventionCategory);
        }

        private native void native_setGenevaConventionCategory(long _nativeRef, @Nullable String genevaConventionCategory);

        @Override
        public void setHairColor(@Nullable String hairColor)
        {
            native_setHairColor(this.nativeRef, hairColor);
        }

        private native void native_setHairColor(long _nativeRef, @Nullable String hairColor);

        @Override
        public void setHeightCm(@Nullable Integer heightCm)
        {
            // Forwards only the centimetre value; nothing in this method touches the inch field.
            native_setHeightCm(this.nativeRef, heightCm);
        }

        private native void native_setHeightCm(long _nativeRef, @Nullable Integer heightCm);

        @Override
        public void setHeightInch(@Nullable Integer heightInch)
        {
            // Forwards only the inch value; nothing in this method touches the centimetre field.
            native_setHeightInch(this.nativeRef, heightInch);
        }

        private native void native_setHeightInch(long _nativeRef, @Nullable Integer heightInch);

        @Override
        public void setIIN(@Nullable String iIN)
        {
            // The parameter name iIN mirrors the getter's spelling; renaming the Java parameter is
            // harmless, but renaming native_setIIN is not.
            native_setIIN(this.nativeRef, iIN);
        }

        private native void native_setIIN(long _nativeRef, @Nullable String iIN);

        @Override
        public void setIdentificationType(@Nullable String identificationType)
        {
            native_setIdentificationType(this.nativeRef, identificationType);
        }

        private native void native_setIdentificationType(long _nativeRef, @Nullable String identificationType);

        @Override
        public void setIsRealId(@Nullable Boolean isRealId)
        {
            // Forwards the boxed Boolean unchanged, so TRUE, FALSE and null all reach native code.
            native_setIsRealId(this.nativeRef, isRealId);
        }

        /**
         * Boxed parameter type, matching native_isRealId, so the unknown state can be written as
         * well as read.
         */
        private native void native_setIsRealId(long _nativeRef, @Nullable Boolean isRealId);

        @Override
        public void setIssuingCountry(@Nullable IdCaptureRegion issuingCountry)
        {
            // Forwards the IdCaptureRegion enum; this is the only way this class sends the issuing
            // country, since no getter reads it back.
            native_setIssuingCountry(this.nativeRef, issuingCountry);
        }

        private native void native_setIssuingCountry(long _nativeRef, @Nullable IdCaptureRegion issuingCountry);

        @Override
        public void setIssuingCountryIso(@Nullable String issuingCountryIso)
        {
            // Forwards the ISO string on its own; it is not cross-checked in Java against the
            // region passed to setIssuingCountry.
            native_setIssuingCountryIso(this.nativeRef, issuingCountryIso);
        }

        private native void native_setIssuingCountryIso(long _nativeRef, @Nullable String issuingCountryIso);

        @Override
        public void setIssuingJurisdiction(@Nullable String issuingJurisdiction)
        {
            native_setIssuingJurisdiction(this.nativeRef, issuingJurisdiction);
        }

        private native void native_setIssuingJurisdiction(long _nativeRef, @Nullable String issuingJurisdiction);

        @Override
        public void setIssuingJurisdictionIso(@Nullable String issuingJurisdictionIso)
        {
            native_setIssuingJurisdictionIso(this.nativeRef, issuingJurisdictionIso);
        }

        private native void native_setIssuingJurisdictionIso(long _nativeRef, @Nullable String issuingJurisdictionIso);

        @Override
        public void setJpegData(@Nullable String jpegData)
        {
            // The String is forwarded as given, with no decoding or length check in Java.
            native_setJpegData(this.nativeRef, jpegData);
        }

        private native void native_setJpegData(long _nativeRef, @Nullable String jpegData);

        @Override
        public void setJurisdictionVersion(@Nullable Integer jurisdictionVersion)
        {
            native_setJurisdictionVersion(this.nativeRef, jurisdictionVersion);
        }

        private native void native_setJurisdictionVersion(long _nativeRef, @Nullable Integer jurisdictionVersion);

        @Override
        public void setLastName(@Nullable String lastName)
        {
            native_setLastName(this.nativeRef, lastName);
        }

        private native void native_setLastName(long _nativeRef, @Nullable String lastName);

        @Override
        public void setLastNameTruncation(@Nullable String lastNameTruncation)
        {
            native_setLastNameTruncation(this.nativeRef, lastNameTruncation);
        }

        private native void native_setLastNameTruncation(long _nativeRef, @Nullable String lastNameTruncation);

        @Override
        public void setLicenseCountryOfIssue(@Nullable String licenseCountryOfIssue)
        {
            native_setLicenseCountryOfIssue(this.nativeRef, licenseCountryOfIssue);
        }

        private native void native_setLicenseCountryOfIssue(long _nativeRef, @Nullable String licenseCountryOfIssue);

        @Override
        public void setMiddleName(@Nullable String middleName)
        {
            native_setMiddleName(this.nativeRef, middleName);
        }

        private native void native_setMiddleName(long _nativeRef, @Nullable String middleName);

        @Override
        public void setMiddleNameTruncation(@Nullable String middleNameTruncation)
        {
            native_setMiddleNameTruncation(this.nativeRef, middleNameTruncation);
        }

        private native void native_setMiddleNameTruncation(long _nativeRef, @Nullable String middleNameTruncation);

        @Override
        public void setMwrFlagCode(@Nullable String mwrFlagCode)
        {
            native_setMwrFlagCode(this.nativeRef, mwrFlagCode);
        }

        private native void native_setMwrFlagCode(long _nativeRef, @Nullable String mwrFlagCode);

        @Override
        public void setMwrFlagDescription(@Nullable String mwrFlagDescription)
        {
            native_setMwrFlagDescription(this.nativeRef, mwrFlagDescription);
        }

        private native void native_setMwrFlagDescription(long _nativeRef, @Nullable String mwrFlagDescription);

        @Override
        public void setNationality(@Nullable String nationality)
        {
            native_setNationality(this.nativeRef, nationality);
        }

        private native void native_setNationality(long _nativeRef, @Nullable String nationality);

        @Override
        public void setPayGrade(@Nullable String payGrade)
        {
            native_setPayGrade(this.nativeRef, payGrade);
        }

        private native void native_setPayGrade(long _nativeRef, @Nullable String payGrade);

        @Override
        public void setPayPlanCode(@Nullable String payPlanCode)
        {
            native_setPayPlanCode(this.nativeRef, payPlanCode);
        }

        private native void native_setPayPlanCode(long _nativeRef, @Nullable String payPlanCode);

        @Override
        public void setPayPlanGradeCode(@Nullable String payPlanGradeCode)
        {
            native_setPayPlanGradeCode(this.nativeRef, payPlanGradeCode);
        }

        private native void native_setPayPlanGradeCode(long _nativeRef, @Nullable String payPlanGradeCode);

        @Override
        public void setPersonDesignatorDocument(@Nullable Integer personDesignatorDocument)
        {
            native_setPersonDesignatorDocument(this.nativeRef, personDesignatorDocument);
        }

        private native void native_setPersonDesignatorDocument(long _nativeRef, @Nullable Integer personDesignatorDocument);

        @Override
        public void setPersonDesignatorTypeCode(@Nullable String personDesignatorTypeCode)
        {
            native_setPersonDesignatorTypeCode(this.nativeRef, personDesignatorTypeCode);
        }

        private native void native_setPersonDesignatorTypeCode(long _nativeRef, @Nullable String personDesignatorTypeCode);

        @Override
        public void setPersonMiddleInitial(@Nullable String personMiddleInitial)
        {
            native_setPersonMiddleInitial(this.nativeRef, personMiddleInitial);
        }

        private native void native_setPersonMiddleInitial(long _nativeRef, @Nullable String personMiddleInitial);

        @Override
        public void setPersonalIdNumber(@Nullable String personalIdNumber)
        {
            native_setPersonalIdNumber(this.nativeRef, personalIdNumber);
        }

        private native void native_setPersonalIdNumber(long _nativeRef, @Nullable String personalIdNumber);

        @Override
        public void setPersonalIdNumberType(@Nullable String personalIdNumberType)
        {
            native_setPersonalIdNumberType(this.nativeRef, personalIdNumberType);
        }

        private native void native_setPersonalIdNumberType(long _nativeRef, @Nullable String personalIdNumberType);

        @Override
        public void setPersonnelCategoryCode(@Nullable String personnelCategoryCode)
        {
            native_setPersonnelCategoryCode(this.nativeRef, personnelCategoryCode);
        }

        private native void native_setPersonnelCategoryCode(long _nativeRef, @Nullable String personnelCategoryCode);

        @Override
        public void setPersonnelEntitlementConditionType(@Nullable String personnelEntitlementConditionType)
        {
            native_setPersonnelEntitlementConditionType(this.nativeRef, personnelEntitlementConditionType);
        }

        private native void native_setPersonnelEntitlementConditionType(long _nativeRef, @Nullable String personnelEntitlementConditionType);

        @Override
        public void setPlaceOfBirth(@Nullable String placeOfBirth)
        {
            native_setPlaceOfBirth(this.nativeRef, placeOfBirth);
        }

        private native void native_setPlaceOfBirth(long _nativeRef, @Nullable String placeOfBirth);

        @Override
        public void setProfessionalDrivingPermit(@Nullable NativeProfessionalDrivingPermit professionalDrivingPermit)
        {
            // The nested record object is passed by reference into the native call; no copy is
            // made in Java before it is sent.
            native_setProfessionalDrivingPermit(this.nativeRef, professionalDrivingPermit);
        }

        private native void native_setProfessionalDrivingPermit(long _nativeRef, @Nullable NativeProfessionalDrivingPermit professionalDrivingPermit);

        @Override
        public void setRace(@Nullable String race)
        {
            native_setRace(this.nativeRef, race);
        }

        private native void native_setRace(long _nativeRef, @Nullable String race);

        @Override
        public void setRank(@Nullable String rank)
        {
            native_setRank(this.nativeRef, rank);
        }

        private native void native_setRank(long _nativeRef, @Nullable String rank);

        @Override
        public void setRelationshipCode(@Nullable String relationshipCode)
        {
            native_setRelationshipCode(this.nativeRef, relationshipCode);
        }

        private native void native_setRelationshipCode(long _nativeRef, @Nullable String relationshipCode);

        @Override
        public void setRelationshipDescription(@Nullable String relationshipDescription)
        {
            native_setRelationshipDescription(this.nativeRef, relationshipDescription);
        }

        private native void native_setRelationshipDescription(long _nativeRef, @Nullable String relationshipDescription);

        @Override
        public void setRestrictionsCode(@Nullable String restrictionsCode)
        {
            native_setRestrictionsCode(this.nativeRef, restrictionsCode);
        }

        private native void native_setRestrictionsCode(long _nativeRef, @Nullable String restrictionsCode);

        @Override
        public void setSecurityCode(@Nullable String securityCode)
        {
            native_setSecurityCode(this.nativeRef, securityCode);
        }

        private native void native_setSecurityCode(long _nativeRef, @Nullable String securityCode);

        @Override
        public void setServiceCode(@Nullable String serviceCode)
        {
            native_setServiceCode(this.nativeRef, serviceCode);
        }

        private native void native_setServiceCode(long _nativeRef, @Nullable String serviceCode);

        @Override
        public void setSex(@Nullable String sex)
        {
            // Forwards the free-text value only; it does not call setSexType, so the two setters
            // stay independent.
            native_setSex(this.nativeRef, sex);
        }

        private native void native_setSex(long _nativeRef, @Nullable String sex);

        @Override
        public void setSexType(@Nullable Sex sexType)
        {
            // Forwards the Sex enum only; it does not update the String field that getSex reads.
            native_setSexType(this.nativeRef, sexType);
        }

        /**
         * Takes the Sex enum directly, so changes to that enum's constants affect what the native
         * side receives.
         */
        private native void native_setSexType(long _nativeRef, @Nullable Sex sexType);

        @Override
        public void setSponsorFlag(@Nullable String sponsorFlag)
        {
            native_setSponsorFlag(this.nativeRef, sponsorFlag);
        }

        private native void native_setSponsorFlag(long _nativeRef, @Nullable String sponsorFlag);

        @Override
        public void setSponsorName(@Nullable String sponsorName)
        {
            native_setSponsorName(this.nativeRef, sponsorName);
        }

        private native void native_setSponsorName(long _nativeRef, @Nullable String sponsorName);

        @Override
        public void setSponsorPersonDesignatorIdentifier(@Nullable Integer sponsorPersonDesignatorIdentifier)
        {
            native_setSponsorPersonDesignatorIdentifier(this.nativeRef, sponsorPersonDesignatorIdentifier);
        }

        private native void native_setSponsorPersonDesignatorIdentifier(long _nativeRef, @Nullable Integer sponsorPersonDesignatorIdentifier);

        @Override
        public void setStatusCode(@Nullable String statusCode)
        {
            native_setStatusCode(this.nativeRef, statusCode);
        }

        private native void native_setStatusCode(long _nativeRef, @Nullable String statusCode);

        @Override
        public void setStatusCodeDescription(@Nullable String statusCodeDescription)
        {
            native_setStatusCodeDescription(this.nativeRef, statusCodeDescription);
        }

        private native void native_setStatusCodeDescription(long _nativeRef, @Nullable String statusCodeDescription);

        @Override
        public void setVehicleClass(@Nullable String vehicleClass)
        {
            // Forwarded unchanged; the vehicle class string is not compared in Java against
            // categories or restriction lists.
            native_setVehicleClass(this.nativeRef, vehicleClass);
        }

        private native void native_setVehicleClass(long _nativeRef, @Nullable String vehicleClass);

        @Override
        public void setVehicleRestrictions(@Nullable ArrayList<NativeVehicleRestriction> vehicleRestrictions)
        {
            // The list of nested records is forwarded as given; empty lists and null are both
            // passed on without any check.
            native_setVehicleRestrictions(this.nativeRef, vehicleRestrictions);
        }

        private native void native_setVehicleRestrictions(long _nativeRef, @Nullable ArrayList<NativeVehicleRestriction> vehicleRestrictions);

        @Override
        public void setVersion(@Nullable String version)
        {
            native_setVersion(this.nativeRef, version);
        }

        private native void native_setVersion(long _nativeRef, @Nullable String version);

        @Override
        public void setWeightKg(@Nullable Integer weightKg)
        {
            // Forwards only the kilogram value; the pound field is left to its own setter.
            native_setWeightKg(this.nativeRef, weightKg);
        }

        private native void native_setWeightKg(long _nativeRef, @Nullable Integer weightKg);

        @Override
        public void setWeightLbs(@Nullable Integer weightLbs)
        {
            // Forwards only the pound value; like every setter here, it returns nothing and gives
            // no sign of whether the native side accepted the value.
            native_setWeightLbs(this.nativeRef, weightLbs);
        }

        private native void native_setWeightLbs(long _nativeRef, @Nullable Integer weightLbs);
    }
}
