/*
 * Holds the fixed strings that member-area tracking code reads: key names such as page.name, label
 * and button values, success and failure values, and templates with %s slots. The %s slots are
 * filled in order, as String.format does. With String.format, too few arguments throw
 * MissingFormatArgumentException and extra ones are ignored. Most entries are const vals, which
 * the compiler copies into each caller. The multi-part keys are private lists built once and
 * exposed through read-only getters at the end of the object. Nothing here changes after
 * initialization.
 */
package app.member.tracking

/**
 * A singleton. Reading a const val does not initialize it, because the value is inlined at the
 * call site. The first call to one of the list getters runs the initializer that builds the
 * private lists.
 */
object MemberTrackingKeys {
    const val ALL_MILESTONES = "MILANEX_DETAILS/ALL_MILESTONES"
    /**
     * The {{tier}} marker is not a format slot, so String.format returns this text unchanged; it
     * has to be substituted by text replacement.
     */
    const val BENEFITS_PLACEHOLDER = "BENEFITS_{{tier}}"
    const val CARD_BENEFITS = "CARD_BENEFITS"
    /**
     * The trailing hyphen lets a value be appended directly: adding "X" gives "EXPECTED_TIER-X".
     */
    const val EXPECTED_TIER = "EXPECTED_TIER-"
    const val LABEL_ADD_BIZ_BACKGROUND = "ADD_BIZ_BACKGROUND"
    const val LABEL_ADD_BIZ_BACKGROUND_BTN = "ADD_BIZ_BACKGROUND_BTN"
    const val LABEL_ADD_BIZ_CONTACT = "ADD_BIZ_CONTACT"
    const val LABEL_ADD_BIZ_CONTACT_BTN = "ADD_BIZ_CONTACT_BTN"
    const val LABEL_ADD_BTN = "ADD_BTN"
    /**
     * The emitted string is ADD_EMAIL, without the _BTN ending the constant name carries. Reports
     * match the value, not the name.
     */
    const val LABEL_ADD_EMAIL_BTN = "ADD_EMAIL"
    const val LABEL_ADD_HOME_CONTACT_BTN = "ADD_HOME_CONTACT_BTN"
    const val LABEL_ADD_HOME_CONTACT_DETAILS = "ADD_HOME_CONTACT_DETAILS"
    const val LABEL_ADD_LOC_ADDRESS = "ADD_LOC_ADDRESS"
    const val LABEL_ADD_LOC_ADDRESS_BTN = "ADD_LOC_ADDRESS_BTN"
    const val LABEL_ADD_MOBILE_BTN = "ADD_MOBILE"
    const val LABEL_ADD_PASSKEY_BTN = "ADD_PASSKEY"
    const val LABEL_ADD_SOLLEBEX_BTN = "ADD_SOLLEBEX"
    const val LABEL_AUTH_METHOD_VERIFY_BUTTON = "AUTH_METHOD_VERIFY_BUTTON"
    const val LABEL_BENEFITS_VIEW_ALL = "BENEFITS_VIEW_ALL"
    const val LABEL_BIZ_ADDRESS = "BIZ_ADDRESS"
    const val LABEL_CANCEL = "CANCEL"
    const val LABEL_CANCEL_BTN = "CANCEL_BTN"
    /**
     * The value joins CANCEL and REMOVE with no underscore, and CONFIRMREMOVE_BTN below does the
     * same. Anything matching on these strings needs that exact spelling.
     */
    const val LABEL_CANCEL_REMOVE_BTN = "CANCELREMOVE_BTN"
    const val LABEL_CHANGE_PW = "CHANGE_PW"
    /**
     * One slot: formatting with "X" gives "CHANGE_PW_X". The EXISTING_*_TYPE,
     * UPDATE_CONTACT_DETAILS_TYPE and USE_AS_SIGNIN_ID_TYPE labels follow the same single-suffix
     * pattern.
     */
    const val LABEL_CHANGE_PW_TYPE = "CHANGE_PW_%s"
    const val LABEL_CONFIRM_REMOVE_BTN = "CONFIRMREMOVE_BTN"
    const val LABEL_CONTINUE = "CONTINUE"
    const val LABEL_CONTINUE_BTN = "CONTINUE_BTN"
    const val LABEL_COUNTRY_OF_RESIDENCE = "COUNTRY_OF_RESIDENCE"
    const val LABEL_EDIT_BTN = "EDIT_BTN"
    const val LABEL_EDIT_PROFILE = "EDIT_PROFILE"
    const val LABEL_EMAIL_ADDRESS = "EMAIL_ADDRESS"
    const val LABEL_EXISTING_BIZ_ADDRESS = "EXISTING_BIZ_ADDRESS"
    const val LABEL_EXISTING_BIZ_ADDRESS_TYPE = "EXISTING_BIZ_ADDRESS_%s"
    const val LABEL_EXISTING_CONTACT_DETAILS = "EXISTING_CONTACT_DETAILS"
    const val LABEL_EXISTING_CONTACT_DETAILS_TYPE = "EXISTING_CONTACT_DETAILS_%s"
    const val LABEL_EXISTING_HOME_ADDRESS = "EXISTING_HOME_ADDRESS"
    const val LABEL_EXISTING_HOME_ADDRESS_TYPE = "EXISTING_HOME_ADDRESS_%s"
    const val LABEL_HOME_ADDRESS = "HOME_ADDRESS"
    /**
     * Unlike the other labels, this value already includes the ACCOUNT_SECURITY:: prefix, so
     * callers must not add a section prefix again.
     */
    const val LABEL_MANAGE_SESSIONS_BTN = "ACCOUNT_SECURITY::MANAGE_SESSIONS_BTN"
    const val LABEL_MILES_VIEW_DETAILS = "MILES_VIEW_DETAILS"
    const val LABEL_MOBILE_NUMBER = "MOBILE_NUMBER"
    const val LABEL_NAME_IN_LOCAL_LANGUAGE = "NAME_IN_LOCAL_LANGUAGE"
    const val LABEL_NEXT_BTN = "NEXT_BTN"
    const val LABEL_RECEIVE_OTP_VIA_PHONE_CALL = "RECEIVE_OTP_VIA_PHONE_CALL"
    const val LABEL_RECEIVE_OTP_VIA_PHONE_CALL_LINK = "RECEIVE_OTP_VIA_PHONE_CALL_LINK"
    const val LABEL_REMOVE_BTN = "REMOVE_BTN"
    const val LABEL_RESEND_CODE_LINK = "RESEND_CODE_LINK"
    const val LABEL_SAVE_BTN = "SAVE_BTN"
    const val LABEL_SAVE_DETAILS = "SAVE_DETAILS"
    const val LABEL_SAVE_DETAILS_BTN = "SAVEDETAILS_BTN"
    const val LABEL_SET_SIGNIN_ID_EMAIL = "SIGNIN_ID_EMAIL"
    const val LABEL_SET_SIGNIN_ID_MOBILE = "SIGNIN_ID_MOBILE"
    const val LABEL_SIGNINID_EMAIL_BTN = "SIGNINID_EMAIL"
    const val LABEL_SIGNINID_MOBILE_BTN = "SIGNINID_MOBILE"
    const val LABEL_STATUS_POINT_VIEW_DETAILS = "STATUS_POINT_VIEW_DETAILS"
    const val LABEL_TRANSACTIONS_VIEW_ALL = "TRANSACTIONS_VIEW_ALL"
    const val LABEL_UPDATE_CONTACT_DETAILS_TYPE = "UPDATE_CONTACT_DETAILS_%s"
    const val LABEL_UPDATE_EMAIL_BTN = "UPDATE_EMAIL"
    const val LABEL_UPDATE_MOBILE_BTN = "UPDATE_MOBILE"
    const val LABEL_USE_AS_SIGNIN_ID_TYPE = "USE_AS_SIGNIN_ID_%s"
    const val LABEL_VERIFY_MOBILE_BTN = "VERIFY_MOBILE"
    const val MEMBER = "MEMBER"
    const val MY_BENEFITS = "MY_BENEFITS"
    const val PASSWORD_INPUT = "PASSWORD_INPUT"
    /**
     * The private lists for the calculator and next-milestone buttons repeat this text as a
     * literal instead of using this constant. Renaming it here leaves those lists unchanged.
     */
    const val MILANEX_DETAILS = "MILANEX_DETAILS"
    /**
     * An Int, not a String, so it cannot be passed where the other keys' String values are
     * expected without conversion.
     */
    const val VALUE_ONE = 1
    /**
     * A dotted key, like page.name and page.pillar below, as opposed to the upper-case values. It
     * names a field rather than a value to report.
     */
    const val YTD_TRACKER_MEM_STATUS = "registration.YTD_tracker_mem_status"
    /**
     * These lists refer to const vals declared further down. That works because const values are
     * inlined at compile time. A plain val declared later would still be null while this
     * initializer runs.
     */
    private val LABEL_LEARN_MORE_LINK = listOf(MemberTrackingKeys.PASSKEY_MANAGEMENT, "LEARN_MORE_LINK")
    private val LABEL_CREATE_A_PASSKEY_BTN = listOf(MemberTrackingKeys.PASSKEY_MANAGEMENT, "CREATE_A_PASSKEY_BTN")
    private val CREATE_PASSKEY_SUCCESS_CONVERSION_VALUE = listOf(MemberTrackingKeys.CREATE_PASSKEY, MemberTrackingKeys.SUCCESS_VALUE)
    private val CREATE_PASSKEY_FAILURE_CONVERSION_VALUE = listOf(MemberTrackingKeys.CREATE_PASSKEY, MemberTrackingKeys.FAILURE_VALUE)
    /**
     * This literal matches PASSKEY_MANAGEMENT_CREATE_PASSKEY further down but is not tied to it.
     * Changing one does not change the other. The same applies to PASSKEY_DELETED and the
     * 2FA_TOGGLE literals just below.
     */
    private val PASSKEY_MANAGEMENT_CREATE_PASSKEY_SUCCESS_CONVERSION_VALUE = listOf("PASSKEY_MANAGEMENT_CREATE_PASSKEY", MemberTrackingKeys.SUCCESS_VALUE)
    private val PASSKEY_MANAGEMENT_CREATE_PASSKEY_FAILURE_CONVERSION_VALUE = listOf("PASSKEY_MANAGEMENT_CREATE_PASSKEY", MemberTrackingKeys.FAILURE_VALUE)
    private val DELETE_PASSKEY_SUCCESS_CONVERSION_VALUE = listOf("PASSKEY_DELETED", MemberTrackingKeys.SUCCESS_VALUE)
    private val DELETE_PASSKEY_FAILURE_CONVERSION_VALUE = listOf("PASSKEY_DELETED", MemberTrackingKeys.FAILURE_VALUE)
    private val TOGGLE_ON_2FA_SUCCESS_CONVERSION_VALUE = listOf("2FA_TOGGLE_ON", MemberTrackingKeys.SUCCESS_VALUE)
    private val TOGGLE_OFF_2FA_SUCCESS_CONVERSION_VALUE = listOf("2FA_TOGGLE_OFF", MemberTrackingKeys.SUCCESS_VALUE)
    private val SP_CALCULATOR_BTN = listOf("MILANEX_DETAILS", "SP_CALCULATOR_BTN")
    private val NEXTMILESTONE_VIEWMORE_BTN = listOf("MILANEX_DETAILS", "NEXTMILESTONE_VIEWMORE_BTN")
    private val MY_BENEFITS_MEMBERSHIP_TAB_CLICK = listOf(MemberTrackingKeys.MY_BENEFITS, "MEMBERSHIP_TAB")
    private val MY_BENEFITS_COBRAND_TAB_CLICK = listOf(MemberTrackingKeys.MY_BENEFITS, "COBRANDED_CARD_TAB")
    private val CARD_BENEFITS_APPLY_NOW_CLICK = listOf("COBRANDED_CARD", "APPLYNOW_BTN")
    private val MEMBERSHIP_BENEFITS_CARD_SWIPE = listOf("MEMBERSHIP_BENEFITS", "CARD_SWIPE")
    /**
     * Three-part keys like this one and the travel-benefit ones keep every segment as its own
     * element. Element order matters to whoever joins them, and the PRE-ALTO and POST-ALTO
     * segments contain a hyphen, not an underscore.
     */
    private val MEMBERSHIP_BENEFITS_PRE_ALTO_TNC_BTN_CLICK = listOf("MEMBERSHIP_BENEFITS", "PRE-ALTO", "TNC_BTN")
    private val MEMBERSHIP_BENEFITS_POST_ALTO_TNC_BTN_CLICK = listOf("MEMBERSHIP_BENEFITS", "POST-ALTO", "TNC_BTN")
    private val MIDSTATUS_BENEFITS_LEARN_MORE_BTN_CLICK = listOf("MIDSTATUS_BENEFITS", "LEARN_MORE_BTN")
    private val MILESTONE_BENEFITS_LEARN_MORE_BTN_CLICK = listOf("MILESTONE_BENEFITS", "LEARN_MORE_BTN")
    private val TRAVEL_BENEFITS_WHEN_YOU_BOOK_EXPAND_BTN_CLICK = listOf("TRAVEL_BENEFITS", "WHEN_YOU_BOOK", "EXPAND_BTN")
    private val TRAVEL_BENEFITS_BEFORE_YOU_FLY_EXPAND_BTN_CLICK = listOf("TRAVEL_BENEFITS", "BEFORE_YOU_FLY", "EXPAND_BTN")
    private val TRAVEL_BENEFITS_DURING_YOUR_JOURNEY_EXPAND_BTN_CLICK = listOf("TRAVEL_BENEFITS", "DURING_YOUR_JOURNEY", "EXPAND_BTN")

