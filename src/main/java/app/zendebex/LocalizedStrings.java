/*
 * Holds every user-facing text of a smartphone bag-drop flow as public static String fields, which
 * start out in English and are overwritten in place when setLanguage receives "CHS", "CHT" or
 * "ENG". getInstance lazily creates one shared object, but that object keeps no strings of its
 * own: setLanguage writes straight into the static fields, so every reader of the class sees the
 * new language at once. Code reads a text directly, for example LocalizedStrings.lbl_cm_kg, and
 * has to read it again after a language switch, because a String copied into a variable earlier
 * keeps its old wording. A few texts carry placeholders (%ld, %%NAME%%) that this class stores but
 * never fills in.
 */
package app.zendebex;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An object made with new
 * behaves exactly like the one from getInstance, because setLanguage and the private setters touch
 * only static fields.
 */
public class LocalizedStrings {
    /**
     * Cache for the object getInstance hands out. It stays null until the first getInstance call
     * and is never reset afterwards.
     */
    private static LocalizedStrings instance;
    /**
     * Error texts, prefixed err_, hold their English wording from class initialisation, so they
     * can be shown before setLanguage is ever called. Some fields have identical wording, for
     * example err_sp_get_flight_info_fail and err_sp_invalid_td match in all three languages. They
     * are still separate fields, so one can be retranslated without changing the other.
     */
    public static String err_sc_get_bag_tag_fail = "Server connection failure. Please approach airline staff for assistnace.";
    public static String err_sbd_payment_fail = "Error in payment processing.";
    public static String err_bm_over_length = "The baggage is oversized. Please approach airline staff for assistance.";
    public static String err_bm_dispatch_bag_fail = "Baggage dispatch failure. Please approach airline staff for assistance.";
    public static String err_bm_verify_bag_tag_fail = "Baggage verification failure. Please approach airline staff for assistance.";
    public static String err_sb_scan_bag_tag_not_match = "Baggage tag reconciliation failure. Please approach airline staff for assistance.";
    /**
     * This initial value differs from the text _setEnglish assigns to the same field. Calling
     * setLanguage("ENG") therefore changes what this message shows, even when the app is already
     * displaying English.
     */
    public static String err_sb_scan_bag_tag_not_match_retry = "BaggageS tag cannot be recognised. Please try again.";
    /**
     * The _retry variants ask the user to press confirm and restart, while the plain siblings such
     * as err_pbt_print_heavy_tag_fail send the user to staff. The word confirm is quoted here with
     * escaped \" characters, whereas the Chinese setters quote it with full-width marks that need
     * no escaping.
     */
    public static String err_pbt_print_heavy_tag_fail_retry = "Heavy tag printing failure. Please ress \"confirm\" to restart the ptocess.";
    public static String err_pbt_print_heavy_tag_jam_fail = "Paper jam while printing heavy tag. Please approach airline staff for assistance.";
    public static String err_pbt_print_heavy_tag_fail = "Heavy tag printing failure. Please approach airline staff for assistance.";
    public static String err_bm_bag_move_fail = "Baggage belt failure. Please approach ailine staff fir assistance.";
    public static String err_sbd_over_height = "Baggage is overheight. Please approach airline staff for assistance.";
    public static String err_sr_new_bag_fail = "Server connection failure.Please approach airline staff for assistance.";
    public static String err_sbd_over_allow_weight = "Baggage is over acceptable allowance. Please approach airline staff for assistance.";
    public static String err_bm_get_flight_info_fail = "Server connection failure. Please approach airline staff for assistance.";
    public static String err_pbt_print_bag_tag_fail = "Baggage tag printing failure. Please approach airline staff for assistance.";
    public static String err_pbt_print_bag_tag_jam_fail = "Paper jam while printing baggage tag. Please approach airline staff for assistance.";
    public static String err_pg_no_allownce_error = "No baggage allowance is available. Please approach airline staff for assistance";
    public static String err_sr_no_bag_left = "Not allowed to drop more bag";
    /**
     * The embedded \n forces a line break in the English text only. Neither Chinese setter puts a
     * newline in this message, so the displayed layout changes with the language.
     */
    public static String err_sp_flight_bag_drop_closed = "Smartphone Express Bag Drop service is closed for this flight. \nPlease approach airline staff for assistance.";
    public static String err_pg_face_error = "Face identification failure. Please approach airline staff for assistance.";
    public static String err_sp_verify_passport_fail = "Server connection failure.Please approach airline staff for assistance.";
    public static String err_pg_sbd_unit_error = "This Smartphone Express Bag Drop counter is currently out of service. Please use another counter.";
    public static String err_sp_scan_passport_fail = "There is an error in scanning the travel document. Please approach airline staff for assistance.";
    public static String err_pg_pairing_unsuccess = "Pairing unsuccessful. Please retry.";
    public static String err_cm_cannot_contact_server = "Server connection failure. Please approach airline staff for assistance.";
    public static String err_cm_weight_diff = "Baggage weight reconciliation failure. Please approach airline staff for assistance.";
    public static String err_cm_session_expired = "Session expired. Please restart the process to pair up the counter again.";
    public static String err_cm_weight_drop = "Weight drop detected. Please restart the process .";
    public static String err_sp_get_flight_info_fail = "Sorry, there is a problem in reading the travel document";
    public static String err_sr_get_flight_info_fail = "Server connection failure.Please approach airline staff for assistance.";
    /**
     * The %%NAME%% token is spelled identically in all three languages, so a literal replace of
     * "%%NAME%%" works whichever language is active. Its position in the sentence differs between
     * languages, so the name has to be substituted, not appended. If the text is passed through
     * String.format instead, each %% becomes a single %, and the token turns into %NAME% rather
     * than being filled.
     */
    public static String err_sp_td_not_match = "Error in scanning travel document. Please ensure the travel document belongs to passenger %%NAME%% and retry.";
    public static String err_bm_bag_move_fail_from_server = "Conveyor belt failure. Please approach airline staff for assistance.";
    public static String err_sp_flight_not_yet_start = "Smartphone Express Bag Drop is currently unavailable for this flight. Please try again later.";
    public static String err_cm_no_response_from_server = "Server connection failure. Please ensure your internet connection is stable.";
    public static String err_pbt_print_bag_tag_fail_retry = "Baggage tag printing failure. Please press \"confirm\" to restart the ptocess.";
    public static String err_sp_invalid_td = "Sorry, there is a problem in reading the travel document";
    
