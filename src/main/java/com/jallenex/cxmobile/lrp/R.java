package com.jallenex.cxmobile.lrp;

public final class R {

    public static final class anim {
        public static final int fade_in = 2130772005;
        public static final int fade_out = 2130772007;
        public static final int no_animation = 2130772033;
        public static final int slide_right_in = 2130772050;

        private anim() {
        }
    }

    public static final class attr {
        public static final int tipMessage = 2130970417;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099745;
        public static final int cathay_jade_300 = 2131099943;
        public static final int dark_cyan_100 = 2131100120;
        public static final int dark_cyan_200 = 2131100121;
        public static final int dark_cyan_300 = 2131100122;
        public static final int dark_cyan_400 = 2131100123;
        public static final int dark_cyan_500 = 2131100124;
        public static final int dark_green_100 = 2131100125;
        public static final int dark_green_200 = 2131100126;
        public static final int dark_green_300 = 2131100127;
        public static final int dark_green_400 = 2131100128;
        public static final int dark_green_500 = 2131100129;
        public static final int disabled_text_color = 2131100214;
        public static final int error_100 = 2131100243;
        public static final int error_300 = 2131100244;
        public static final int error_500 = 2131100245;
        public static final int first_enablement_negative_text = 2131100290;
        public static final int link_text_color = 2131100407;
        public static final int lrp_card = 2131100439;
        public static final int lrp_checked = 2131100440;
        public static final int lrp_error = 2131100441;
        public static final int lrp_link = 2131100442;
        public static final int lrp_nevada = 2131100444;
        public static final int lrp_text = 2131100446;
        public static final int lrp_unchecked = 2131100447;
        public static final int main_text_color = 2131100883;
        public static final int neutral_100 = 2131101233;
        public static final int neutral_200 = 2131101234;
        public static final int neutral_300 = 2131101235;
        public static final int neutral_400 = 2131101236;
        public static final int neutral_500 = 2131101237;
        public static final int neutral_600 = 2131101238;
        public static final int success_100 = 2131101480;
        public static final int success_300 = 2131101481;
        public static final int success_500 = 2131101482;
        public static final int welcome_page_member_ship_name_dark = 2131101606;
        public static final int welcome_page_member_ship_name_light = 2131101607;
        public static final int welcome_page_member_ship_tier_dark = 2131101608;
        public static final int white = 2131101609;

        private color() {
        }
    }

