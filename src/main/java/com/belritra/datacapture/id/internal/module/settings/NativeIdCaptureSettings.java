/*
 * Exposes an ID-capture settings object whose state is held in native code. The abstract class
 * declares typed getters and setters. Its nested proxy implements each one by passing the stored
 * native handle, plus the caller's arguments, to a matching private native method. No setting is
 * cached in Java, so every read goes through native code and reflects the native object's current
 * value. Instances come from the static native factory, and the proxy's constructor refuses a zero
 * handle.
 */
package com.belritra.datacapture.id.internal.module.settings;

import com.belritra.datacapture.id.data.IdAnonymizationMode;
import com.belritra.datacapture.id.data.IdImageType;
import com.belritra.datacapture.id.internal.module.data.NativeBlinkIdSettings;
import com.belritra.datacapture.id.internal.module.data.NativeDuration;
import com.belritra.datacapture.id.internal.module.data.NativeIdCaptureDocumentsSelection;
import com.belritra.datacapture.id.internal.module.data.NativeIdCaptureScannerType;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Contract for the settings. Most values are a getter paired with a setter, except the read-only
 * nested settings accessor. The generic property accessors return boxed Boolean and Integer, so
 * they can carry null, while most dedicated flags return primitive boolean and so cannot.
 */
@DjinniGenerated
public abstract class NativeIdCaptureSettings {
    /**
     * Looks up a boolean by name rather than through a dedicated accessor. Which names are
     * recognized is decided natively, and the boxed result leaves room for a null answer.
     */
    public abstract Boolean getBoolProperty(String propertyName);
    
    /**
     * Same name-keyed lookup as the boolean variant, for integers. The setter counterpart takes a
     * primitive int, so a value cannot be cleared to null through it.
     */
    public abstract Integer getIntProperty(String propertyName);
    
    public abstract String getLicenseKey();

    public abstract String getLicensee();

    public abstract NativeIdCaptureScannerType getScannerType();

    /**
     * Name-keyed string lookup; the names share nothing with the dedicated accessors in Java, so
     * any overlap is resolved natively.
     */
    public abstract String getStringProperty(String propertyName);
    
    /**
     * A separate flag for each IdImageType value, so enabling one image type leaves the others
     * unchanged.
     */
    public abstract boolean getShouldPassImageTypeToResult(IdImageType imageType);
    
    /**
     * Takes a primitive boolean, so setting a property through this path can never pass null even
     * though the getter may return it.
     */
    public abstract void setBoolProperty(String propertyName, boolean value);

    public abstract void setIntProperty(String propertyName, int value);
    
    public abstract void setLicenseKey(String value);

    public abstract void setLicensee(String value);

    public abstract void setScannerType(NativeIdCaptureScannerType value);

    public abstract void setStringProperty(String propertyName, String value);

    /**
     * Writes the flag for one image type only; call once per type to configure several.
     */
    public abstract void setShouldPassImageTypeToResult(IdImageType imageType, boolean value);

    public abstract boolean shouldDecodeEuropeanDlBack();

    public abstract void setDecodeEuropeanDlBack(boolean value);

    public abstract boolean shouldDecodeIsoMobileDriverLicenses();

    public abstract void setDecodeIsoMobileDriverLicenses(boolean value);

    public abstract boolean shouldDecodeMobileDriverLicenseViz();

    public abstract void setDecodeMobileDriverLicenseViz(boolean value);

    public abstract boolean shouldNotifyOnSideCapture();

    public abstract void setNotifyOnSideCapture(boolean value);

    public abstract boolean shouldRejectExpiredIds();

    public abstract void setRejectExpiredIds(boolean value);

    public abstract boolean shouldRejectForgedAamvaBarcodes();

    public abstract void setRejectForgedAamvaBarcodes(boolean value);

    public abstract boolean shouldRejectInconsistentData();

    public abstract void setRejectInconsistentData(boolean value);

    public abstract boolean shouldRejectNotRealIdCompliant();

    public abstract void setRejectNotRealIdCompliant(boolean value);

    public abstract boolean shouldRejectVoidedIds();

    public abstract void setRejectVoidedIds(boolean value);

    /**
     * Despite the should prefix this returns an Integer threshold, not a flag. Being boxed, it can
     * express no threshold as null, and the matching setter also accepts Integer so null can be
     * written back.
     */
    public abstract Integer shouldRejectHolderBelowAge();

    public abstract void setRejectHolderBelowAge(Integer value);

    /**
     * Returns a duration value rather than a boolean; its unit and meaning live in the
     * NativeDuration type.
     */
    public abstract NativeDuration shouldRejectIdsExpiringIn();

    public abstract void setRejectIdsExpiringIn(NativeDuration value);

    public abstract IdAnonymizationMode getAnonymizationMode();