    const val APP = "APP"
    /**
     * With "X" this yields "USER-INTERACTIONS::X". The WITH_MEMBER variant below appends ::MEMBER
     * after the filled slot.
     */
    const val CATEGORY_VALUE = "USER-INTERACTIONS::%s"
    const val CATEGORY_WITH_MEMBER_VALUE = "USER-INTERACTIONS::%s::MEMBER"
    const val COBRANDCARD_APPLYNOW_BTN = "MILANEX_DETAILS::COBRANDCARD_APPLYNOW_BTN"
    /**
     * One slot after a fixed MEMBER_LANDING:: prefix: "X" gives "MEMBER_LANDING::X".
     */
    const val EVENT_VALUE = "MEMBER_LANDING::%s"
    const val FAILURE_VALUE = "FAILURE"
    const val LANDING = "LANDING"
    const val LIST_VAR1 = "listVar1"
    /**
     * Only the first part is a slot. The banner name and the trailing ::1 are fixed, so "X" gives
     * "X|COMPLETE_PROFILE_BANNER::1", and the INCOMPLETE variant behaves the same way.
     */
    const val LIST_VAR1_COMPLETE_PROFILE_MEMBER = "%s|COMPLETE_PROFILE_BANNER::1"
    /**
     * Four slots in order: "A", "B", "C", "1" gives "A|B_C::1". Passing three arguments makes
     * String.format throw.
     */
    const val LIST_VAR1_GENERAL = "%s|%s_%s::%s"
    /**
     * Three slots: "A", "B", "1" gives "A|B_BANNER::1".
     */
    const val LIST_VAR1_GENERAL_BANNER = "%s|%s_BANNER::%s"
    const val LIST_VAR1_IMPRESSION = "listVar1_impression"
    const val LIST_VAR1_INCOMPLETE_PROFILE_MEMBER = "%s|INCOMPLETE_PROFILE_BANNER::1"
    const val LOUNGE_PASS_SUMMARY = "LOUNGE_PASS_SUMMARY"
    /**
     * Unlike PAGE_NAME_TEMPLATE, the leading segment is fixed to APP, so only the last part is
     * filled: "X" gives "APP/MEMBER/X".
     */
    const val LOUNGE_PASS_VIEW_FORMAT = "APP/MEMBER/%s"
    const val NONE = "NONE"
    /**
     * Two slots: "APP" and "LANDING" give "APP/MEMBER/LANDING", the same text PAGE_NAME_VALUE
     * gives when formatted with "APP".
     */
    const val PAGE_NAME_TEMPLATE = "%s/MEMBER/%s"
    const val PAGE_PILLAR = "page.pillar"
    const val PILLAR_VALUE = "MEMBER"
    const val SIGNIN_PW_PAGE_NAME_VALUE = "SIGNIN_PW"
    const val SP_INFO_TOOLTIP = "MILANEX_DETAILS::SP_INFO_TOOLTIP"
    const val SUCCESS_VALUE = "SUCCESS"
    const val TRAVEL_DOC_EDIT_PAGE_NAME_VALUE = "EDIT"
    const val TRAVEL_DOC_KTN_PAGE_NAME_VALUE = "KTN"
    const val TRAVEL_DOC_REDRESS_NUMBER_PAGE_NAME_VALUE = "REDRESS_NUMBER"
    const val USE_AS_SIGNIN_ID_MOBILE_PAGE_NAME_VALUE_NEW = "USE_AS_SIGNIN_ID_MOBILE"

