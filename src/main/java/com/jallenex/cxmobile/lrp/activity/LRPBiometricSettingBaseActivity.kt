/*
 * Re-checks biometric availability whenever an activity launched through the private enrollment
 * launcher returns, and reports the result to onBiometricStatusChanged.
 */
package com.jallenex.cxmobile.lrp.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.biometric.BiometricAvailability

abstract class LRPBiometricSettingBaseActivity : LRPBiometricAuthBaseActivity() {

    private lateinit var biometricEnrollmentActivityResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result code is ignored, so cancelling enrollment still triggers a fresh availability
        // check.
        biometricEnrollmentActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onBiometricStatusChanged(BiometricAvailability.isBiometricAvailable(this))
            }
    }

    abstract fun onBiometricStatusChanged(isBiometricReady: Boolean)
}