    public static final class dimen {
        public static final int lrp_fragment_content_line_height = 2131165687;
        public static final int lrp_fragment_content_margin_top = 2131165688;
        public static final int lrp_fragment_content_margin_top_8 = 2131165689;
        public static final int lrp_fragment_content_text_padding = 2131165690;
        public static final int lrp_fragment_content_text_size = 2131165691;
        public static final int lrp_fragment_mobile_number_text_size = 2131165692;
        public static final int lrp_fragment_second_title_line_height = 2131165693;
        public static final int lrp_fragment_title_line_height = 2131165694;
        public static final int lrp_fragment_title_margin_top = 2131165695;
        public static final int lrp_fragment_title_text_padding = 2131165696;
        public static final int lrp_fragment_title_text_size = 2131165697;
        public static final int lrp_sign_up_title_size = 2131165698;
        public static final int margin_0 = 2131166089;
        public static final int margin_1 = 2131166090;
        public static final int margin_10 = 2131166091;
        public static final int margin_111 = 2131166093;
        public static final int margin_12 = 2131166094;
        public static final int margin_13 = 2131166095;
        public static final int margin_14 = 2131166097;
        public static final int margin_15 = 2131166098;
        public static final int margin_16 = 2131166100;
        public static final int margin_166 = 2131166101;
        public static final int margin_18 = 2131166102;
        public static final int margin_19 = 2131166103;
        public static final int margin_2 = 2131166104;
        public static final int margin_20 = 2131166105;
        public static final int margin_22 = 2131166106;
        public static final int margin_24 = 2131166107;
        public static final int margin_25 = 2131166108;
        public static final int margin_257 = 2131166109;
        public static final int margin_26 = 2131166110;
        public static final int margin_28 = 2131166111;
        public static final int margin_29 = 2131166112;
        public static final int margin_3 = 2131166113;
        public static final int margin_32 = 2131166114;
        public static final int margin_33 = 2131166115;
        public static final int margin_36 = 2131166117;
        public static final int margin_4 = 2131166118;
        public static final int margin_40 = 2131166119;
        public static final int margin_44 = 2131166121;
        public static final int margin_46 = 2131166122;
        public static final int margin_48 = 2131166123;
        public static final int margin_5 = 2131166124;
        public static final int margin_50 = 2131166125;
        public static final int margin_52 = 2131166126;
        public static final int margin_56 = 2131166128;
        public static final int margin_58 = 2131166129;
        public static final int margin_6 = 2131166130;
        public static final int margin_60 = 2131166131;
        public static final int margin_68 = 2131166133;
        public static final int margin_7 = 2131166134;
        public static final int margin_72 = 2131166135;
        public static final int margin_8 = 2131166136;
        public static final int margin_80 = 2131166137;
        public static final int margin_9 = 2131166139;
        public static final int margin_90 = 2131166140;
        public static final int mobile_verify_title_size = 2131166421;
        public static final int mobile_verify_title_wid = 2131166422;
        public static final int otp_fragment_alternate_margin_top = 2131166729;
        public static final int otp_fragment_appbar_height = 2131166730;
        public static final int otp_fragment_content_line_extra = 2131166731;
        public static final int otp_fragment_content_line_height = 2131166732;
        public static final int otp_fragment_content_text_size = 2131166733;
        public static final int otp_fragment_horizontal_padding = 2131166734;
        public static final int otp_fragment_otp_margin_top = 2131166735;
        public static final int otp_fragment_resend_text_margin_top = 2131166736;
        public static final int otp_fragment_subtitle_margin_top = 2131166737;
        public static final int otp_fragment_timer_margin_bot = 2131166738;
        public static final int otp_fragment_title_line_height = 2131166739;
        public static final int otp_fragment_title_margin_top = 2131166740;
        public static final int otp_fragment_title_text_size = 2131166741;
        public static final int otp_fragment_top_image_banner_height = 2131166742;
        public static final int signup_mobile_verify_12dp = 2131166933;
        public static final int signup_mobile_verify_14sp = 2131166934;
        public static final int signup_mobile_verify_16dp = 2131166935;
        public static final int signup_mobile_verify_24dp = 2131166936;
        public static final int signup_mobile_verify_28sp = 2131166937;
        public static final int signup_mobile_verify_40dp = 2131166938;
        public static final int signup_mobile_verify_48dp = 2131166939;
        public static final int signup_mobile_verify_4dp = 2131166940;
        public static final int signup_mobile_verify_52dp = 2131166941;
        public static final int signup_mobile_verify_6dp = 2131166942;
        public static final int signup_mobile_verify_8dp = 2131166943;
        public static final int text_10 = 2131166982;
        public static final int text_11 = 2131166983;
        public static final int text_12 = 2131166984;
        public static final int text_13 = 2131166985;
        public static final int text_14 = 2131166986;
        public static final int text_16 = 2131166987;
        public static final int text_18 = 2131166989;
        public static final int text_20 = 2131166990;
        public static final int text_22 = 2131166991;
        public static final int text_24 = 2131166992;
        public static final int text_28 = 2131166993;
        public static final int text_32 = 2131166995;
        public static final int text_4 = 2131166996;
        public static final int text_5 = 2131166997;
        public static final int text_6 = 2131166998;
        public static final int text_8 = 2131166999;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int background_enable_biometric = 2131230922;
        public static final int background_enable_notification = 2131230923;
        public static final int background_entry_page = 2131230924;
        public static final int background_first_enablement_finish = 2131230925;
        public static final int background_image_loading_placeholder = 2131230926;
        public static final int bg_forgot_membership_number = 2131230993;
        public static final int bg_membership_card_diamond = 2131231028;
        public static final int bg_membership_card_diamond_alto = 2131231029;
        public static final int bg_membership_card_diamond_exec_alto = 2131231030;
        public static final int bg_membership_card_diamond_plus = 2131231031;
        public static final int bg_membership_card_diamond_plus_alto = 2131231032;
        public static final int bg_membership_card_gold = 2131231033;
        public static final int bg_membership_card_green = 2131231034;
        public static final int bg_membership_card_silver = 2131231035;
        public static final int bg_re_authenticate = 2131231062;
        public static final int bg_save_to_google_wallet = 2131231074;
        public static final int bg_sign_up_welcome_page = 2131231079;
        public static final int bg_stay_sign_in = 2131231084;
        public static final int bg_tips_messsge = 2131231088;
        public static final int component_back_light = 2131231245;
        public static final int component_close_dark = 2131231246;
        public static final int cpc_reminder = 2131231249;
        public static final int divider_social_icons = 2131231287;
        public static final int ic_nav_back = 2131231886;
        public static final int ico_passkey_seleciton = 2131232102;
        public static final int ico_passkey_selection_right_arrow = 2131232103;
        public static final int icon_add_to_google_wallet_button = 2131232108;
        public static final int icon_arrow_forward_dark = 2131232117;
        public static final int icon_brush_diamond = 2131232169;
        public static final int icon_brush_diamond_exec = 2131232170;
        public static final int icon_brush_diamond_plus = 2131232171;
        public static final int icon_brush_wing = 2131232172;
        public static final int icon_brush_wing_dark = 2131232173;
        public static final int icon_email = 2131232210;
        public static final int icon_enable_biometric = 2131232211;
        public static final int icon_enable_notification = 2131232212;
        public static final int icon_face_id = 2131232218;
        public static final int icon_forward = 2131232235;
        public static final int icon_lightbulb = 2131232266;
        public static final int icon_lrp_general_nav_menu = 2131232283;
        public static final int icon_member = 2131232285;
        public static final int icon_profile = 2131232377;
        public static final int icon_security_protection = 2131232398;
        public static final int icon_sms = 2131232421;
        public static final int icon_social_account_facebook = 2131232422;
        public static final int icon_social_account_linkedin = 2131232423;
        public static final int icon_social_account_twitter = 2131232424;
        public static final int icon_social_account_wechat = 2131232425;
        public static final int icon_stay_sign_in_back = 2131232433;
        public static final int icon_top_app_bar_back = 2131232465;
        public static final int icon_transit_apple = 2131232470;
        public static final int icon_transit_passkey = 2131232471;
        public static final int icon_transit_windows = 2131232472;
        public static final int icon_two_tone_lock = 2131232477;
        public static final int illustration_placeholder = 2131232492;
        public static final int imagssign_up_01 = 2131232495;
        public static final int imagssign_up_02 = 2131232496;
        public static final int imagssign_up_03 = 2131232497;
        public static final int imagssign_up_04 = 2131232498;
        public static final int imagssign_up_05 = 2131232499;
        public static final int imagssign_up_06 = 2131232500;
        public static final int img_account_deletion_success = 2131232502;
        public static final int lifestyle_welcome_page_image = 2131232547;
        public static final int lrp_check_green = 2131232563;
        public static final int lrp_check_grey = 2131232564;
        public static final int passkey_default_icon = 2131232704;
        public static final int passkey_default_image = 2131232705;
        public static final int passkey_filled = 2131232706;
        public static final int passkey_introduction = 2131232707;
        public static final int passkey_two_tone = 2131232708;
        public static final int password_validation_feedback_checkmark = 2131232709;
        public static final int reset_pw_step1 = 2131232791;
        public static final int reset_pw_step2 = 2131232792;
        public static final int reset_pw_step3 = 2131232793;
        public static final int reset_pw_success = 2131232794;
        public static final int rounded_border = 2131232801;
        public static final int sign_in_transition = 2131232876;
        public static final int verified_contact = 2131232929;