    /**
     * Label texts, prefixed lbl_, for titles, hints and instructions. Like the error texts they
     * begin in English, and each language setter reassigns them.
     */
    public static String lbl_cm_title = "Smartphone Express Bag Drop";
    public static String lbl_cm_kg = "kg";
    public static String lbl_cm_available_allowance = "Available allowance";
    /**
     * %ld marks where a count goes; this class leaves it unfilled. The two variants differ only in
     * the trailing " - ", so anything placed after the first one is separated by a dash, while the
     * _1 form ends right after the word. In the Simplified Chinese version, further characters
     * follow the placeholder, so the number must be substituted in place rather than appended to
     * the end.
     */
    public static String lbl_baggage_checked = "Baggage %ld checked - ";
    public static String lbl_baggage_checked_1 = "Baggage %ld checked";
    public static String lbl_save_success = "Saved successfully";
    public static String lbl_save_fail = "Save failed";
    public static String lbl_cm_use_device_with_cam = "Please use a mobile device with camera function supported.";
    public static String lbl_cm_use_device_with_nfc = "Please turn on your device’s NFC to continue";
    public static String lbl_cm_alertbox_title_alert = "Notification";
    public static String lbl_cm_alertbox_title_confirm = "Confirm";
    public static String lbl_cm_alertbox_title_info = "Information";
    public static String lbl_cm_alertbox_title_scanning_not_support = "Scanning function is not supported";
    public static String lbl_sc_title = "Safety advice and regulations";
    public static String lbl_sc_desc = "You must understand and confirm the safety advice and regulations of baggage before dropping your bag.";
    public static String lbl_sc_rules_for_bag_link = "Rules for all baggage";
    public static String lbl_sc_security_notice_title = "Security notice";
    public static String lbl_sc_security_notice_desc = "You must not carry items for others or prohibited or dangerous items";
    public static String lbl_sc_security_notice_link = "Read all security notice";
    public static String lbl_sc_dangerous_goods_title = "Dangerous goods";
    public static String lbl_sc_dangerous_goods_desc = "No explosives, no flammable radioactive, oxidising, corrosive, toxic materials";
    public static String lbl_sc_batteries_title = "Batteries";
    public static String lbl_sc_batteries_desc = "Only two medium batteries allowed in plastic bags in the cabin";
    public static String lbl_your_claim_tag = "Your baggage receipt(s)";
    public static String lbl_bag_drop_completed = "Bag drop completed";
    public static String lbl_sc_claim_tag_saved = "Baggage receipt has been saved ";
    public static String lbl_scan_qr_top_tip = "Align the QR code to the frame";
    public static String lbl_dct_claim_passenger_tit = "Passenger";
    public static String lbl_dct_claim_flight_no_tit = "Flight no.";
    /**
     * The initial values of this label and the next one use a lowercase "sequence", but
     * _setEnglish assigns "Sequence". An explicit switch to English therefore changes the
     * capitalisation of both labels.
     */
    public static String lbl_dct_claim_boarding_seq_tit = "Boarding sequence";
    public static String lbl_dct_claim_bag_seq_tit = "Bag sequence";
    public static String lbl_dct_claim_destination_tit = "Final destination";
    public static String lbl_dct_claim_drop_time_tit = "Bag drop time";
    public static String lbl_dct_claim_baggage_weight_tit = "Baggage weight";
    public static String lbl_pg_scan_qr_code = "Scan the QR code on the screen";
    public static String lbl_sp_scan_passport_tip = "Scan your travel document";
    public static String lbl_sp_scan_passport_desc = "Keep in place until the travel document is read";
    public static String lbl_sp_hold_phone_toward_nfc = "Hold your travel document near the NFC tag.";
    /**
     * The English text ends with a space, and so do lbl_ab_loop_through and
     * lbl_sbd_current_bag_weight. The Chinese versions drop it, so text joined directly after
     * these labels is spaced differently per language.
     */
    public static String lbl_sp_hold_passport_reading = "Place travel document to the back of your smartphone ";
    public static String lbl_sp_reading_td = "Reading travel document";
    /**
     * Both English and Chinese versions end with two newline characters. Anything appended after
     * this text starts two lines further down.
     */
    public static String lbl_sp_auth_passport = "Authenticating your travel document.....\n\n";
    public static String lbl_sp_read_passport_success = "Travel document successfully read";
    public static String lbl_sb_top_tip_desc = "Please follow the instructions to place your baggage on the belt and attach the baggage tag.";
    public static String lbl_sb_top_tip_tit = "Place your next baggage on the belt";
    public static String lbl_sr_checked_in_bag = "Checked baggage";
    public static String lbl_goto_setting_alert = "Access required for your photo album. Please enable the access in system settings.";
    public static String lbl_ab_confirm_go = "Confirm baggage tag has been attached to the baggage?";
    public static String lbl_ab_loop_through = "Loop through the handle ";
    public static String lbl_ab_peel_back = "Flip back";
    public static String lbl_ab_stick_end = "Stick together";
    public static String lbl_sb_scan_bag_top_tip = "Align the bag tag barcode to the frame";
    public static String lbl_ab_attach_bag_msg = "Attached the baggage tag to the baggage, \nand scan the baggage tag with your smartphone.";
    public static String lbl_sb_scan_bag_tag_msg = "Scan the barcode on the baggage tag";
    public static String lbl_sbd_place_bag = "Please please 1 piece of baggage onto the baggage belt";
    public static String lbl_sbd_current_bag_weight = "Current baggage weight ";
    public static String lbl_sbd_confirm_dispatch_bag = "Confirm to dispatch the baggage? Please aviod to change the baggage weight once confirm.";
    public static String lbl_cbd_attach_bag = "Please make sure the baggage tag is attached.";
    public static String lbl_bm_bag_move = "Your baggage will start moving";
    public static String lbl_bm_bag_move_desc = "Your baggage will be sent out. For your safety, please keep your hands away from your baggage and the belt.";
    public static String lbl_pbt_print_bag_tag = "Baggage tag is printing";
    public static String lbl_pbt_print_heavy_tag = "Heavy tag is printing. Please attach baggage tag and heavy tag to your baggage.";
    public static String lbl_waitvc_top_tip_desc = "Please follow the instructions on the display to attach the bag tag.";
    public static String lbl_waitvc_top_tip_tit = "Please make sure the bag tag is attached";
    public static String lbl_sbd_heaviest_first = "Please place the heaviest bag";
    public static String lbl_cbd_bag_weight = "Baggage weight";

    /**
     * Declared apart from the other labels but handled like them: the English and both Chinese
     * setters each assign it, just before the button texts.
     */
    public static String lbl_pairvc_tip = "Bag drop in progress";