    /**
     * The leading underscore is there because a Kotlin identifier cannot start with a digit. The
     * value itself starts with 2FA.
     */
    const val _2FA_PAGE_NAME_VALUE = "2FA"

    const val _2FA_TOGGLE_OFF = "2FA_TOGGLE_OFF"

    const val _2FA_TOGGLE_ON = "2FA_TOGGLE_ON"

    /**
     * One slot for the leading segment: "APP" gives "APP/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS". The
     * _NEW constant that follows holds only the final segment and has no slot.
     */
    const val ACCOUNT_DETAILS_PAGE_NAME_VALUE = "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS"

    const val ACCOUNT_DETAILS_PAGE_NAME_VALUE_NEW = "ACCOUNT_DETAILS"

    const val ACCOUNT_SECURITY_PAGE_NAME_VALUE = "%s/MEMBER/EDIT_PROFILE/ACCOUNT_SECURITY"

    const val ACCOUNT_SECURITY_PAGE_NAME_VALUE_NEW = "ACCOUNT_SECURITY"

    /**
     * The slot sits before a fixed _BUTTON suffix: "X" gives "MEMBER_LANDING::X_BUTTON::CLICK".
     */
    const val ACTION_VALUE = "MEMBER_LANDING::%s_BUTTON::CLICK"

