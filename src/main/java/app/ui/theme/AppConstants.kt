/*
 * Holds shared Compose dimensions, text sizes, animation timings and the brace-wrapped tokens that
 * string templates are filled in through. Most members are plain dp or sp values. The tokens are
 * matched as literal text, so each one must stay identical to the marker written in its template.
 * Several values are repeated under different names, and changing one name leaves its twins as
 * they are.
 */
package app.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object AppConstants {

    /* ---------- Top Bar Animation ----------- */
    val AppBarExpendedHeight = 375.dp
    /**
     * With the 375 dp expanded height, a fully collapsed bar has shrunk by 331 dp.
     */
    val AppBarCollapsedHeight = 44.dp
    const val OffsetCollapseOn : Int = 187

    /* ---------- Padding ----------- */
    val PADDING_4 = 4.dp
    val PADDING_8 = 8.dp
    val PADDING_12 = 12.dp
    val PADDING_16 = 16.dp

    const val SCREEN_TRANSITION_DURATION = 700 // 700 ms

    /* ---------- Placeholder for multiple use ----------- */
    const val PLACEHOLDER = "{{placeholder}}"

    /* ---------- Text Field ----------- */
    const val EMAIL_HOLDER = "{{email}}"
    /**
     * Separate numbered tokens let one template carry two different values.
     */
    const val PLACEHOLDER1 = "{{placeholder1}}"
    const val PLACEHOLDER2 = "{{placeholder2}}"

    /* ---------- Pass Token expiry ----------- */
    const val PLACEHOLDER_DATE = "{{date}}"

    /* ---------- App Name ----------- */
    const val APP_NAME = "CX-Mobile"

    /* ---------- Country Codes ----------- */
    const val COUNTRY_CODE_HKG = "HKG"
    /**
     * Each code is a three-letter uppercase string compared as plain text.
     */
    const val COUNTRY_CODE_MAC = "MAC"
    const val COUNTRY_CODE_CHN = "CHN"

    /* ---------- Web Domain ----------- */
    const val CX_DOMAIN = "airline.example"
    const val CX_WEB_HOST_FALLBACK = "www.airline.example"

    /* ---------- Granular Tier Status and Benefits ----------- */
    const val MEMBERSHIPTIER = "{{membershipTier}}"
    const val MEMBER_NAME = "{{memberName}}"
    /**
     * Token text varies in case and spacing, and some tokens have spaces inside the braces. Copy
     * the exact marker rather than deriving it from the constant's name.
     */
    const val POINTS = "{{Points}}"
    const val NEXTSTATUS = "{{nextStatus}}"
    const val AISAMILEEXPIRYDATE = "{{asiaMiles expiry date}}"
    const val MEMBERHOLIDAYENDDATE = "{{membership holiday end date}}"
    const val STATUSPOINTSSHORTFALL = "{{milaNexShortfall}}"
    const val NEXT_YEAR = "{{nextYear}}"
    const val MEMBERSHIPEXPIRYDATE = "{{membershipExpiryDate}}"
    const val NEXTMEMBERSHIPTIER = "{{nextMembershipTier}}"
    /**
     * NEXTMEMBERSHIPTIER and this constant are different markers, one camelCase and one spaced, so
     * a template using one is not filled by the other.
     */
    const val NEXT_MEMBER_TIER = "{{next member tier}}"
    const val STATUS_POINTS = "{{statusPoints}}"
    const val NUMBER_OF = "{{numberOf}}"
    const val NUMBER_SPACE_OF = "{{number of}}"
    const val NUMBER_OF_YEARS = "{{numberOfYears}}"
    /**
     * This is a Double, not an Int, so any comparison with it is done in floating point.
     */
    const val DIAMOND_YEAR_4_YEARS = 4.0
    const val PLACEHOLDER_YEAR = "{{year}}"
    const val EXPIRY_DATE = "{{expiryDate}}"

    /**
     * Each numbered PADDING_n holds n dp. The name states the value, so changing the number would
     * make the name misleading.
     */
    val PADDING_0 = 0.dp

    val PADDING_1 = 1.dp

    val PADDING_2 = 2.dp

    val PADDING_3 = 3.dp

    val PADDING_5 = 5.dp

    val PADDING_6 = 6.dp

    val PADDING_7 = 7.dp

    val PADDING_9  = 9.dp

    val PADDING_10 = 10.dp

    val PADDING_11 = 11.dp

    val PADDING_13 = 13.dp

    val PADDING_14 = 14.dp

    val PADDING_18 = 18.dp

    val PADDING_20 = 20.dp

    val PADDING_21 = 21.dp

    val PADDING_22 = 22.dp

    val PADDING_24 = 24.dp

    val PADDING_25 = 25.dp

    val PADDING_26 = 26.dp

    val PADDING_28 = 28.dp

    val PADDING_32 = 32.dp

    val PADDING_34 = 34.dp

    val PADDING_36 = 36.dp

    val PADDING_40 = 40.dp

    val PADDING_42 = 42.dp

    val PADDING_44 = 44.dp

    val PADDING_45 = 45.dp

    val PADDING_48 = 48.dp

    val PADDING_50 = 50.dp

    val PADDING_52 = 52.dp

    val PADDING_54 = 54.dp

    val PADDING_56 = 56.dp

    val PADDING_62 = 62.dp

    val PADDING_64 = 64.dp

    val PADDING_84 = 84.dp

    val PADDING_96 = 96.dp

    val PADDING_110 = 110.dp

    /**
     * Each FONT_n holds n sp, in scalable units rather than dp.
     */
    val FONT_12 = 12.sp

    val FONT_14 = 14.sp

    val FONT_16 = 16.sp

    val FONT_18 = 18.sp

    val FONT_20 = 20.sp

    val FONT_22 = 22.sp

    val FONT_24 = 24.sp

    val FONT_28 = 28.sp

    val FONT_36 = 36.sp

    val FONT_40 = 40.sp

    /* ---------- Book Pass ----------- */
    val BP_EXPIRY_ITEM_MAX_WIDTH = 250.dp
    /* ---------- Request Pass Page ----------- */
    const val PLACEHOLDER_NOMINEE = "{{nominee}}"
    /**
     * These tokens are matched like the ones above, including their exact camelCase spelling.
     */
    const val PLACEHOLDER_PASS_ID = "{{passID}}"
    const val PLACEHOLDER_PASS_EXPIRY_DATE = "{{passExpiryDate}}"
    const val PLACEHOLDER_YEAR_1 = "{{year1}}"
    const val PLACEHOLDER_YEAR_2 = "{{year2}}"
    const val PLACEHOLDER_NUMBER_OF_ACTIVE_PASSES = "{{numberOfActivePasses}}"
    const val PLACEHOLDER_NUMBER = "{{number}}"


    /// Help
    const val PHONE_NUMBER_HOLDER = "{{phone number}}"
    const val PERMISSIONS_REQUEST_CALL_PHONE = 101

    const val CURRENTSTATUS = "{{currentStatus}}"
    const val EXPECTED_STATUS = "{{expectedStatus}}"
    const val TOTALSTEPS = "{{totalSteps}}"
    const val COMPLETEDSTEPS = "{{completedSteps}}"

    const val CANCEL_ID = 3

    const val COUNT = "{{count}}"

    const val INPUT_LENGTH = "{{inputLength}}"

    /* ---------- Status Point Conversion ----------- */
    const val TOTAL_STATUS_POINTS_EARNED = "{{totalMilaNexEarned}}"
    const val REST_X = "{{x}}"
    const val STATUS_POINT_VALUE = "{{statusPointValue}}"


    const val NUMBER_OF_STATUS_POINTS = "{{numberOfMilaNex}}"

    /* ----------Badges ----------*/
    const val ROLLOVER_POINTS = "{{rolloverPoints}}"
    const val TIER_CODE_DM_POINTS = 1200
    const val TIER_CODE_DM_PLUS = "DM+"
    /**
     * This default is the text "0", not a number, so it can go straight into string fields.
     */
    const val DEFAULT_NUMBER_DATA = "0"

    /**
     * This is a bare Int, separate from the 700 ms screen transition value.
     */
    const val HeaderAnimationDuration : Int = 300

    /* ---------- Spacing under the names the Compose screens use ----------- */
    val padding0 = 0.dp
    /**
     * These hold the same numbers as the matching PADDING_n values but are declared as their own
     * literals, so editing one does not change the other.
     */
    val padding1 = 1.dp
    val padding2 = 2.dp
    val padding4 = 4.dp
    val padding6 = 6.dp
    val padding8 = 8.dp
    val padding10 = 10.dp
    val padding12 = 12.dp
    val padding14 = 14.dp
    val padding16 = 16.dp
    val padding18 = 18.dp
    val padding20 = 20.dp
    val padding24 = 24.dp
    val padding32 = 32.dp
    val padding34 = 34.dp
    val padding36 = 36.dp
    val padding40 = 40.dp
    val padding44 = 44.dp
    val padding52 = 52.dp
    val padding54 = 54.dp
    val padding62 = 62.dp
    /**
     * Unlike the paddingN values, these read FONT_n, so changing a FONT_n value also changes its
     * lowercase alias.
     */
    val font12 = FONT_12
    val font16 = FONT_16
    val font18 = FONT_18
    val font24 = FONT_24
    val font36 = FONT_36
    val font40 = FONT_40
    /** Padding between a screen's edge and its content. */
    val screenPadding = 24.dp
    /** Padding inside content blocks and between them. */
    val contentPadding = 16.dp
    val smallSpacing = 8.dp
    /** Height of a single-line list row. */
    val rowHeight = 56.dp
    /**
     * paddingLarge and paddingMedium repeat the 24 and 16 dp of screenPadding and contentPadding
     * as separate literals.
     */
    val paddingLarge = 24.dp
    val paddingMedium = 16.dp
    val horizontalPadding = 16.dp
    val verticalPadding = 12.dp
    val topPadding = 24.dp
    val PAGE_HORIZONTAL_PADDING = 16.dp
    val contentVerticalPadding = 20.dp
    val sectionSpacing = 24.dp
    val blockSpacing = 20.dp
    val itemSpacing = 8.dp
    val innerSpacing = 12.dp
    val fieldSpacing = 16.dp
    val textSpacing = 4.dp
    val labelSpacing = 4.dp
    val titleSpacing = 12.dp
    val paddingTextTop = 8.dp
    val paddingButtonBottom = 32.dp
    val listBottomPadding = 24.dp
    val borderWidth = 1.dp

    /* ---------- Cards, icons and badges ----------- */
    val cardHeight = 48.dp
    val cardContentPadding = 16.dp
    val iconSize = 24.dp
    val tierIconSize = 20.dp
    val iconContainerSize = 40.dp
    val iconInnerPadding = 2.dp
    val iconPadding = 3.dp
    val badgeCornerRadius = 4.dp
    val badgeVerticalPadding = 2.dp
    val tagHeight = 24.dp
    val tagMinWidth = 64.dp

    /* ---------- Member card: the QR code sits top-end, so the tier name keeps clear of it ----------- */
    val qrCodeSize = 32.dp
    val qrCodeCornerRadius = 4.dp
    /** cardContentPadding + qrCodeSize + 8 dp gap. */
    val tierNameEndPadding = 56.dp
    val copyIconStartPadding = 4.dp
    val membershipStatusTopPadding = 8.dp
    val membershipStatusBottomPadding = 16.dp

    /* ---------- Status prompt banner: 40 dp logo at horizontalPadding, arrow at the end ----------- */
    /** horizontalPadding + 40 dp logo + 12 dp gap. */
    val textStartPadding = 68.dp
    val textEndPadding = 48.dp

    /* ---------- Progress tracks ----------- */
    /** Centres the 4 dp bar under the 24 dp tier icon placed 4 dp from the start. */
    val barStartPadding = 14.dp
    val barTopPadding = 24.dp
    val barBottomPadding = 24.dp
    val barMaxHeight = 36.dp
    /** Room for the rollover label and its arrow above the track. */
    val rolloverTrackTopPadding = 40.dp
    /** Clears the 8 dp line inside the 14 dp connector column. */
    val overlayHorizontalPadding = 3.dp

    /* ---------- Skeletons ----------- */
    val skeletonTitleHeight = 28.dp
    val skeletonLineHeight = 20.dp
    val skeletonFooterHeight = 48.dp
    val skeletonSectionSpacing = 24.dp

    /* ---------- Buttons and shadows ----------- */
    fun getButtonHeight() = 52.dp
    fun getButtonBottomPadding() = 24.dp
    fun getShadowElevation() = 8.dp
}