    public abstract void setAnonymizationMode(IdAnonymizationMode value);

    /**
     * Accepted and rejected selections are stored as two independent values; how a document
     * matching both is handled is decided in native code.
     */
    public abstract NativeIdCaptureDocumentsSelection getAcceptedDocuments();

    public abstract void setAcceptedDocuments(NativeIdCaptureDocumentsSelection value);

    public abstract NativeIdCaptureDocumentsSelection getRejectedDocuments();

    public abstract void setRejectedDocuments(NativeIdCaptureDocumentsSelection value);

    /**
     * Has no setter here, so the nested settings can only be read through this class.
     */
    public abstract NativeBlinkIdSettings getBlinkIdSettings();


    /**
     * Static factory implemented in native code. As with every native method, the native library
     * must be loaded first, or the JVM throws UnsatisfiedLinkError on the call.
     */
    public static native NativeIdCaptureSettings create();

    /**
     * The one concrete implementation shown. It keeps only a native handle, and each override
     * forwards that handle as the first argument to a private native twin with the same
     * parameters.
     */
    @DjinniGenerated
    public static final class CppProxy extends NativeIdCaptureSettings
    {
        /**
         * Handle to the native settings object, fixed at construction and never zero after the
         * constructor succeeds.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so no other Java code can create a proxy around an arbitrary handle.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle would make every later native call refer to no object, so it is
            // rejected before any field is set or registration happens.
            if (nativeRef == 0) {
                // The reporter throws; the following throw is never reached.
                ErrorReporter.report("nativeRef is zero");
                throw null;
            }
            // Stored before registration so the field and the registered handle are the same
            // value.
            this.nativeRef = nativeRef;
            // Registers the proxy with djinni's object manager, tying the native object's lifetime
            // to this Java object.
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Static and taking only the handle, so the native object can be released without a live
         * proxy instance once this Java object is no longer reachable.
         */
        public static native void nativeDestroy(long nativeRef);

        @Override
        public Boolean getBoolProperty(String propertyName)
        {
            // Forwards the caller's name unchanged; a null name is passed straight to native code
            // without a Java-side check.
            return native_getBoolProperty(this.nativeRef, propertyName);
        }
        /**
         * Receives the handle as an explicit parameter, so native code need not read the proxy's
         * field itself.
         */
        private native Boolean native_getBoolProperty(long _nativeRef, String propertyName);

        @Override
        public Integer getIntProperty(String propertyName)
        {
            return native_getIntProperty(this.nativeRef, propertyName);
        }
        private native Integer native_getIntProperty(long _nativeRef, String propertyName);
        
        @Override
        public String getLicenseKey()
        {
            // No arguments beyond the handle; the returned string is whatever the native side
            // currently holds.
            return native_getLicenseKey(this.nativeRef);
        }
        private native String native_getLicenseKey(long _nativeRef);

        @Override
        public String getLicensee()
        {
            return native_getLicensee(this.nativeRef);
        }
        private native String native_getLicensee(long _nativeRef);

        @Override
        public NativeIdCaptureScannerType getScannerType()
        {
            // The enum value crosses the boundary as a Java object produced by native code.
            return native_getScannerType(this.nativeRef);
        }
        private native NativeIdCaptureScannerType native_getScannerType(long _nativeRef);

        @Override
        public String getStringProperty(String propertyName)
        {
            return native_getStringProperty(this.nativeRef, propertyName);
        }
        private native String native_getStringProperty(long _nativeRef, String propertyName);

        @Override
        public boolean getShouldPassImageTypeToResult(IdImageType imageType)
        {
            // Returns a primitive boolean, so there is no null case for an image type the native
            // side does not track.
            return native_getShouldPassImageTypeToResult(this.nativeRef, imageType);
        }
        private native boolean native_getShouldPassImageTypeToResult(long _nativeRef, IdImageType imageType);

        @Override
        public void setBoolProperty(String propertyName, boolean value)
        {
            // Setters return nothing and report no success; any rejection would have to surface
            // from native code, for example as an exception.
            native_setBoolProperty(this.nativeRef, propertyName, value);
        }
        private native void native_setBoolProperty(long _nativeRef, String propertyName, boolean value);

        @Override
        public void setIntProperty(String propertyName, int value)
        {
            native_setIntProperty(this.nativeRef, propertyName, value);
        }
        private native void native_setIntProperty(long _nativeRef, String propertyName, int value);

        @Override
        public void setLicenseKey(String value)
        {
            // The key is passed through as given, with no Java-side validation or trimming.
            native_setLicenseKey(this.nativeRef, value);
        }
        private native void native_setLicenseKey(long _nativeRef, String value);