    /**
     * Button texts, prefixed btn_. This one holds a full exit-confirmation question rather than a
     * short caption, and the Chinese setters translate it as a question as well.
     */
    public static String btn_cm_back = "Are you sure to exit the Smartphone Express Bag Drop process?";
    public static String btn_cm_continue = "CONTINUE";
    public static String btn_cm_confirm = "CONFIRM";
    public static String btn_cm_confirm_cancel = "CANCEL";
    public static String btn_cm_confirm_ok = "OK";
    /**
     * Holds the same wording as btn_next_baggage in English, Traditional and Simplified Chinese.
     * Both fields are kept, and a wording change has to be applied to both to stay consistent.
     */
    public static String btn_sr_add_one_more_bag = "DROP ANOTHER BAGGAGE";
    /**
     * This field and btn_sc_back_to_main have the same English text, but both Chinese setters give
     * them different wording. Merging them would lose one of the Chinese translations.
     */
    public static String btn_sr_no_more_bag = "BAG DROP COMPLETED";
    public static String btn_sc_back_to_main = "BAG DROP COMPLETED";
    public static String btn_sc_add_to_airline_app = "SAVE ALL BAGGAGE RECEIPT TO SMARTPHONE APPLICATION";
    public static String btn_sc_print_claim_tag = "PRINT BAGGAGE RECEIPT";
    public static String btn_sp_scan_passport_start_read = "START SCANNING";
    public static String btn_sb_dis_title = "PLEASE ATTACH THE BAG TAG";
    /**
     * "CONTINUE" appears in btn_cm_continue, btn_sb_nor_title and btn_waitvc_nor_title. Each has
     * its own translation line in every setter, so all three must be edited to change the word
     * everywhere.
     */
    public static String btn_sb_nor_title = "CONTINUE";
    public static String btn_sbd_overweight = "OVERWEIGHT! CLICK HERE TO PROCEED PAYMENT";
    public static String btn_ab_no = "NO";
    public static String btn_ab_scan_bag_tag = "SCAN BAGGAGE TAG";
    public static String btn_ab_yes = "YES";
    public static String btn_waitvc_dis_title = "BAGGAGE TAG IS PRINTING";
    public static String btn_waitvc_nor_title = "CONTINUE";
    public static String btn_goto_setting = "GO TO SETTING";
    public static String btn_done = "DONE";
    public static String btn_done_all = "DONE WITH ALL BAGGAGE";
    public static String btn_save_album = "DONE AND SAVE ALL RECEIPTS TO ALBUM";
    public static String btn_cbd_cm_tit = "CONFIRM BAG DROP";
    public static String btn_next_baggage = "DROP ANOTHER BAGGAGE";
    
    /**
     * Checkbox consent texts, prefixed cb_. The setters assign these two in the opposite order
     * from their declarations; each assignment is independent, so the order has no effect.
     */
    public static String cb_sc_agree_security_consent = "By checking this checkbox, I agree to the above security consent for the self bag drop process";
    public static String cb_sc_agree_dangerous_goods = "By checking this checkbox, I agree to the above dangerous goods declaration for the self bag drop process";

    /**
     * The first call creates the object and stores it in instance; every later call returns that
     * stored object. The object holds no strings itself, so its only use is reaching setLanguage.
     * The null check has no locking, so two threads making their first call at the same moment can
     * each create their own object. Both objects still write the same static fields.
     */
    public static LocalizedStrings getInstance() {
        if (instance == null) {
            instance = new LocalizedStrings();
        }
        return instance;
    }

    // Unknown language ids leave the current strings unchanged.
    public void setLanguage(String langId) {
        // A String switch compares with equals, so matching is case-sensitive: "eng" or "Eng"
        // falls to default and changes nothing. A null langId throws NullPointerException before
        // any case is tested. Example: setLanguage("CHT") followed by setLanguage("xx") leaves the
        // Traditional Chinese texts in place.
        switch (langId) {
            case "CHS":
                _setChineseSimplified();
                break;
            case  "CHT":
                _setChineseTraditional();
                break;
            // The English branch is the only way back after a Chinese setter has overwritten the
            // initial English values. Without it, a switch to Chinese could not be undone while
            // the class stays loaded.
            case "ENG":
                _setEnglish();
                break;
            default:
                break;
        }
    }
    
