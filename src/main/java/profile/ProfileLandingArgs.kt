package profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the profile landing (member dashboard) is opened with: which programme it lands on.
 */
@Parcelize
data class ProfileLandingArgs(val landing: ProfileLandingNavigator = ProfileLandingNavigator.TRAVEL) : Parcelable {
    companion object {
        fun create(landing: ProfileLandingNavigator): ProfileLandingArgs = ProfileLandingArgs(landing)
    }
}
