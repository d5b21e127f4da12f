/*
 * Builds navigation routes for the rewards screens, where each base route is the constant's
 * qualified name from routeOf and a query string follows it. A screen that takes arguments has two
 * functions: a URL builder that fills in real values and runs most of them through Uri.encode, and
 * a pattern function that lists the same keys with brace placeholders such as {voucherIndex}. The
 * PARAM_ constants are the keys that the two share, so renaming one changes both the URL that is
 * built and the pattern that reads it back.
 */
package app.lrp.profile

import android.net.Uri
import rewards.voucher.RewardCategory

enum class RewardsNavRoute {

    NAV_REWARDS,
    NAV_VOUCHER_LIST,
    NAV_LOUNGE_PASSES,
    NAV_COMPLIMENTARY,
    NAV_COMPLIMENTARY_GOLD_FORM,
    NAV_COMPLIMENTARY_PREVIEW,
    NAV_COMPLIMENTARY_DIAMOND_PREVIEW,
    NAV_COMPLIMENTARY_NOMINATION_SUCCESS;

    companion object {
        /**
         * Appends the keys in the same order as previewPattern, and percent-encodes names and
         * numbers, so a given name "Tai Man" becomes givenName=Tai%20Man. An empty entitlementId
         * still writes the key with no value, entitlementId=.
         */
        fun previewUrl(
            familyName: String,
            givenName: String,
            membershipNumber: String,
            membershipType: String,
            entitlementId: String = "",
            complimentaryStatusEndDate: String,
            referenceId: String? = null,
            signature: String? = null
        ): String {
            return buildString {
                append(NAV_COMPLIMENTARY_PREVIEW.routeOf())
                append("?")
                append("${PARAM_FAMILY_NAME}=${Uri.encode(familyName)}")
                append("&${PARAM_GIVEN_NAME}=${Uri.encode(givenName)}")
                append("&${PARAM_MEMBERSHIP_NUMBER}=${Uri.encode(membershipNumber)}")
                append("&${PARAM_MEMBERSHIP_TYPE}=${Uri.encode(membershipType)}")
                append("&$PARAM_ENTITLEMENT_ID=${Uri.encode(entitlementId)}")
                append("&${PARAM_STATUS_END_DATE}=${complimentaryStatusEndDate}")
                // referenceId and signature are added only when they are non-null, so a call
                // without them ends at the status end date.
                referenceId?.let {
                    append("&${PARAM_REFERENCE_ID}=${Uri.encode(it)}")
                }
                signature?.let {
                    append("&${PARAM_SIGNATURE}=${Uri.encode(it)}")
                }
            }
        }

        /**
         * voucherIndex defaults to NO_SELECTED_VOUCHER and goes in as a plain number, for example
         * voucherIndex=-1. complimentaryType travels under the membershipType key that
         * complimentaryPattern reads.
         */
        fun complimentaryUrl(
            voucherIndex: Int = NO_SELECTED_VOUCHER,
            complimentaryStatusEndDate: String,
            complimentaryType: String = ""
        ): String {
            return "${NAV_COMPLIMENTARY.routeOf()}?" +
                    "&${PARAM_VOUCHER_INDEX}=${voucherIndex}" +
                    "&${PARAM_STATUS_END_DATE}=${Uri.encode(complimentaryStatusEndDate)}" +
                    "&${PARAM_MEMBERSHIP_TYPE}=${Uri.encode(complimentaryType)}"
        }

        fun nominationSuccessUrl(
            membershipType: String,
            nomineeFullName: String,
            complimentaryStatusEndDate: String,
        ): String {
            return "${NAV_COMPLIMENTARY_NOMINATION_SUCCESS.routeOf()}?" +
                    "${PARAM_MEMBERSHIP_TYPE}=${Uri.encode(membershipType)}" +
                    "&${PARAM_NOMINEE_FULL_NAME}=${Uri.encode(nomineeFullName)}" +
                    "&${PARAM_STATUS_END_DATE}=${Uri.encode(complimentaryStatusEndDate)}"
        }

        /**
         * Both indexes go in as plain numbers and the section goes in by its name, so index 2,
         * section X and selected index 0 give
         * voucherIndex=2&voucherSection=X&selectedVoucherIndex=0.
         */
        fun loungePassesUrl(
            voucherIndex: Int,
            section: RewardsSection,
            selectedVoucherIndex: Int
        ): String {
            return "${NAV_LOUNGE_PASSES.routeOf()}?" +
                    "${PARAM_VOUCHER_INDEX}=${voucherIndex}" +
                    "&$PARAM_VOUCHER_SECTION=${Uri.encode(section.name)}" +
                    "&$PARAM_SELECTED_VOUCHER_INDEX=${selectedVoucherIndex}"
        }

        /**
         * Passes the category by its name, under the key that voucherListPattern exposes as
         * rewardCategoryType.
         */
        fun voucherListUrl(
            type: RewardCategory
        ): String {
            return "${NAV_VOUCHER_LIST.routeOf()}?" +
                    "${PARAM_REWARD_CATEGORY_TYPE}=${Uri.encode(type.name)}"
        }

        fun complimentaryGoldFormUrl(
            entitlementId: String,
            complimentaryStatusEndDate: String,
            signature: String
        ): String {
            // complimentaryStatusEndDate and signature appear once each, encoded.
            return "${NAV_COMPLIMENTARY_GOLD_FORM.routeOf()}?" +
                    "&${PARAM_ENTITLEMENT_ID}=${entitlementId}" +
                    "&${PARAM_SIGNATURE}=${Uri.encode(signature)}" +
                    "&${PARAM_STATUS_END_DATE}=${Uri.encode(complimentaryStatusEndDate)}"
        }

        fun complimentaryGoldFormPattern(): String {
            // The pattern lists each argument once, as complimentaryGoldFormUrl builds them.
            return "${NAV_COMPLIMENTARY_GOLD_FORM.routeOf()}?" +
                    "&${PARAM_ENTITLEMENT_ID}={${PARAM_ENTITLEMENT_ID}}" +
                    "&${PARAM_STATUS_END_DATE}={${PARAM_STATUS_END_DATE}}" +
                    "&${PARAM_SIGNATURE}={${PARAM_SIGNATURE}}"
        }

        /**
         * Declares all eight keys that previewUrl can append, the two optional ones included, in
         * the order previewUrl writes them.
         */
        fun previewPattern(): String {
            return "${NAV_COMPLIMENTARY_PREVIEW.routeOf()}?" +
                    "${PARAM_FAMILY_NAME}={${PARAM_FAMILY_NAME}}" +
                    "&${PARAM_GIVEN_NAME}={${PARAM_GIVEN_NAME}}" +
                    "&${PARAM_MEMBERSHIP_NUMBER}={${PARAM_MEMBERSHIP_NUMBER}}" +
                    "&${PARAM_MEMBERSHIP_TYPE}={${PARAM_MEMBERSHIP_TYPE}}" +
                    "&$PARAM_ENTITLEMENT_ID={${PARAM_ENTITLEMENT_ID}}" +
                    "&${PARAM_STATUS_END_DATE}={${PARAM_STATUS_END_DATE}}" +
                    "&${PARAM_REFERENCE_ID}={${PARAM_REFERENCE_ID}}" +
                    "&${PARAM_SIGNATURE}={${PARAM_SIGNATURE}}"
        }

        fun complimentaryPattern(): String {
            return "${NAV_COMPLIMENTARY.routeOf()}?" +
                    "&${PARAM_VOUCHER_INDEX}={${PARAM_VOUCHER_INDEX}}" +
                    "&${PARAM_STATUS_END_DATE}={${PARAM_STATUS_END_DATE}}" +
                    "&${PARAM_MEMBERSHIP_TYPE}={${PARAM_MEMBERSHIP_TYPE}}"
        }

        /**
         * Must keep the same three keys as nominationSuccessUrl, because each placeholder is named
         * after its own key.
         */
        fun nominationSuccessPattern(): String {
            return "${NAV_COMPLIMENTARY_NOMINATION_SUCCESS.routeOf()}?" +
                    "${PARAM_MEMBERSHIP_TYPE}={${PARAM_MEMBERSHIP_TYPE}}" +
                    "&${PARAM_NOMINEE_FULL_NAME}={${PARAM_NOMINEE_FULL_NAME}}" +
                    "&${PARAM_STATUS_END_DATE}={${PARAM_STATUS_END_DATE}}"
        }


        fun loungePassesPattern(): String {
            return "${NAV_LOUNGE_PASSES.routeOf()}?" +
                    "${PARAM_VOUCHER_INDEX}={${PARAM_VOUCHER_INDEX}}" +
                    "&${PARAM_VOUCHER_SECTION}={${PARAM_VOUCHER_SECTION}}" +
                    "&${PARAM_SELECTED_VOUCHER_INDEX}={${PARAM_SELECTED_VOUCHER_INDEX}}"
        }

        fun voucherListPattern(): String {
            return "${NAV_VOUCHER_LIST.routeOf()}?" +
                    "${PARAM_REWARD_CATEGORY_TYPE}={${PARAM_REWARD_CATEGORY_TYPE}}"
        }


        /**
         * These query keys are shared by the URL builders and the patterns; each pattern places
         * the same string inside braces, so a value is read back under the name it was written
         * with.
         */
        const val PARAM_VOUCHER_INDEX = "voucherIndex"
        const val PARAM_VOUCHER_SECTION = "voucherSection"
        const val PARAM_SELECTED_VOUCHER_INDEX = "selectedVoucherIndex"
        const val PARAM_ENTITLEMENT_ID = "entitlementId"
        const val PARAM_MEMBERSHIP_TYPE = "membershipType"
        const val PARAM_MEMBERSHIP_NUMBER = "membershipNumber"
        const val PARAM_FAMILY_NAME = "familyName"
        const val PARAM_GIVEN_NAME = "givenName"
        const val PARAM_STATUS_END_DATE = "complimentaryStatusEndDate"
        const val PARAM_NOMINEE_FULL_NAME = "nomineeFullName"
        const val PARAM_REFERENCE_ID = "referenceId"
        const val PARAM_SIGNATURE = "signature"
        const val PARAM_REWARD_CATEGORY_TYPE = "rewardCategoryType"

        /**
         * Sentinel index meaning that no voucher is selected; complimentaryUrl uses it as its
         * default.
         */
        const val NO_SELECTED_VOUCHER = -1
    }
}