        private drawable() {
        }
    }

    public static final class id {
        public static final int appBar = 2131361964;
        public static final int appbar = 2131361966;
        public static final int autoSignInComposeView = 2131361980;
        public static final int btContinue = 2131362030;
        public static final int btnContinue = 2131362041;
        public static final int btnVerifiedContinue = 2131362060;
        public static final int btnVerifyNow = 2131362061;
        public static final int changeMobileLink = 2131362140;
        public static final int clContainer = 2131362155;
        public static final int clHeadContainer = 2131362163;
        public static final int clHeadTipsContainer = 2131362164;
        public static final int clHolder = 2131362165;
        public static final int clInfoContainer = 2131362166;
        public static final int clMembershipCard = 2131362168;
        public static final int clSuccessContainer = 2131362179;
        public static final int cnConsentFourCheckbox = 2131362193;
        public static final int cnConsentOneCheckbox = 2131362194;
        public static final int cnConsentThreeCheckbox = 2131362195;
        public static final int cnConsentTwoCheckbox = 2131362196;
        public static final int colHolder = 2131362197;
        public static final int collapsingToolbarLayout = 2131362199;
        public static final int composeForgotMembership = 2131362215;
        public static final int composeForgotPassword = 2131362216;
        public static final int composeView = 2131362217;
        public static final int container = 2131362228;
        public static final int content = 2131362230;
        public static final int contentLayout = 2131362232;
        public static final int contactDetails = 2131362227;
        public static final int cta = 2131362316;
        public static final int ctaContinue = 2131362324;
        public static final int ctaEnable = 2131362325;
        public static final int ctaFinish = 2131362327;
        public static final int ctaGetStared = 2131362328;
        public static final int ctaRegister = 2131362338;
        public static final int ctaSignIn = 2131362346;
        public static final int ctlContainer = 2131362362;
        public static final int ctvAccountNotVerifiedText = 2131362368;
        public static final int ctvCancel = 2131362396;
        public static final int ctvDescription = 2131362442;
        public static final int ctvFailTitle = 2131362466;
        public static final int ctvHeader = 2131362489;
        public static final int ctvHighLightedMessage = 2131362490;
        public static final int ctvMembershipId = 2131362547;
        public static final int ctvMembershipLevel = 2131362548;
        public static final int ctvMembershipName = 2131362549;
        public static final int ctvMembershipStartDate = 2131362550;
        public static final int ctvMessage = 2131362551;
        public static final int ctvMilesInfo = 2131362552;
        public static final int ctvMilesName = 2131362553;
        public static final int ctvMilesReminder = 2131362554;
        public static final int ctvMilesTierAndId = 2131362555;
        public static final int ctvPwdStrength = 2131362593;
        public static final int ctvReasonMessage = 2131362595;
        public static final int ctvReasonTitle = 2131362596;
        public static final int ctvRemindMessageTitle = 2131362603;
        public static final int ctvSuccessSubTitle = 2131362659;
        public static final int ctvSuccessTitle = 2131362660;
        public static final int ctvTitle = 2131362681;
        public static final int cxTvSignInMobileNumberTitle = 2131362751;
        public static final int cxbtnContinue = 2131362753;
        public static final int cxbtnNavigationEmail = 2131362754;
        public static final int cxbtnNavigationFirstMobile = 2131362755;
        public static final int cxbtnNavigationMembership = 2131362756;
        public static final int cxbtnNavigationPasskey = 2131362757;
        public static final int cxbtnNavigationPhone = 2131362758;
        public static final int cxbtnNavigationSecondMobile = 2131362759;
        public static final int cxbtnNavigationUsername = 2131362760;
        public static final int cxbtnSignIn = 2131362762;
        public static final int cxcbConsentOptional = 2131362763;
        public static final int cxctabutContinue = 2131362764;
        public static final int cxddCountryCode = 2131362765;
        public static final int cxtfEmailAddress = 2131362766;
        public static final int cxtfFamilyName = 2131362767;
        public static final int cxtfMembership = 2131362768;
        public static final int cxtfPassword = 2131362769;
        public static final int cxtfPhoneNumber = 2131362770;
        public static final int cxtfPwd = 2131362771;
        public static final int cxtfReasonInput = 2131362772;
        public static final int cxtfReferralCode = 2131362773;
        public static final int cxtfUsername = 2131362774;
        public static final int cxtvDobSubTitle = 2131362784;
        public static final int cxtvDobTitle = 2131362785;
        public static final int cxtvSignInTitle = 2131362786;
        public static final int cxtvSubTitle = 2131362787;
        public static final int cxtvTitle = 2131362788;
        public static final int doNotHaveMobileLink = 2131362846;
        public static final int doNotHaveReferralCodeLink = 2131362847;
        public static final int dropDownTitle = 2131362859;
        public static final int dropdownBirthday = 2131362860;
        public static final int edtAutofillPhone = 2131362887;
        public static final int emailField = 2131362893;
        public static final int emailHeightPlaceholder = 2131362894;
        public static final int emailInfo = 2131362895;
        public static final int emailToggle = 2131362896;
        public static final int ibSaveToGooglePay = 2131363083;
        public static final int iconCathay = 2131363088;
        public static final int iconVerified = 2131363091;
        public static final int imageToolBarBack = 2131363106;
        public static final int indicatorSectionList = 2131363134;
        public static final int iswBgFirstEnablement = 2131363147;
        public static final int itemImageView = 2131363149;
        public static final int ivBack = 2131363167;
        public static final int ivBackgroud = 2131363168;
        public static final int ivBgEntryPage = 2131363172;
        public static final int ivEntryBack = 2131363225;
        public static final int ivHead = 2131363244;
        public static final int ivIcon = 2131363248;
        public static final int ivIconBack = 2131363249;
        public static final int krConsentFourCheckbox = 2131363376;
        public static final int krConsentFourLink = 2131363377;
        public static final int krConsentOneCheckbox = 2131363378;
        public static final int krConsentOneLink = 2131363379;
        public static final int krConsentThreeCheckbox = 2131363380;
        public static final int krConsentThreeLink = 2131363381;
        public static final int layoutContent = 2131363402;
        public static final int llBackground = 2131363471;
        public static final int llBtnContainer = 2131363482;
        public static final int llCnConsent = 2131363502;
        public static final int llContainer = 2131363505;
        public static final int llEntryContainer = 2131363534;
        public static final int llFailContainer = 2131363542;
        public static final int llFragment = 2131363560;
        public static final int llKrConsent = 2131363577;
        public static final int llMethodSeparator = 2131363591;
        public static final int llReasonsContainer = 2131363637;
        public static final int ll_call_container = 2131363688;
        public static final int lrpProgressBar = 2131363721;
        public static final int mobileNumberTextField = 2131363791;
        public static final int nsvContent = 2131363876;
        public static final int optOptionHeader = 2131363904;
        public static final int orSeparator = 2131363905;
        public static final int otpContactInfo = 2131363909;
        public static final int otpField = 2131363910;
        public static final int otpOptionMsg = 2131363911;
        public static final int phoneNumber = 2131363956;
        public static final int pwContainer = 2131363979;
        public static final int retrieveAccountMsg = 2131364036;
        public static final int rlLoadingHolder = 2131364098;
        public static final int rlProgressHolder = 2131364119;
        public static final int rlPwdRequirement = 2131364120;
        public static final int rootComposeView = 2131364142;
        public static final int signUpCountryCodeDropdown = 2131364287;
        public static final int smsField = 2131364298;
        public static final int smsHeightPlaceholder = 2131364299;
        public static final int smsInfo = 2131364300;
        public static final int smsToggle = 2131364301;
        public static final int statusBarView = 2131364352;
        public static final int tcCheckbox = 2131364395;
        public static final int textTitleAboveBar = 2131364430;
        public static final int textTitleBelowBar = 2131364431;
        public static final int textTitleBelowBarHolder = 2131364432;
        public static final int textToolbarTitle = 2131364433;
        public static final int tfFamilyName = 2131364486;
        public static final int tfGivenName = 2131364487;
        public static final int tipMessageParent = 2131364491;
        public static final int title = 2131364493;
        public static final int tmMessage = 2131364505;
        public static final int toolbar = 2131364508;
        public static final int transitionViewBuffer = 2131364517;
        public static final int ttGivenName = 2131364531;
        public static final int ttReferralCode = 2131364532;
        public static final int tvAlternate = 2131364541;
        public static final int tvAlternatePhoneCall = 2131364542;
        public static final int tvContinueMessage = 2131364621;
        public static final int tvDescription = 2131364644;
        public static final int tvEntryHeader = 2131364668;
        public static final int tvEntryMessage = 2131364669;
        public static final int tvFinishMsgContent = 2131364685;
        public static final int tvFinishMsgHeader = 2131364686;
        public static final int tvHeadWelcomeSubTitle = 2131364699;
        public static final int tvHeadWelcomeTitle = 2131364700;
        public static final int tvOr = 2131364759;
        public static final int tvResend = 2131364806;
        public static final int tvResendOtp = 2131364807;
        public static final int tvSubtitle = 2131364841;
        public static final int tvTitle = 2131364855;
        public static final int vContentMask = 2131364905;
        public static final int verifiedPageTitle = 2131364948;
        public static final int viewLineLeft = 2131364954;
        public static final int viewLineRight = 2131364955;
        public static final int vpImage = 2131364974;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_account_deletion_page = 2131558442;
        public static final int activity_auto_sign_in_demo = 2131558445;
        public static final int activity_base_content = 2131558450;
        public static final int activity_compose_content = 2131558461;
        public static final int activity_entry_page = 2131558469;
        public static final int activity_first_enablement = 2131558472;
        public static final int activity_forgot_membership = 2131558480;
        public static final int activity_pass_key_page = 2131558534;
        public static final int activity_reset_password = 2131558541;
        public static final int activity_welcome_page = 2131558575;
        public static final int create_password_fragment = 2131558607;
        public static final int date_of_birth_fragment = 2131558668;
        public static final int email_address_collected_fragment = 2131558692;
        public static final int email_address_fragment = 2131558693;
        public static final int email_sign_in_fragment = 2131558694;
        public static final int forgot_or_retrieve_password_by_email_fragment = 2131558704;
        public static final int forgot_or_retrieve_password_by_membership_fragment = 2131558705;
        public static final int forgot_or_retrieve_password_by_phone_number_fragment = 2131558706;
        public static final int forgot_or_retrieve_password_by_username_fragment = 2131558707;
        public static final int forgot_or_retrieve_password_fragment = 2131558708;
        public static final int fragment_account_deletion_confirm_page_content = 2131558709;
        public static final int fragment_background_image_banner_item = 2131558714;
        public static final int fragment_communication_preference_layout = 2131558719;
        public static final int fragment_complete_phone_number = 2131558720;
        public static final int fragment_compose_content = 2131558721;
        public static final int fragment_email_otp = 2131558724;
        public static final int fragment_first_enablement_message_card = 2131558725;
        public static final int fragment_forgot_membership_dob = 2131558728;
        public static final int fragment_forgot_membership_info = 2131558729;
        public static final int fragment_has_verified = 2131558731;
        public static final int fragment_information_layout = 2131558733;
        public static final int fragment_otp = 2131558754;
        public static final int fragment_otp_option = 2131558755;
        public static final int fragment_referral_code = 2131558757;
        public static final int fragment_sign_in_with_mobile_password = 2131558762;
        public static final int fragment_sign_up_mobile_number = 2131558763;
        public static final int fragment_verify_mobile_with_password_for_account_deletion = 2131558768;
        public static final int fragment_welcome_page_content = 2131558770;
        public static final int item_password_requirement = 2131558886;
        public static final int item_title_spinner_dropdown = 2131558908;
        public static final int membership_sign_in_fragment = 2131559110;
        public static final int phone_number_sign_in_fragment = 2131559228;
        public static final int sign_in_activity = 2131559261;
        public static final int sign_in_fragment = 2131559262;
        public static final int sign_in_with_mobile_fragment = 2131559263;
        public static final int sign_up_activity = 2131559264;
        public static final int tips_message_layout = 2131559279;

