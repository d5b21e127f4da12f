/*
 * Derives the profile completeness banner's title, description, icons, progress text and
 * accessibility label from an optional completeness response and a banner loading status. Each
 * derived property is recomputed from completenesssData on every read, so replacing the response
 * updates all of them. When there is no response, both counts fall back to zero.
 */
package rewards.voucher

import com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile.MemberProfileCompletenessResponse
import com.jallenex.cxmobile.lrp_profile_aos.R
import localization.LocalizedStrings

data class MemberProfileCompletenessState (
    var bannerStatus: LoadingState = LoadingState.HIDDEN,
    var completenesssData: MemberProfileCompletenessResponse? = null
) {
    val completedCount: Int
        get() = completenesssData?.numberOfCompletedProfile ?: 0
    
    val totalCount: Int
        get() = completenesssData?.numberOfProfile ?: 0
    
    /**
     * With no data the check is 0 == 0, so the banner reads as complete, while 3 completed of 5
     * counts as incomplete.
     */
    val isComplete: Boolean
        get() = completedCount == totalCount

    val title: String
        get() = if (isComplete) {
            LocalizedStrings.getString("profile.banner.completeProfile.title")
        } else {
            LocalizedStrings.getString("profile.banner.incompleteProfile.title")
        }

    val description: String
        get() = if (isComplete) {
            LocalizedStrings.getString("profile.banner.completeProfile.desc")
        } else {
            LocalizedStrings.getString("profile.banner.incompleteProfile.desc")
        }

    val bannerIcon: Int
        get() = if (isComplete) {
            R.drawable.ic_incomplete_proifle_bottom_sheet_done
        } else {
            R.drawable.ic_incomplete_profile_banner_bell
        }

    /**
     * For example, 3 completed out of 5 gives "3/5".
     */
    val progressText: String
        get() = "$completedCount/$totalCount"

    /**
     * A complete profile shows a close icon, and an incomplete one shows an arrow.
     */
    val actionIcon: Int
        get() = if (isComplete) {
            com.jallenex.mobile.uicomponent.R.drawable.ic_3_0_close
        } else {
            R.drawable.ic_right_black_arrow
        }
    
    val accessibilityLabel: String
        get() = buildString {
            append(title)
            append(", ")
            append(description)
            append(" ")
            // Fills the localized template's two placeholders with the completed and total counts,
            // for example 3 and 5.
            append(
                LocalizedStrings.getString("profile.accessibility.profileCompletenessBanner")
                    .replace("{{placeholder1}}", completedCount.toString())
                    .replace("{{placeholder2}}", totalCount.toString())
            )
        }
}