    const val APPLY_NOW_LINK_CLICK = "MEMBER_LANDING::COBRAND_CARD::APPLY_LINK"

    const val ASIA_MILES_ENTRY_CLICK = "MEMBER_LANDING::AM_DETAILS_BTN"

    const val ASIA_MILES_TIP_LINK_CLICK = "MEMBER_LANDING::AM_TIP_LINK"

    const val BIZ_ADDRESS_PAGE_NAME_VALUE = "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/BIZ_ADDRESS"

    /**
     * Conversion results here are single strings that already contain ::. The passkey and 2FA
     * conversions are kept as two-element lists instead.
     */
    const val CHANGE_PASSWORD_FAILURE_CONVERSION_VALUE = "CHANGE_PASSWORD::FAILURE"

    const val CHANGE_PASSWORD_SUCCESS_CONVERSION_VALUE = "CHANGE_PASSWORD::SUCCESS"

    const val COMPLETE_PROFILE_BANNER_BTN = "MEMBER_LANDING::COMPLETE_PROFILE_BANNER_BTN::CLICK"

    const val COUNTRY_OF_RESIDENCE_PAGE_NAME_VALUE = "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/COUNTRY_OF_RESIDENCE"

    const val CREATE_PASSKEY = "CREATE_PASSKEY"