    /**
     * Overwrites the same fields the class declares, group by group, in declaration order, so no
     * text from the previous language survives the call. The fields are assigned one at a time, so
     * a reader on another thread during the call can see some texts already in Traditional Chinese
     * and others still in the old language.
     */
    private void _setChineseTraditional() {
        err_sc_get_bag_tag_fail = "伺服器連接錯誤。請聯繫航空公司職員尋求協助。";
        err_sbd_payment_fail = "處理付款錯誤。";
        err_bm_over_length = "行李超過長度限制。請聯繫航空公司職員尋求協助。";
        err_bm_dispatch_bag_fail = "行李派送失敗。請聯繫航空公司職員尋求協助。";
        err_bm_verify_bag_tag_fail = "行李驗證失敗。請聯繫航空公司職員尋求協助。";
        err_sb_scan_bag_tag_not_match = "行李標籤核對失敗。請聯繫航空公司職員尋求協助。";
        err_sb_scan_bag_tag_not_match_retry = "行李牌確認失敗。請重試";
        err_pbt_print_heavy_tag_fail_retry = "打印過重行李標籤時出錯。請點擊“確定”重試。";
        err_pbt_print_heavy_tag_jam_fail = "打印過重行李標籤時卡紙。請聯繫航空公司職員尋求協助。";
        err_pbt_print_heavy_tag_fail = "打印過重行李標籤時出錯。請聯繫航空公司職員尋求協助。";
        err_bm_bag_move_fail = "輸送帶故障。請聯繫航空公司職員尋求協助。";
        err_sbd_over_height = "行李過高。請聯繫航空公司職員尋求協助。";
        err_sr_new_bag_fail = "連接伺服器時發生錯誤。請聯繫航空公司職員尋求協助。";
        err_sbd_over_allow_weight = "行李超過最高允許重量。請聯繫航空公司職員尋求協助。";
        err_bm_get_flight_info_fail = "伺服器連線失敗。請聯繫航空公司職員尋求協助。";
        err_pbt_print_bag_tag_fail = "打印行李標籤時出錯。請聯繫航空公司職員尋求協助。";
        err_pbt_print_bag_tag_jam_fail = "打印行李標籤時卡紙。請聯繫航空公司職員尋求協助。";
        err_pg_no_allownce_error = "沒有可用的行李限額。請聯繫航空公司職員尋求協助。";
        err_sr_no_bag_left = "不允許再託運額外行李";
        // Unlike the English text, this one has no \n between its two sentences, so it wraps
        // however the display decides.
        err_sp_flight_bag_drop_closed = "此航班的「手機特快行李託運」服務已經關閉。請聯繫航空公司職員尋求協助。";
        err_pg_face_error = "人臉識別失敗。請聯繫航空公司職員尋求協助。";
        err_sp_verify_passport_fail = "連接伺服器時出現錯誤。請聯繫航空公司職員尋求協助。";
        err_pg_sbd_unit_error = "此「手機特快行李託運」櫃檯目前暫停服務。請使用其他櫃檯。";
        err_sp_scan_passport_fail = "掃描旅行證件時出現錯誤。請聯繫航空公司職員尋求協助。";
        err_pg_pairing_unsuccess = "配對未成功。請重試。";
        err_cm_cannot_contact_server = "伺服器連線失敗。請聯繫航空公司職員尋求協助。";
        err_cm_weight_diff = "當前行李重量和確認行李重量時不符。請聯繫航空公司職員尋求協助。";
        err_cm_session_expired = "已超時。請重新開始並再次配對櫃檯。";
        err_cm_weight_drop = "檢測到重量下降。請重新開始。";
        err_sp_get_flight_info_fail = "抱歉，讀取旅行證件時出現問題";
        err_sr_get_flight_info_fail = "連接伺服器時發生錯誤。請聯繫航空公司職員尋求協助。";
        // The %%NAME%% token is kept verbatim in this translation so the same literal replacement
        // used for English still finds it. It is followed here by a full-width comma instead of a
        // space.
        err_sp_td_not_match = "掃描旅行證件時出現錯誤。請確定此旅行證件屬於旅客 %%NAME%%，然後重試。";
        err_bm_bag_move_fail_from_server = "輸送帶故障。請聯繫航空公司職員尋求協助。";
        err_sp_flight_not_yet_start = "此航班目前未提供「手機特快行李託運」。請稍後再試。";
        err_cm_no_response_from_server = "伺服器連線失敗。請確定您的互聯網連線穩定。";
        err_pbt_print_bag_tag_fail_retry = "打印行李標籤時出錯。請點擊“確定”重試。";
        err_sp_invalid_td = "抱歉，讀取旅行證件時出現問題";
        
        lbl_cm_title = "手機特快行李託運";
        lbl_cm_kg = "公斤";
        lbl_cm_available_allowance = "可用行李重量";
        // The %ld placeholder and the trailing " - " separator are kept in the same positions as
        // in English, so code that fills the count or appends text after the dash works unchanged.
        lbl_baggage_checked = "已託運行李 %ld - ";
        lbl_baggage_checked_1 = "已託運行李 %ld";
        lbl_save_success = "保存成功";
        lbl_save_fail = "保存失敗";
        lbl_cm_use_device_with_cam = "請使用支持相機功能的手機。";
        lbl_cm_use_device_with_nfc = "請打開手機的 NFC 功能以繼續";
        lbl_cm_alertbox_title_alert = "提示";
        lbl_cm_alertbox_title_confirm = "確認";
        lbl_cm_alertbox_title_info = "信息";
        lbl_cm_alertbox_title_scanning_not_support = "不支持掃描功能";
        lbl_sc_title = "安全建議與規定";
        lbl_sc_desc = "託運您的行李前，請務必瞭解並確認行李的安全建議與規定。";
        lbl_sc_rules_for_bag_link = "所有行李的規則";
        lbl_sc_security_notice_title = "安全公告";
        lbl_sc_security_notice_desc = "閣下不得為他人攜帶物品，亦不得攜帶違禁品或危險品";
        lbl_sc_security_notice_link = "閱讀所有安全公告";
        lbl_sc_dangerous_goods_title = "危險品";
        lbl_sc_dangerous_goods_desc = "不得有爆炸品、易燃物、放射性、氧化性、腐蝕性物品、毒性物料」";
        lbl_sc_batteries_title = "電池";
        lbl_sc_batteries_desc = "機艙內僅允許兩顆放置在塑膠袋內的中型電池";
        lbl_your_claim_tag = "您的行李收據";
        lbl_bag_drop_completed = "行李託運完成";
        lbl_sc_claim_tag_saved = "行李收據已儲存。";
        lbl_scan_qr_top_tip = "將二維碼對齊方框";
        lbl_dct_claim_passenger_tit = "旅客";
        lbl_dct_claim_flight_no_tit = "航班編號";
        lbl_dct_claim_boarding_seq_tit = "登機序號";
        lbl_dct_claim_bag_seq_tit = "行李序號";
        lbl_dct_claim_destination_tit = "最終目的地";
        lbl_dct_claim_drop_time_tit = "行李託運時間";
        lbl_dct_claim_baggage_weight_tit = "行李重量";
        lbl_pg_scan_qr_code = "掃描螢幕上的二維碼";
        lbl_sp_scan_passport_tip = "掃描您的旅行證件";
        lbl_sp_scan_passport_desc = "靠近證件，直至成功讀取資料";
        lbl_sp_hold_phone_toward_nfc = "將旅行證件靠近NFC感應位置";
        lbl_sp_hold_passport_reading = "將旅行證件靠近手機背部";
        lbl_sp_reading_td = "讀取旅行證件中";
        // Keeps the two trailing newlines of the English text, so the layout below this message
        // matches across languages.
        lbl_sp_auth_passport = "驗證您的旅行證件⋯⋯\n\n";
        lbl_sp_read_passport_success = "旅行證件讀取成功";
        lbl_sb_top_tip_desc = "請依照指示將行李放在輸送帶上並貼上行李標籤。";
        lbl_sb_top_tip_tit = "將下一件行李放在輸送帶上";
        lbl_sr_checked_in_bag = "已託運行李";
        lbl_goto_setting_alert = "此應用程式需要存取您的相簿，請前往系統設定啟用。";
        lbl_ab_confirm_go = "確定行李標籤已貼在您的行李上？";
        lbl_ab_loop_through = "穿過手抽";
        lbl_ab_peel_back = "返到背面";
        lbl_ab_stick_end = "粘在兩端";
        lbl_sb_scan_bag_top_tip = "將行李牌條碼對齊方框";
        lbl_ab_attach_bag_msg = "將行李標籤貼在您的行李上，\n再用手機掃描行李標籤。";
        lbl_sb_scan_bag_tag_msg = "掃描行李標籤上的條碼";
        lbl_sbd_place_bag = "請在行李輸送帶上放置 1 件行李";
        // Unlike the English text, there is no trailing space here, so a weight value joined right
        // after it appears without a gap.
        lbl_sbd_current_bag_weight = "目前行李重量";
        lbl_sbd_confirm_dispatch_bag = "你確定要送出這件行李嗎？一旦確認，請避免更改您的行李重量。";
        lbl_cbd_attach_bag = "請務必貼上行李標籤";
        lbl_bm_bag_move = "您的行李即將開始移動";
        lbl_bm_bag_move_desc = "您的行李即將送出。基於安全考量，請不要將雙手放在行李與輸送帶上";
        lbl_pbt_print_bag_tag = "正在打印行李標籤";
        lbl_pbt_print_heavy_tag = "正在打印超重行李標籤。請將行李標籤及超重行李標籤貼在您的行李上。";
        lbl_waitvc_top_tip_desc = "請依照屏幕指引綁好行李條";
        lbl_waitvc_top_tip_tit = "請確認行李條已綁好";
        lbl_sbd_heaviest_first = "請先放最重的行李";
        lbl_cbd_bag_weight = "行李重量";
        
        lbl_pairvc_tip = "行李託運進行中";
        
        // Translated as a question, like the English text, although it sits among the button
        // captions.
        btn_cm_back = "您是否確定要離開「手機特快行李託運」？";
        btn_cm_continue = "繼續";
        btn_cm_confirm = "確認";
        btn_cm_confirm_cancel = "取消";
        btn_cm_confirm_ok = "確定";
        btn_sr_add_one_more_bag = "託運另一件行李";
        // Differs from the btn_sc_back_to_main text assigned next, even though the English texts
        // of these two fields are the same.
        btn_sr_no_more_bag = "託運完成";
        btn_sc_back_to_main = "行李託運已完成";
        btn_sc_add_to_airline_app = "儲存所有行李收據到手機應用程式";
        btn_sc_print_claim_tag = "打印行李收據";
        btn_sp_scan_passport_start_read = "開始掃描";
        btn_sb_dis_title = "請貼上行李標籤";
        btn_sb_nor_title = "繼續";
        btn_sbd_overweight = "行李超重！按此鍵進行付款";
        btn_ab_no = "否";
        btn_ab_scan_bag_tag = "掃描行李標籤";
        btn_ab_yes = "是";
        btn_waitvc_dis_title = "行李標籤打印中";
        btn_waitvc_nor_title = "繼續";
        btn_goto_setting = "前往設定";
        btn_done = "完成";
        btn_done_all = "已完成託運所有行李";
        btn_save_album = "完成並儲存所有行李收據到相簿";
        btn_cbd_cm_tit = "確認行李託運";
        btn_next_baggage = "託運另一件行李";
        
        // Assigned in reverse of the declaration order, dangerous goods before security consent.
        // Each assignment stands alone, so the order does not matter.
        cb_sc_agree_dangerous_goods = "勾選此核取方塊，即表示本人同意遵守上方有關自行託運行李流程的危險品聲明";
        cb_sc_agree_security_consent = "勾選此核取方塊，即表示本人同意遵守上方有關自行託運行李流程的安全須知";
    }
    
