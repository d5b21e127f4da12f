/*
 * Gates UBA startup: init confirms the core SDK is registered, then blocks the calling thread on
 * an entitlement lookup, returning normally only when UBA is provisioned and throwing otherwise.
 */
package com.belnevio.uba

import android.content.Context
import android.content.pm.PackageManager
import com.belnevio.SDKLicenseException
import com.belnevio.SdkNotRegisteredException
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.api.Entitlements
import kotlinx.coroutines.runBlocking

internal object UbaProvider {

    @JvmStatic
    fun getInstance(): Uba? {
        return null
    }

    @Throws(
        SdkNotRegisteredException::class,
        SDKLicenseException::class,
        UbaUrlNotSetException::class,
        PackageManager.NameNotFoundException::class
    )
    internal fun init(_context: Context) {
        // Registration is checked first, so an unregistered device fails with code 60001 before
        // any entitlement call is made.
        if (MMECore.getInstance().isRegistered().not()) {
            throw SdkNotRegisteredException(
                "INMOBILE_SDK_NOT_REGISTERED",
                "60001",
                "Device is not registered. Please ensure InMobile is registered before using Uba."
            )
        }
        // The entitlement lookup is run blocking on the calling thread.
        val hasUba = runBlocking {
            with(MMECore.getInstance().api) {
                hasEntitlement(Entitlements.UBA, false)
            }
        }
        if (hasUba) {
            return
        } else {
            // Code 60002 separates a missing UBA entitlement from the 60001 registration failure
            // above.
            throw SDKLicenseException(
                "SDK_LICENSE: UBA_NOT_PROVISIONED",
                "60002",
                "Uba is not provisioned for the SDK"
            )
        }
    }
}