    const val CREATE_PASSKEY_FLOW_PAGE_NAME_VALUE = "CREATE"

    const val CREATE_PASSKEY_PASSWORD_INPUT_PAGE_NAME_VALUE = "ENTER_PW"

    const val DELETE_PASSKEY_FLOW_PAGE_NAME_VALUE = "DELETE"

    const val DM_RESERVE_LEARNMORE_BTN = "DM_RESERVE::LEARNMORE_BTN"

    const val DM_TRACKER_LEARNMORE_BTN = "DM_TRACKER::LEARNMORE_BTN"

    const val DV_EXPIRYBANNER_CLOSE_CLICK = "MEMBER_LANDING::DV_EXPIRYBANNER_CLOSE_BTN"

    const val EDIT_EMERGENCY_CONTACT_FAILURE_CONVERSION_VALUE = "EDIT_EMERGENCY_CONTACT::FAILURE"

    const val EDIT_EMERGENCY_CONTACT_SUCCESS_CONVERSION_VALUE = "EDIT_EMERGENCY_CONTACT::SUCCESS"

    const val EDIT_KTN_FAILURE_CONVERSION_VALUE = "EDIT_KTN::FAILURE"

    const val EDIT_KTN_SUCCESS_CONVERSION_VALUE = "EDIT_KTN::SUCCESS"