    /**
     * Follows the same pattern as _setChineseTraditional: every declared field is reassigned one
     * by one, in declaration order except for the two checkbox texts at the end. A language
     * switched in after Traditional Chinese therefore leaves no Traditional text behind.
     */
    private void _setChineseSimplified() {
        err_sc_get_bag_tag_fail = "服务器连接错误。请联系航空公司职员寻求协助。";
        err_sbd_payment_fail = "处理付款错误。";
        err_bm_over_length = "行李超过长度限制。请联系航空公司职员寻求协助。";
        err_bm_dispatch_bag_fail = "行李运送失败。请联系航空公司职员寻求协助。";
        err_bm_verify_bag_tag_fail = "行李验证失败。请联系航空公司职员寻求协助。";
        err_sb_scan_bag_tag_not_match = "行李标签核对失败。请联系航空公司职员寻求协助。";
        err_sb_scan_bag_tag_not_match_retry = "行李标签核对失败。请重试";
        err_pbt_print_heavy_tag_fail_retry = "打印过重行李标签时出错。请点击“确定”重试。";
        err_pbt_print_heavy_tag_jam_fail = "打印过重行李标签时卡纸。请联系航空公司职员寻求协助。";
        err_pbt_print_heavy_tag_fail = "打印过重行李标签时出错。请联系航空公司职员寻求协助。";
        err_bm_bag_move_fail = "传送带故障。请联系航空公司职员寻求协助。";
        err_sbd_over_height = "行李过高。请联系航空公司职员寻求协助。";
        err_sr_new_bag_fail = "连接伺服器时发生错误。请联系航空公司职员寻求协助。";
        err_sbd_over_allow_weight = "行李超过最高允许重量。请联系航空公司职员寻求协助。";
        err_bm_get_flight_info_fail = "服务器连接失败。请联系航空公司职员寻求协助。";
        err_pbt_print_bag_tag_fail = "打印行李标签时出错。请联系航空公司职员寻求协助。";
        err_pbt_print_bag_tag_jam_fail = "打印行李标签时卡纸。请联系航空公司职员寻求协助。";
        err_pg_no_allownce_error = "没有可用的行李限额。请联系航空公司职员寻求协助。";
        err_sr_no_bag_left = "不允许再托运额外行李";
        // Like the Traditional version, this one has no \n between its two sentences, unlike the
        // English text.
        err_sp_flight_bag_drop_closed = "此航班的「手机特快行李托运」服務已经关闭。请联系航空公司职员寻求协助。";
        err_pg_face_error = "人脸识别失败。请联系航空公司职员寻求协助。";
        err_sp_verify_passport_fail = "连接服务器时出现错误。请联系航空公司职员寻求协助。";
        err_pg_sbd_unit_error = "此「手机特快行李托运」柜台目前暂停服务。请使用另一个柜台。";
        err_sp_scan_passport_fail = "扫描旅行证件时出现错误。请联系航空公司职员寻求协助。";
        err_pg_pairing_unsuccess = "配对失败。请重试。";
        err_cm_cannot_contact_server = "服务器连接失败。请联系航空公司职员寻求协助。";
        err_cm_weight_diff = "当前行李重量和确认行李重量時不符。请联系航空公司职员寻求协助。";
        err_cm_session_expired = "已超时。请重新开始並再次配对柜台。";
        err_cm_weight_drop = "检测到重量下降。请重新开始。";
        err_sp_get_flight_info_fail = "抱歉，读取旅行证件时出现问题";
        err_sr_get_flight_info_fail = "连接伺服器时发生错误。请联系航空公司职员寻求协助。";
        // The %%NAME%% token is kept unchanged, so the same literal replacement works as in the
        // other two languages.
        err_sp_td_not_match = "扫描旅行证件时出现错误。请确定此旅行证件属于旅客 %%NAME%%，然后重试。";
        err_bm_bag_move_fail_from_server = "传送带故障。请联系航空公司职员寻求协助。";
        err_sp_flight_not_yet_start = "此航班目前未提供「手机特快行李托运」。请稍后再试。";
        err_cm_no_response_from_server = "服务器连接失败。请确保您的互联网连接稳定。";
        err_pbt_print_bag_tag_fail_retry = "打印行李标签时出错。请点击“确定”重试。";
        err_sp_invalid_td = "抱歉，读取旅行证件时出现问题";

        lbl_cm_title = "手机特快行李托运";
        lbl_cm_kg = "公斤";
        lbl_cm_available_allowance = "可用行李重量";
        // The count placeholder is followed by further characters before the " - " separator. Code
        // that fills %ld by replacement works, but code that appends the number to the end of the
        // text would put it in the wrong place for this language.
        lbl_baggage_checked = "托运行李 %ld 件 - ";
        lbl_baggage_checked_1 = "托运行李 %ld 件";
        lbl_save_success = "保存成功";
        lbl_save_fail = "保存失败";
        lbl_cm_use_device_with_cam = "请使用支持相机功能的手机。";
        lbl_cm_use_device_with_nfc = "请开启手机的 NFC 功能以继续";
        lbl_cm_alertbox_title_alert = "提示";
        lbl_cm_alertbox_title_confirm = "确认";
        lbl_cm_alertbox_title_info = "信息";
        lbl_cm_alertbox_title_scanning_not_support = "不支持扫描功能";
        lbl_sc_title = "安全建议和规定";
        lbl_sc_desc = "您在托运行李前必须了解并确认行李的安全建议和规定。";
        lbl_sc_rules_for_bag_link = "适用所有行李的规则";
        lbl_sc_security_notice_title = "安全须知";
        lbl_sc_security_notice_desc = "您不得为他人携带物品或违禁物品或危险物品";
        lbl_sc_security_notice_link = "阅读所有安全公告";
        lbl_sc_dangerous_goods_title = "危险物品";
        lbl_sc_dangerous_goods_desc = "无爆炸物、无易燃放射性、氧化性、腐蚀性、有毒物质";
        lbl_sc_batteries_title = "电池";
        lbl_sc_batteries_desc = "机舱内的塑料袋中仅允许放置两节中号电池";
        lbl_your_claim_tag = "您的行李收据";
        lbl_bag_drop_completed = "行李托运完成";
        lbl_sc_claim_tag_saved = "行李收据已储存。";
        lbl_scan_qr_top_tip = "将二维码与扫描框对齐";
        lbl_dct_claim_passenger_tit = "乘客";
        lbl_dct_claim_flight_no_tit = "航班号";
        lbl_dct_claim_boarding_seq_tit = "登机序号";
        lbl_dct_claim_bag_seq_tit = "行李序号";
        lbl_dct_claim_destination_tit = "最终目的地";
        lbl_dct_claim_drop_time_tit = "行李托运时间";
        lbl_dct_claim_baggage_weight_tit = "行李重量";
        lbl_pg_scan_qr_code = "扫描屏幕上的二维码";
        lbl_sp_scan_passport_tip = "扫描您的旅行证件";
        lbl_sp_scan_passport_desc = "靠近证件，直到成功读取资料";
        lbl_sp_hold_phone_toward_nfc = "将旅行证件靠近NFC感应位置";
        lbl_sp_hold_passport_reading = "将旅行证件靠近手机背部";
        lbl_sp_reading_td = "读取旅行证件中";
        // Keeps the two trailing newlines of the English and Traditional versions.
        lbl_sp_auth_passport = "验证您的旅行证件⋯⋯\n\n";
        lbl_sp_read_passport_success = "旅行证件读取成功";
        lbl_sb_top_tip_desc = "请依照指示将行李放在输送带上并贴上行李标签。";
        lbl_sb_top_tip_tit = "将下一件行李放在传送带上";
        lbl_sr_checked_in_bag = "已托运行李";
        lbl_goto_setting_alert = "此应用程序需要存取您的相簿，请前往系统设定启用。";
        lbl_ab_confirm_go = "确定行李标签已贴在您的行李上？";
        lbl_ab_loop_through = "穿过手抽";
        lbl_ab_peel_back = "返到背面";
        lbl_ab_stick_end = "粘在两端";
        lbl_sb_scan_bag_top_tip = "将行李标签条形码与扫描框对齐";
        lbl_ab_attach_bag_msg = "将行李标签贴在您的行李上，\n再用手机扫描行李标签。";
        lbl_sb_scan_bag_tag_msg = "扫描行李标签上的条形码";
        lbl_sbd_place_bag = "请在行李输送带上放置 1 件行李";
        lbl_sbd_current_bag_weight = "目前行李重量";
        lbl_sbd_confirm_dispatch_bag = "你确定要送出这件行李吗？一旦确认，请避免更改您的行李重量。";
        lbl_cbd_attach_bag = "请务必贴上行李标签";
        lbl_bm_bag_move = "您的行李将开始移动";
        lbl_bm_bag_move_desc = "您的行李即将送出。基于安全考量，请不要将双手放在行李与输送带上";
        lbl_pbt_print_bag_tag = "正在打印行李标签";
        lbl_pbt_print_heavy_tag = "柜台正在打印超重行李标签。请将行李标签及超重行李标签贴在您的行李上。";
        lbl_waitvc_top_tip_desc = "请依照屏幕指引绑好行李条";
        lbl_waitvc_top_tip_tit = "请确认行李条已绑好";
        lbl_sbd_heaviest_first = "请先放最重的行李";
        lbl_cbd_bag_weight = "行李重量";
        
        // Assigned right before the button texts with no blank line between them; the order has no
        // effect, because each assignment is independent.
        lbl_pairvc_tip = "行李托运进行中";
        btn_cm_back = "您是否确定要离开「手机特快行李托运」？";
        btn_cm_continue = "继续";
        btn_cm_confirm = "确认";
        btn_cm_confirm_cancel = "取消";
        btn_cm_confirm_ok = "确定";
        btn_sr_add_one_more_bag = "托运另一件行李";
        btn_sr_no_more_bag = "托运完成";
        // Differs from btn_sr_no_more_bag, so the two fields stay apart even though their English
        // texts are the same.
        btn_sc_back_to_main = "行李托运已完成";
        btn_sc_add_to_airline_app = "储存所有行李收据到手机应用程式";
        btn_sc_print_claim_tag = "打印行李收据";
        btn_sp_scan_passport_start_read = "开始扫描";
        btn_sb_dis_title = "请贴上行李标签";
        btn_sb_nor_title = "继续";
        btn_sbd_overweight = "行李超重！按此键进行付款";
        btn_ab_no = "否";
        btn_ab_scan_bag_tag = "扫描行李标签";
        btn_ab_yes = "是";
        btn_waitvc_dis_title = "行李标签打印中";
        btn_waitvc_nor_title = "继续";
        btn_goto_setting = "前往设置";
        btn_done = "完成";
        btn_done_all = "已完成託运所有行李";
        btn_save_album = "完成并保存所有行李收据到相册";
        btn_cbd_cm_tit = "确认行李托运";
        btn_next_baggage = "托运另一件行李";
        
        // Like the Traditional setter, this assigns the checkbox texts in reverse of their
        // declaration order, which has no effect.
        cb_sc_agree_dangerous_goods = "选中此复选框，即表示我同意上述自助行李托运流程的危险品声明";
        cb_sc_agree_security_consent = "选中此复选框，即表示我同意上述自助行李托运流程的安全同意事项";
    }
    