        @Override
        public void setLicensee(String value)
        {
            native_setLicensee(this.nativeRef, value);
        }
        private native void native_setLicensee(long _nativeRef, String value);

        @Override
        public void setScannerType(NativeIdCaptureScannerType value)
        {
            // Replaces the scanner type on the native object; later reads through getScannerType
            // go back to native code rather than a Java copy.
            native_setScannerType(this.nativeRef, value);
        }
        private native void native_setScannerType(long _nativeRef, NativeIdCaptureScannerType value);

        @Override
        public void setStringProperty(String propertyName, String value)
        {
            native_setStringProperty(this.nativeRef, propertyName, value);
        }
        private native void native_setStringProperty(long _nativeRef, String propertyName, String value);

        @Override
        public void setShouldPassImageTypeToResult(IdImageType imageType, boolean value)
        {
            // Both the image type and the flag are forwarded, so the native side updates only that
            // type's entry.
            native_setShouldPassImageTypeToResult(this.nativeRef, imageType, value);
        }
        private native void native_setShouldPassImageTypeToResult(long _nativeRef, IdImageType imageType, boolean value);

        @Override
        public boolean shouldDecodeEuropeanDlBack()
        {
            // Each should/set pair maps onto one native getter and one native setter with matching
            // names.
            return native_shouldDecodeEuropeanDlBack(this.nativeRef);
        }
        private native boolean native_shouldDecodeEuropeanDlBack(long _nativeRef);

        @Override
        public void setDecodeEuropeanDlBack(boolean value)
        {
            native_setDecodeEuropeanDlBack(this.nativeRef, value);
        }
        private native void native_setDecodeEuropeanDlBack(long _nativeRef, boolean value);

        @Override
        public boolean shouldDecodeIsoMobileDriverLicenses()
        {
            return native_shouldDecodeIsoMobileDriverLicenses(this.nativeRef);
        }
        private native boolean native_shouldDecodeIsoMobileDriverLicenses(long _nativeRef);

        @Override
        public void setDecodeIsoMobileDriverLicenses(boolean value)
        {
            native_setDecodeIsoMobileDriverLicenses(this.nativeRef, value);
        }
        private native void native_setDecodeIsoMobileDriverLicenses(long _nativeRef, boolean value);

        @Override
        public boolean shouldDecodeMobileDriverLicenseViz()
        {
            return native_shouldDecodeMobileDriverLicenseViz(this.nativeRef);
        }
        private native boolean native_shouldDecodeMobileDriverLicenseViz(long _nativeRef);

        @Override
        public void setDecodeMobileDriverLicenseViz(boolean value)
        {
            native_setDecodeMobileDriverLicenseViz(this.nativeRef, value);
        }
        private native void native_setDecodeMobileDriverLicenseViz(long _nativeRef, boolean value);

        @Override
        public boolean shouldNotifyOnSideCapture()
        {
            // Read per call with no caching, so a change made elsewhere on the same native object
            // is visible here immediately.
            return native_shouldNotifyOnSideCapture(this.nativeRef);
        }
        private native boolean native_shouldNotifyOnSideCapture(long _nativeRef);

        @Override
        public void setNotifyOnSideCapture(boolean value)
        {
            native_setNotifyOnSideCapture(this.nativeRef, value);
        }
        private native void native_setNotifyOnSideCapture(long _nativeRef, boolean value);

        @Override
        public boolean shouldRejectForgedAamvaBarcodes()
        {
            return native_shouldRejectForgedAamvaBarcodes(this.nativeRef);
        }
        private native boolean native_shouldRejectForgedAamvaBarcodes(long _nativeRef);

        @Override
        public void setRejectForgedAamvaBarcodes(boolean value)
        {
            native_setRejectForgedAamvaBarcodes(this.nativeRef, value);
        }
        private native void native_setRejectForgedAamvaBarcodes(long _nativeRef, boolean value);

        @Override
        public boolean shouldRejectInconsistentData()
        {
            return native_shouldRejectInconsistentData(this.nativeRef);
        }
        private native boolean native_shouldRejectInconsistentData(long _nativeRef);

        @Override
        public void setRejectInconsistentData(boolean value)
        {
            native_setRejectInconsistentData(this.nativeRef, value);
        }
        private native void native_setRejectInconsistentData(long _nativeRef, boolean value);

        @Override
        public boolean shouldRejectExpiredIds()
        {
            // Implemented after the inconsistent-data pair in this proxy even though the abstract
            // class declares it earlier; the order has no effect because each method is
            // independent.
            return native_shouldRejectExpiredIds(this.nativeRef);
        }
        private native boolean native_shouldRejectExpiredIds(long _nativeRef);

        @Override
        public void setRejectExpiredIds(boolean value)
        {
            native_setRejectExpiredIds(this.nativeRef, value);
        }
        private native void native_setRejectExpiredIds(long _nativeRef, boolean value);