        private layout() {
        }
    }

    public static final class raw {
        public static final int handleurl = 2131820552;

        private raw() {
        }
    }

    public static final class string {
        public static final int collapsing_back_button = 2131886294;
        public static final int collapsing_toolbar_backdrop = 2131886295;
        public static final int hello_blank_fragment = 2131886521;
        public static final int overscroll_behavior = 2131886812;
        public static final int overscroll_behavior_container_tag = 2131886813;
        public static final int overscroll_behavior_image_tag = 2131886814;
        public static final int overscroll_behavior_view_pager_tag = 2131886815;
        public static final int transition_container_tag = 2131886921;
        public static final int transition_content_tag = 2131886922;
        public static final int transition_header_tag = 2131886923;
        public static final int transition_subtitle_tag = 2131886924;

        private string() {
        }
    }

    public static final class style {
        public static final int LrpAppTheme = 2131952126;
        public static final int LrpCpcCathaySansRegular = 2131952127;
        public static final int TextAppearance_LRP_Content = 2131952443;
        public static final int TextAppearance_LRP_SecondTitle = 2131952444;
        public static final int TextAppearance_LRP_Title = 2131952445;
        public static final int TransparentDialogTheme = 2131952768;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] TipsMessage = {2130970417};
        public static final int TipsMessage_tipMessage = 0;

        private styleable() {
        }
    }

    private R() {
    }
}