    const val EDIT_PROFILE_PAGE_NAME_VALUE = "%s/MEMBER/EDIT_PROFILE"

    const val EDIT_PROFILE_PAGE_NAME_VALUE_NEW = "EDIT_PROFILE"

    const val EDIT_PROFILE_QUICK_CLICK = "MEMBER_LANDING::EDIT_PROFILE_BTN"

    const val EDIT_REDRESS_NUMBER_FAILURE_CONVERSION_VALUE = "EDIT_REDRESS_NUMBER::FAILURE"

    const val EDIT_REDRESS_NUMBER_SUCCESS_CONVERSION_VALUE = "EDIT_REDRESS_NUMBER::SUCCESS"

    const val EDIT_TRAVEL_DOC_FAILURE_CONVERSION_VALUE = "EDIT_TRAVEL_DOC::FAILURE"

    const val EDIT_TRAVEL_DOC_SUCCESS_CONVERSION_VALUE = "EDIT_TRAVEL_DOC::SUCCESS"

    const val EMAIL_ADDRESS_PAGE_NAME_VALUE = "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/EMAIL_ADDRESS"

    const val ERRORS = "errors"

    const val ERROR_CATEGORY = "error_category"

    /**
     * "X" gives "ERROR::CLIENT::X". ERROR_CODE_FORMAT below takes two slots, so "X" and "Y" give
     * "ERROR::CLIENT::X::Y".
     */
    const val ERROR_CATEGORY_FORMAT = "ERROR::CLIENT::%s"

    const val ERROR_CODE = "error_code"

    const val ERROR_CODE_FORMAT = "ERROR::CLIENT::%s::%s"

    const val ERROR_DESCRIPTION = "error_description"

    /**
     * Two slots ahead of a fixed ::CLICK: "A" and "B" give "A::B::CLICK".
     */
    const val EVENT_ACTION_VALUE = "%s::%s::CLICK"

    const val GENERIC_INFO_BANNER_CLOSE_BTN = "MEMBER_LANDING::INFO_BANNER_CLOSE_BTN"

    const val HOME_ADDRESS_PAGE_NAME_VALUE = "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/HOME_ADDRESS"

    const val INCOMPLETE_PROFILE_BANNER_BTN = "MEMBER_LANDING::INCOMPLETE_PROFILE_BANNER_BTN::CLICK"

    /**
     * The slot is the last segment: "X" gives "MEMBER_LANDING::INCOMPLETE_PROFILE::X".
     */
    const val INCOMPLETE_PROFILE_VALUE = "MEMBER_LANDING::INCOMPLETE_PROFILE::%s"

    const val LOUNGE_PASS_CANCEL_SHARED_PASS = "VIEW_CANCEL_SHARED_PASS"

    const val MEMBERSHIP_CARD_ENTRY_BTN = "MEMBER_LANDING::MEMBERSHIP_CARD_BTN"

    const val MEMBERSHIP_NUMBER_COPY_BTN = "MEMBER_LANDING::MEMBERSHIP_NUMBER_COPY_BTN"

    const val MOBILE_NUMBER_PAGE_NAME_VALUE = "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/MOBILE_NUMBER"

    const val MY_BENEFITS_VIEW_ALL_CLICK = "MEMBER_LANDING::MY_BENEFITS_DETAILS_BTN"

    const val MY_REWARDS_QUICK_CLICK = "MEMBER_LANDING::MY_REWARDS_BTN"

    const val NAME_IN_LOCAL_LANGUAGE_PAGE_NAME_VALUE = "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/NAME_IN_LOCAL_LANGUAGE"

    const val PAGE_NAME = "page.name"

    const val PAGE_NAME_VALUE = "%s/MEMBER/LANDING"

    const val PASSKEY_DELETED = "PASSKEY_DELETED"

