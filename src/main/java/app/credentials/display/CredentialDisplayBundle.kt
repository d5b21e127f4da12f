/*
 * Builds the bundle a credential creation request carries: the request's credentialData with its
 * display info nested inside, after an icon chosen by request type is added to that display info.
 */
package app.credentials.display

import android.content.Context
import android.graphics.drawable.Icon
import android.os.Bundle
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.R

class CredentialDisplayBundle {
    companion object {
        @JvmStatic
        fun buildDisplayBundle(
            option: CreateCredentialRequest,
            context: Context,
        ): Bundle {
            val optionBundle = option.credentialData
            val displayInfo = option.displayInfo.toBundle()
            // Password requests get ic_password, public-key requests get ic_passkey, and any other
            // request type gets ic_other_sign_in.
            val icon: Int =
                if (option is CreatePasswordRequest) {
                    R.drawable.ic_password
                } else if (option is CreatePublicKeyCredentialRequest) {
                    R.drawable.ic_passkey
                } else {
                    R.drawable.ic_other_sign_in
                }
            displayInfo.putParcelable(
                "androidx.credentials.BUNDLE_KEY_CREDENTIAL_TYPE_ICON",
                Icon.createWithResource(context, icon),
            )
            // The icon is put into displayInfo first so that it travels nested under the
            // display-info key.
            optionBundle.putBundle("androidx.credentials.BUNDLE_KEY_REQUEST_DISPLAY_INFO", displayInfo)
            return optionBundle
        }
    }
}
