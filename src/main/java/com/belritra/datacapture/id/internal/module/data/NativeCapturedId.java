/*
 * Holds a captured identity document whose data lives in a native object. The abstract class lists
 * what Java code can read (names, dates, document number and type, issuing country, sex, images,
 * location) and the partial results it can attach (barcode, MRZ, VIZ, mobile document,
 * verification). CppProxy forwards each call, together with its stored handle, to a matching
 * private native method. A result starts from create or createFromJsonValue, is filled through the
 * setters, and is then read through the getters or written out by toJson. Every getter and setter
 * reaches the one native object behind the proxy's handle.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;
import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.id.data.IdCaptureDocumentType;
import com.belritra.datacapture.id.data.IdCaptureRegion;
import com.belritra.datacapture.id.data.RegionSpecificSubtype;
import com.belritra.datacapture.id.data.Sex;
import com.belritra.datacapture.id.data.UsRealIdStatus;
import com.belritra.datacapture.id.internal.module.verification.NativeVerificationResult;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeCapturedId {
    public abstract String getAddress();

    /**
     * The boxed Integer return type admits null, so callers should test the result before unboxing
     * it, because unboxing null throws NullPointerException.
     */
    public abstract Integer getAge();

    public abstract NativeBarcodeResult getBarcodeResult();

    /**
     * The birth, expiry and issue dates come straight from the native object as NativeDate values,
     * and no date arithmetic happens on the Java side.
     */
    public abstract NativeDate getDateOfBirth();

    public abstract NativeDate getDateOfExpiry();

    public abstract NativeDate getDateOfIssue();

    public abstract String getDocumentAdditionalNumber();

    public abstract String getDocumentNumber();

    public abstract RegionSpecificSubtype getDocumentSubtype();

    public abstract IdCaptureDocumentType getDocumentType();

    public abstract String getFirstName();

    public abstract String getFullName();

    public abstract NativeIdImages getImages();

    public abstract IdCaptureRegion getIssuingCountry();

    public abstract String getIssuingCountryIso();

    public abstract String getLastName();

    public abstract Quadrilateral getLocation();

    public abstract NativeMobileDocumentResult getMobileDocumentResult();

    public abstract NativeMrzResult getMrzResult();

    public abstract String getNationality();

    public abstract String getSecondaryLastName();

    /**
     * This gives the text form, while getSexType gives the Sex enum. Both are answered natively
     * from the same object.
     */
    public abstract String getSex();

    public abstract Sex getSexType();

    public abstract UsRealIdStatus getUsRealIdStatus();

    public abstract NativeVerificationResult getVerificationResult();

    public abstract NativeVizResult getVizResult();

    /**
     * The result is a boxed Boolean, so it may be null as well as true or false. Using it directly
     * in an if-test unboxes it and throws NullPointerException on null.
     */
    public abstract Boolean isExpired();

    /**
     * The native object answers whether the document matches the given subtype. The primitive
     * return type means a definite true or false, unlike isExpired.
     */
    public abstract boolean isRegionSpecific(RegionSpecificSubtype subtype);

    /**
     * Each setter hands its argument to the native object and keeps nothing in Java, so a later
     * getter reads whatever the native side holds.
     */
    public abstract void setBarcodeResult(NativeBarcodeResult result);

    public abstract void setImages(NativeIdImages images);

    public abstract void setLocation(Quadrilateral location);

    public abstract void setMobileDocumentResult(NativeMobileDocumentResult mobileDocumentResult);

    public abstract void setMrzResult(NativeMrzResult result);

    public abstract void setVerificationResult(NativeVerificationResult result);

    public abstract void setVizResult(NativeVizResult result);

    /**
     * Serialization runs natively. The serializer is passed through unchanged with the handle, so
     * the JSON text depends on the serializer given.
     */
    public abstract String toJson(NativeIdCaptureFrameDataSerializer serializer);

    /**
     * Instances come from these static native factories or from other native calls, since
     * CppProxy's constructor is private.
     */
    public static native NativeCapturedId create();

    /**
     * Builds a result from a NativeJsonValue instead of starting empty as create does.
     */
    public static native NativeCapturedId createFromJsonValue(NativeJsonValue jsonValue);

    /**
     * Java face of one native object. It keeps the object's handle and implements every abstract
     * method by passing that handle as the first argument to a private native method.
     */
    @DjinniGenerated
    public static final class CppProxy extends NativeCapturedId {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * The handle is final and is never zero once construction succeeds, so every forwarded
         * call targets the same native object.
         */
        private final long nativeRef;

        /**
         * The constructor is private, so code outside NativeCapturedId cannot wrap an arbitrary
         * handle itself.
         */
        private CppProxy(long nativeRef) {
            // A zero handle refers to no native object. The error is reported first, then throw
            // null raises a NullPointerException so no half-built proxy escapes.
            if (nativeRef == 0L) {
                ErrorReporter.report("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            // Registration comes after the handle is stored, so NativeObjectManager only receives
            // a proxy bound to a non-zero handle.
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public String getAddress() {
            // Each override is a one-line delegation: the stored handle plus any arguments go to
            // the matching native_ method, and its result is returned unchanged.
            return native_getAddress(nativeRef);
        }

        @Override
        public Integer getAge() {
            return native_getAge(nativeRef);
        }

        @Override
        public NativeBarcodeResult getBarcodeResult() {
            return native_getBarcodeResult(nativeRef);
        }

        @Override
        public NativeDate getDateOfBirth() {
            return native_getDateOfBirth(nativeRef);
        }

        @Override
        public NativeDate getDateOfExpiry() {
            return native_getDateOfExpiry(nativeRef);
        }

        @Override
        public NativeDate getDateOfIssue() {
            return native_getDateOfIssue(nativeRef);
        }

        @Override
        public String getDocumentAdditionalNumber() {
            return native_getDocumentAdditionalNumber(nativeRef);
        }

        @Override
        public String getDocumentNumber() {
            return native_getDocumentNumber(nativeRef);
        }

        @Override
        public RegionSpecificSubtype getDocumentSubtype() {
            return native_getDocumentSubtype(nativeRef);
        }

        @Override
        public IdCaptureDocumentType getDocumentType() {
            return native_getDocumentType(nativeRef);
        }

        @Override
        public String getFirstName() {
            return native_getFirstName(nativeRef);
        }

        @Override
        public String getFullName() {
            return native_getFullName(nativeRef);
        }

        @Override
        public NativeIdImages getImages() {
            return native_getImages(nativeRef);
        }

        @Override
        public IdCaptureRegion getIssuingCountry() {
            return native_getIssuingCountry(nativeRef);
        }

        @Override
        public String getIssuingCountryIso() {
            return native_getIssuingCountryIso(nativeRef);
        }

        @Override
        public String getLastName() {
            return native_getLastName(nativeRef);
        }

        @Override
        public Quadrilateral getLocation() {
            return native_getLocation(nativeRef);
        }

        @Override
        public NativeMobileDocumentResult getMobileDocumentResult() {
            return native_getMobileDocumentResult(nativeRef);
        }

        @Override
        public NativeMrzResult getMrzResult() {
            return native_getMrzResult(nativeRef);
        }

        @Override
        public String getNationality() {
            return native_getNationality(nativeRef);
        }

        @Override
        public String getSecondaryLastName() {
            return native_getSecondaryLastName(nativeRef);
        }

        @Override
        public String getSex() {
            return native_getSex(nativeRef);
        }

        @Override
        public Sex getSexType() {
            return native_getSexType(nativeRef);
        }

        @Override
        public UsRealIdStatus getUsRealIdStatus() {
            return native_getUsRealIdStatus(nativeRef);
        }

        @Override
        public NativeVerificationResult getVerificationResult() {
            return native_getVerificationResult(nativeRef);
        }

        @Override
        public NativeVizResult getVizResult() {
            return native_getVizResult(nativeRef);
        }

        @Override
        public Boolean isExpired() {
            // Whatever boxed Boolean the native side returns, including null, passes through
            // without conversion.
            return native_isExpired(nativeRef);
        }

        @Override
        public boolean isRegionSpecific(RegionSpecificSubtype subtype) {
            return native_isRegionSpecific(nativeRef, subtype);
        }

        @Override
        public void setBarcodeResult(NativeBarcodeResult result) {
            native_setBarcodeResult(nativeRef, result);
        }

        @Override
        public void setImages(NativeIdImages images) {
            native_setImages(nativeRef, images);
        }

        @Override
        public void setLocation(Quadrilateral location) {
            native_setLocation(nativeRef, location);
        }

        @Override
        public void setMobileDocumentResult(NativeMobileDocumentResult mobileDocumentResult) {
            native_setMobileDocumentResult(nativeRef, mobileDocumentResult);
        }

        @Override
        public void setMrzResult(NativeMrzResult result) {
            native_setMrzResult(nativeRef, result);
        }

        @Override
        public void setVerificationResult(NativeVerificationResult result) {
            native_setVerificationResult(nativeRef, result);
        }

        @Override
        public void setVizResult(NativeVizResult result) {
            native_setVizResult(nativeRef, result);
        }

        @Override
        public String toJson(NativeIdCaptureFrameDataSerializer serializer) {
            return native_toJson(nativeRef, serializer);
        }

        /**
         * This method is static and takes only the handle, so it can release the native object
         * without needing a proxy instance.
         */
        public static native void nativeDestroy(long nativeRef);

        /**
         * The native_ methods are instance methods, yet the handle is still passed explicitly as
         * the first argument so native code receives it directly.
         */
        private native String native_getAddress(long nativeRef);

        private native Integer native_getAge(long nativeRef);

        private native NativeBarcodeResult native_getBarcodeResult(long nativeRef);

        private native NativeDate native_getDateOfBirth(long nativeRef);

        private native NativeDate native_getDateOfExpiry(long nativeRef);

        private native NativeDate native_getDateOfIssue(long nativeRef);

        private native String native_getDocumentAdditionalNumber(long nativeRef);

        private native String native_getDocumentNumber(long nativeRef);

        private native RegionSpecificSubtype native_getDocumentSubtype(long nativeRef);

        private native IdCaptureDocumentType native_getDocumentType(long nativeRef);

        private native String native_getFirstName(long nativeRef);

        private native String native_getFullName(long nativeRef);

        private native NativeIdImages native_getImages(long nativeRef);

        private native IdCaptureRegion native_getIssuingCountry(long nativeRef);

        private native String native_getIssuingCountryIso(long nativeRef);

        private native String native_getLastName(long nativeRef);

        private native Quadrilateral native_getLocation(long nativeRef);

        private native NativeMobileDocumentResult native_getMobileDocumentResult(long nativeRef);

        private native NativeMrzResult native_getMrzResult(long nativeRef);

        private native String native_getNationality(long nativeRef);

        private native String native_getSecondaryLastName(long nativeRef);

        private native String native_getSex(long nativeRef);

        private native Sex native_getSexType(long nativeRef);

        private native UsRealIdStatus native_getUsRealIdStatus(long nativeRef);

        private native NativeVerificationResult native_getVerificationResult(long nativeRef);

        private native NativeVizResult native_getVizResult(long nativeRef);

        private native Boolean native_isExpired(long nativeRef);

        private native boolean native_isRegionSpecific(long nativeRef, RegionSpecificSubtype subtype);

        private native void native_setBarcodeResult(long nativeRef, NativeBarcodeResult result);

        private native void native_setImages(long nativeRef, NativeIdImages images);

        private native void native_setLocation(long nativeRef, Quadrilateral location);

        private native void native_setMobileDocumentResult(long nativeRef, NativeMobileDocumentResult mobileDocumentResult);

        private native void native_setMrzResult(long nativeRef, NativeMrzResult result);

        private native void native_setVerificationResult(long nativeRef, NativeVerificationResult result);

        private native void native_setVizResult(long nativeRef, NativeVizResult result);

        private native String native_toJson(long nativeRef, NativeIdCaptureFrameDataSerializer serializer);
    }
}