    const val PASSKEY_MANAGEMENT = "PASSKEY_MANAGEMENT"

    const val PASSKEY_MANAGEMENT_CREATE_PASSKEY = "PASSKEY_MANAGEMENT_CREATE_PASSKEY"

    /**
     * The value contains a slash, so putting it into the second slot of PAGE_NAME_TEMPLATE with
     * "APP" gives "APP/MEMBER/ACCOUNT_SECURITY/PASSKEY".
     */
    const val PASSKEY_MANAGEMENT_PAGE_NAME_VALUE = "ACCOUNT_SECURITY/PASSKEY"

    const val PASSKEY_MGNT_PASSKEY_TRANSIT_UPGRADE_NOW_ACTION_VALUE = "PASSKEY_MGNT::PASSKEY_TRANSIT::UPGRADE_NOW_BTN"

    const val REACH_NEXT_TIER_TIP_MESSAGE_CLICK = "MEMBER_LANDING::EARN_SP_TIP_LINK"

    const val SET_EMAIL_AS_SIGN_IN_ID_FAILURE_CONVERSION_VALUE = "EMAIL_SIGNINID::FAILURE"

    const val SET_EMAIL_AS_SIGN_IN_ID_SUCCESS_CONVERSION_VALUE = "EMAIL_SIGNINID::SUCCESS"

    const val SET_MOBILE_AS_SIGN_IN_ID_FAILURE_CONVERSION_VALUE = "MOBILE_SIGNINID::FAILURE"

    const val SET_MOBILE_AS_SIGN_IN_ID_SUCCESS_CONVERSION_VALUE = "MOBILE_SIGNINID::SUCCESS"

    const val SIGN_IN_AND_PASSWORD_PAGE_NAME_VALUE = "%s/MEMBER/EDIT_PROFILE/ACCOUNT_SECURITY/SIGNIN_PW"

    const val STATUS_POINT_ENTRY_CLICK = "MEMBER_LANDING::SP_DETAILS_BTN"

    const val STEP_UP_PAGE_NAME_VALUE = "STEP_UP"

    const val TRANSACTIONS_QUICK_CLICK = "MEMBER_LANDING::TRANSACTIONS_BTN"

    const val TRAVEL_DOC_EDIT_CLICK_NAME_VALUE = "TRAVEL_DOC"

    const val TRAVEL_DOC_EMERGENCY_CONTACT_PAGE_NAME_VALUE = "EMERGENCY_CONTACT"

    const val TRAVEL_DOC_KNOWN_TRAVELER_NUMBER_PAGE_NAME_VALUE = "KNOWN_TRAVELER_NUMBER"

    /**
     * This also contains a slash. In PAGE_NAME_TEMPLATE's second slot with "APP" it gives
     * "APP/MEMBER/EDIT_PROFILE/TRAVEL_DOCS".
     */
    const val TRAVEL_DOC_PAGE_NAME_VALUE = "EDIT_PROFILE/TRAVEL_DOCS"

    /**
     * Segments here are joined with ::, while ALL_MILESTONES joins the same two leading parts with
     * a slash. The two are not interchangeable.
     */
    const val UNLOCKEDREWARDS_BTN = "MILANEX_DETAILS::ALL_MILESTONES::UNLOCKEDREWARDS_BTN"

    const val UNVERIFIED_MOBILE_BANNER_PAGE_NAME_VALUE = "%s/MEMBER/LANDING/VERIFY_MOBILE_BANNER"

    const val USE_AS_SIGNIN_ID_EMAIL_PAGE_NAME_VALUE_NEW = "USE_AS_SIGNIN_ID_EMAIL"

    /**
     * Both verify-email values read CHANGE_EMAIL. The reported text follows the value, not the
     * constant name.
     */
    const val VERIFY_EMAIL_FAILURE_CONVERSION_VALUE = "CHANGE_EMAIL::FAILURE"

    const val VERIFY_EMAIL_SUCCESS_CONVERSION_VALUE = "CHANGE_EMAIL::SUCCESS"

    const val VERIFY_MOBILE_BANNER_BTN = "VERIFY_MOBILE_BANNER_BTN"