        @Override
        public boolean shouldRejectNotRealIdCompliant()
        {
            return native_shouldRejectNotRealIdCompliant(this.nativeRef);
        }
        private native boolean native_shouldRejectNotRealIdCompliant(long _nativeRef);

        @Override
        public void setRejectNotRealIdCompliant(boolean value)
        {
            native_setRejectNotRealIdCompliant(this.nativeRef, value);
        }
        private native void native_setRejectNotRealIdCompliant(long _nativeRef, boolean value);

        @Override
        public boolean shouldRejectVoidedIds()
        {
            return native_shouldRejectVoidedIds(this.nativeRef);
        }
        private native boolean native_shouldRejectVoidedIds(long _nativeRef);

        @Override
        public void setRejectVoidedIds(boolean value)
        {
            native_setRejectVoidedIds(this.nativeRef, value);
        }
        private native void native_setRejectVoidedIds(long _nativeRef, boolean value);

        @Override
        public Integer shouldRejectHolderBelowAge()
        {
            // May return null, since the boxed Integer is passed back from native code as is.
            return native_shouldRejectHolderBelowAge(this.nativeRef);
        }
        private native Integer native_shouldRejectHolderBelowAge(long _nativeRef);

        @Override
        public void setRejectHolderBelowAge(Integer value)
        {
            // Passes the boxed value including null, unlike the int-typed property setter, so
            // clearing the threshold is possible here.
            native_setRejectHolderBelowAge(this.nativeRef, value);
        }
        private native void native_setRejectHolderBelowAge(long _nativeRef, Integer value);

        @Override
        public NativeDuration shouldRejectIdsExpiringIn()
        {
            // The returned duration object comes from native code on each call, so callers should
            // reread it after changing the setting.
            return native_shouldRejectIdsExpiringIn(this.nativeRef);
        }
        private native NativeDuration native_shouldRejectIdsExpiringIn(long _nativeRef);

        @Override
        public void setRejectIdsExpiringIn(NativeDuration value)
        {
            // Forwards the duration object as is; no copy or null check happens on the Java side.
            native_setRejectIdsExpiringIn(this.nativeRef, value);
        }
        private native void native_setRejectIdsExpiringIn(long _nativeRef, NativeDuration value);

        @Override
        public IdAnonymizationMode getAnonymizationMode()
        {
            // The anonymization mode is a public data enum, not a native-prefixed type, so it is
            // shared with the public API.
            return native_getAnonymizationMode(this.nativeRef);
        }
        private native IdAnonymizationMode native_getAnonymizationMode(long _nativeRef);

        @Override
        public void setAnonymizationMode(IdAnonymizationMode value)
        {
            // Setting a mode replaces the previous one; there is one mode value per settings
            // object.
            native_setAnonymizationMode(this.nativeRef, value);
        }
        private native void native_setAnonymizationMode(long _nativeRef, IdAnonymizationMode value);

        @Override
        public NativeIdCaptureDocumentsSelection getAcceptedDocuments()
        {
            // Returns the accepted selection as a value from native code; changes to it take
            // effect only after being passed to setAcceptedDocuments.
            return native_getAcceptedDocuments(this.nativeRef);
        }
        private native NativeIdCaptureDocumentsSelection native_getAcceptedDocuments(long _nativeRef);

        @Override
        public void setAcceptedDocuments(NativeIdCaptureDocumentsSelection value)
        {
            // Overwrites the whole accepted selection in one call rather than adding to it.
            native_setAcceptedDocuments(this.nativeRef, value);
        }
        private native void native_setAcceptedDocuments(long _nativeRef, NativeIdCaptureDocumentsSelection value);

        @Override
        public NativeIdCaptureDocumentsSelection getRejectedDocuments()
        {
            // Same form as the accepted selection, read from a separate native field.
            return native_getRejectedDocuments(this.nativeRef);
        }
        private native NativeIdCaptureDocumentsSelection native_getRejectedDocuments(long _nativeRef);

        @Override
        public void setRejectedDocuments(NativeIdCaptureDocumentsSelection value)
        {
            // Overwrites the whole rejected selection; the accepted selection is left untouched.
            native_setRejectedDocuments(this.nativeRef, value);
        }
        private native void native_setRejectedDocuments(long _nativeRef, NativeIdCaptureDocumentsSelection value);

        @Override
        public NativeBlinkIdSettings getBlinkIdSettings()
        {
            // The only accessor here with no setter pair, so changes to these nested settings can
            // only go through the object it returns.
            return native_getBlinkIdSettings(this.nativeRef);
        }
        private native NativeBlinkIdSettings native_getBlinkIdSettings(long _nativeRef);
    }
}