    /**
     * Mostly repeats the initial values from the field declarations, so that a switch back from
     * either Chinese setter restores English. It reassigns the same fields in the same order as
     * the other two setters. It differs from the initial values in
     * err_sb_scan_bag_tag_not_match_retry and in the capitalisation of the two sequence labels.
     */
    private void _setEnglish() {
        err_sc_get_bag_tag_fail = "Server connection failure. Please approach airline staff for assistnace.";
        err_sbd_payment_fail = "Error in payment processing.";
        err_bm_over_length = "The baggage is oversized. Please approach airline staff for assistance.";
        err_bm_dispatch_bag_fail = "Baggage dispatch failure. Please approach airline staff for assistance.";
        err_bm_verify_bag_tag_fail = "Baggage verification failure. Please approach airline staff for assistance.";
        err_sb_scan_bag_tag_not_match = "Baggage tag reconciliation failure. Please approach airline staff for assistance.";
        // This value differs from the one the field starts with, so English text shown before and
        // after setLanguage("ENG") is not identical for this message.
        err_sb_scan_bag_tag_not_match_retry = "Baggage tag cannot be recognised. Please try again.";
        err_pbt_print_heavy_tag_fail_retry = "Heavy tag printing failure. Please ress \"confirm\" to restart the ptocess.";
        err_pbt_print_heavy_tag_jam_fail = "Paper jam while printing heavy tag. Please approach airline staff for assistance.";
        err_pbt_print_heavy_tag_fail = "Heavy tag printing failure. Please approach airline staff for assistance.";
        err_bm_bag_move_fail = "Baggage belt failure. Please approach ailine staff fir assistance.";
        err_sbd_over_height = "Baggage is overheight. Please approach airline staff for assistance.";
        err_sr_new_bag_fail = "Server connection failure.Please approach airline staff for assistance.";
        err_sbd_over_allow_weight = "Baggage is over acceptable allowance. Please approach airline staff for assistance.";
        err_bm_get_flight_info_fail = "Server connection failure. Please approach airline staff for assistance.";
        err_pbt_print_bag_tag_fail = "Baggage tag printing failure. Please approach airline staff for assistance.";
        err_pbt_print_bag_tag_jam_fail = "Paper jam while printing baggage tag. Please approach airline staff for assistance.";
        err_pg_no_allownce_error = "No baggage allowance is available. Please approach airline staff for assistance";
        err_sr_no_bag_left = "Not allowed to drop more bag";
        err_sp_flight_bag_drop_closed = "Smartphone Express Bag Drop service is closed for this flight. \nPlease approach airline staff for assistance.";
        err_pg_face_error = "Face identification failure. Please approach airline staff for assistance.";
        err_sp_verify_passport_fail = "Server connection failure.Please approach airline staff for assistance.";
        err_pg_sbd_unit_error = "This Smartphone Express Bag Drop counter is currently out of service. Please use another counter.";
        err_sp_scan_passport_fail = "There is an error in scanning the travel document. Please approach airline staff for assistance.";
        err_pg_pairing_unsuccess = "Pairing unsuccessful. Please retry.";
        err_cm_cannot_contact_server = "Server connection failure. Please approach airline staff for assistance.";
        err_cm_weight_diff = "Baggage weight reconciliation failure. Please approach airline staff for assistance.";
        err_cm_session_expired = "Session expired. Please restart the process to pair up the counter again.";
        err_cm_weight_drop = "Weight drop detected. Please restart the process .";
        err_sp_get_flight_info_fail = "Sorry, there is a problem in reading the travel document";
        err_sr_get_flight_info_fail = "Server connection failure.Please approach airline staff for assistance.";
        // The English text keeps the %%NAME%% token mid-sentence, followed by a space, unlike the
        // full-width comma used after it in both Chinese versions.
        err_sp_td_not_match = "Error in scanning travel document. Please ensure the travel document belongs to passenger %%NAME%% and retry.";
        err_bm_bag_move_fail_from_server = "Conveyor belt failure. Please approach airline staff for assistance.";
        err_sp_flight_not_yet_start = "Smartphone Express Bag Drop is currently unavailable for this flight. Please try again later.";
        err_cm_no_response_from_server = "Server connection failure. Please ensure your internet connection is stable.";
        err_pbt_print_bag_tag_fail_retry = "Baggage tag printing failure. Please press \"confirm\" to restart the ptocess.";
        err_sp_invalid_td = "Sorry, there is a problem in reading the travel document";
        
        lbl_cm_title = "Smartphone Express Bag Drop";
        lbl_cm_kg = "kg";
        lbl_cm_available_allowance =  "Available allowance";
        // Same %ld and " - " layout as the initial value, so filling in the count gives the same
        // result before and after an explicit switch to English.
        lbl_baggage_checked = "Baggage %ld checked - ";
        lbl_baggage_checked_1 = "Baggage %ld checked";
        lbl_save_success = "Saved successfully";
        lbl_save_fail = "Save failed";
        lbl_cm_use_device_with_cam = "Please use a mobile device with camera function supported.";
        lbl_cm_use_device_with_nfc = "Please turn on your device’s NFC to continue";
        lbl_cm_alertbox_title_alert = "Notification";
        lbl_cm_alertbox_title_confirm = "Confirm";
        lbl_cm_alertbox_title_info = "Information";
        lbl_cm_alertbox_title_scanning_not_support = "Scanning function is not supported";
        lbl_sc_title = "Safety advice and regulations";
        lbl_sc_desc = "You must understand and confirm the safety advice and regulations of baggage before dropping your bag.";
        lbl_sc_rules_for_bag_link = "Rules for all baggage";
        lbl_sc_security_notice_title = "Security notice";
        lbl_sc_security_notice_desc = "You must not carry items for others or prohibited or dangerous items";
        lbl_sc_security_notice_link = "Read all security notice";
        lbl_sc_dangerous_goods_title = "Dangerous goods";
        lbl_sc_dangerous_goods_desc = "No explosives, no flammable radioactive, oxidising, corrosive, toxic materials";
        lbl_sc_batteries_title = "Batteries";
        lbl_sc_batteries_desc = "Only two medium batteries allowed in plastic bags in the cabin";
        lbl_your_claim_tag = "Your baggage receipt(s)";
        lbl_bag_drop_completed = "Bag drop completed";
        lbl_sc_claim_tag_saved = "Baggage receipt has been saved ";
        lbl_scan_qr_top_tip = "Align the QR code to the frame";
        lbl_dct_claim_passenger_tit = "Passenger";
        lbl_dct_claim_flight_no_tit = "Flight no.";
        // Capital "Sequence" here and in the next label, unlike the lowercase initial values.
        // After setLanguage("ENG") the receipt titles read with the capital letter.
        lbl_dct_claim_boarding_seq_tit = "Boarding Sequence";
        lbl_dct_claim_bag_seq_tit = "Bag Sequence";
        lbl_dct_claim_destination_tit = "Final destination";
        lbl_dct_claim_drop_time_tit = "Bag drop time";
        lbl_dct_claim_baggage_weight_tit = "Baggage weight";
        lbl_pg_scan_qr_code = "Scan the QR code on the screen";
        lbl_sp_scan_passport_tip = "Scan your travel document";
        lbl_sp_scan_passport_desc = "Keep in place until the travel document is read";
        lbl_sp_hold_phone_toward_nfc = "Hold your travel document near the NFC tag.";
        lbl_sp_hold_passport_reading = "Place travel document to the back of your smartphone ";
        lbl_sp_reading_td = "Reading travel document";
        // Restores the two trailing newlines along with the English wording.
        lbl_sp_auth_passport = "Authenticating your travel document.....\n\n";
        lbl_sp_read_passport_success = "Travel document successfully read";
        lbl_sb_top_tip_desc = "Please follow the instructions to place your baggage on the belt and attach the baggage tag.";
        lbl_sb_top_tip_tit = "Place your next baggage on the belt";
        lbl_sr_checked_in_bag = "Checked baggage";
        lbl_goto_setting_alert = "Access required for your photo album. Please enable the access in system settings.";
        lbl_ab_confirm_go = "Confirm baggage tag has been attached to the baggage?";
        lbl_ab_loop_through = "Loop through the handle ";
        lbl_ab_peel_back = "Flip back";
        lbl_ab_stick_end = "Stick together";
        lbl_sb_scan_bag_top_tip = "Align the bag tag barcode to the frame";
        lbl_ab_attach_bag_msg = "Attached the baggage tag to the baggage, \nand scan the baggage tag with your smartphone.";
        lbl_sb_scan_bag_tag_msg = "Scan the barcode on the baggage tag";
        lbl_sbd_place_bag = "Please please 1 piece of baggage onto the baggage belt";
        // Restores the trailing space the Chinese setters omit, so a value joined right after this
        // label is spaced again in English.
        lbl_sbd_current_bag_weight = "Current baggage weight ";
        lbl_sbd_confirm_dispatch_bag = "Confirm to dispatch the baggage? Please aviod to change the baggage weight once confirm.";
        lbl_cbd_attach_bag = "Please make sure the baggage tag is attached.";
        lbl_bm_bag_move = "Your baggage will start moving";
        lbl_bm_bag_move_desc = "Your baggage will be sent out. For your safety, please keep your hands away from your baggage and the belt.";
        lbl_pbt_print_bag_tag = "Baggage tag is printing";
        lbl_pbt_print_heavy_tag = "Heavy tag is printing. Please attach baggage tag and heavy tag to your baggage.";
        lbl_waitvc_top_tip_desc = "Please follow the instructions on the display to attach the bag tag.";
        lbl_waitvc_top_tip_tit = "Please make sure the bag tag is attached";
        lbl_sbd_heaviest_first = "Please place the heaviest bag";
        lbl_cbd_bag_weight = "Baggage weight";

        lbl_pairvc_tip = "Bag drop in progress";
        // Restores the exit-confirmation question. The remaining button texts match their initial
        // English values.
        btn_cm_back = "Are you sure to exit the Smartphone Express Bag Drop process?";
        btn_cm_continue = "CONTINUE";
        btn_cm_confirm = "CONFIRM";
        btn_cm_confirm_cancel = "CANCEL";
        btn_cm_confirm_ok = "OK";
        btn_sr_add_one_more_bag = "DROP ANOTHER BAGGAGE";
        btn_sr_no_more_bag = "BAG DROP COMPLETED";
        btn_sc_back_to_main = "BAG DROP COMPLETED";
        btn_sc_add_to_airline_app = "SAVE ALL BAGGAGE RECEIPT TO SMARTPHONE APPLICATION";
        btn_sc_print_claim_tag = "PRINT BAGGAGE RECEIPT";
        btn_sp_scan_passport_start_read = "START SCANNING";
        btn_sb_dis_title = "PLEASE ATTACH THE BAG TAG";
        btn_sb_nor_title = "CONTINUE";
        btn_sbd_overweight = "OVERWEIGHT! CLICK HERE TO PROCEED PAYMENT";
        btn_ab_no = "NO";
        btn_ab_scan_bag_tag = "SCAN BAGGAGE TAG";
        btn_ab_yes = "YES";
        btn_waitvc_dis_title = "BAGGAGE TAG IS PRINTING";
        btn_waitvc_nor_title = "CONTINUE";
        btn_goto_setting = "GO TO SETTING";
        btn_done = "DONE";
        btn_done_all = "DONE WITH ALL BAGGAGE";
        btn_save_album = "DONE AND SAVE ALL RECEIPTS TO ALBUM";
        btn_cbd_cm_tit = "CONFIRM BAG DROP";
        btn_next_baggage = "DROP ANOTHER BAGGAGE";
        
        // Restores both checkbox texts. Together with the preceding assignments, this leaves every
        // field in English regardless of which language was active before.
        cb_sc_agree_dangerous_goods = "By checking this checkbox, I agree to the above dangerous goods declaration for the self bag drop process";
        cb_sc_agree_security_consent = "By checking this checkbox, I agree to the above security consent for the self bag drop process";
    }

}