    const val VERIFY_MOBILE_FAILURE_CONVERSION_VALUE = "VERIFY_MOBILE::FAILURE"

    const val VERIFY_MOBILE_SUCCESS_CONVERSION_VALUE = "VERIFY_MOBILE::SUCCESS"

    /**
     * One slot for the leading segment: "APP" gives "APP/MEMBER/YTD_PROGRESS".
     */
    const val YTD_BOTTOM_SHEET_PAGE_NAME_VALUE = "%s/MEMBER/YTD_PROGRESS"

    const val YTD_PROGRESS_SP_ROLLOVER_INFO_BTN = "YTD_PROGRESS::SP_ROLLOVER::INFO_BTN"

    /**
     * Each getter returns the same private list instance on every call. The declared type is the
     * read-only List, so callers get no mutating methods through it.
     */
    val cardBenefitsApplyNowClick: List<String>
        get() = CARD_BENEFITS_APPLY_NOW_CLICK

    val deletePasskeyFailureConversionValue: List<String>
        get() = DELETE_PASSKEY_FAILURE_CONVERSION_VALUE

    val deletePasskeySuccessConversionValue: List<String>
        get() = DELETE_PASSKEY_SUCCESS_CONVERSION_VALUE

    val labelCreateAPasskeyBtn: List<String>
        get() = LABEL_CREATE_A_PASSKEY_BTN

    val labelLearnMoreLink: List<String>
        get() = LABEL_LEARN_MORE_LINK

    val membershipBenefitsCardSwipe: List<String>
        get() = MEMBERSHIP_BENEFITS_CARD_SWIPE

    val membershipBenefitsPostAltoTncBtnClick: List<String>
        get() = MEMBERSHIP_BENEFITS_POST_ALTO_TNC_BTN_CLICK

    val membershipBenefitsPreAltoTncBtnClick: List<String>
        get() = MEMBERSHIP_BENEFITS_PRE_ALTO_TNC_BTN_CLICK

    val midstatusBenefitsLearnMoreBtnClick: List<String>
        get() = MIDSTATUS_BENEFITS_LEARN_MORE_BTN_CLICK

    val milestoneBenefitsLearnMoreBtnClick: List<String>
        get() = MILESTONE_BENEFITS_LEARN_MORE_BTN_CLICK

    val myBenefitsCobrandTabClick: List<String>
        get() = MY_BENEFITS_COBRAND_TAB_CLICK

    val myBenefitsMembershipTabClick: List<String>
        get() = MY_BENEFITS_MEMBERSHIP_TAB_CLICK

    val passkeyManagementCreatePasskeyFailureConversionValue: List<String>
        get() = PASSKEY_MANAGEMENT_CREATE_PASSKEY_FAILURE_CONVERSION_VALUE

    val passkeyManagementCreatePasskeySuccessConversionValue: List<String>
        get() = PASSKEY_MANAGEMENT_CREATE_PASSKEY_SUCCESS_CONVERSION_VALUE

    /**
     * Returns the two-part calculator key, whose first element is a literal copy of the
     * MILANEX_DETAILS text.
     */
    val spCalculatorBtn: List<String>
        get() = SP_CALCULATOR_BTN

    val toggleOff2faSuccessConversionValue: List<String>
        get() = TOGGLE_OFF_2FA_SUCCESS_CONVERSION_VALUE

    val toggleOn2faSuccessConversionValue: List<String>
        get() = TOGGLE_ON_2FA_SUCCESS_CONVERSION_VALUE

    val travelBenefitsBeforeYouFlyExpandBtnClick: List<String>
        get() = TRAVEL_BENEFITS_BEFORE_YOU_FLY_EXPAND_BTN_CLICK

    val travelBenefitsDuringYourJourneyExpandBtnClick: List<String>
        get() = TRAVEL_BENEFITS_DURING_YOUR_JOURNEY_EXPAND_BTN_CLICK

    /**
     * The three-part travel-benefit getters return their lists in the declared element order:
     * section, stage, then EXPAND_BTN.
     */
    val travelBenefitsWhenYouBookExpandBtnClick: List<String>
        get() = TRAVEL_BENEFITS_WHEN_YOU_BOOK_EXPAND_BTN_CLICK

}
