/*
 * Holds int view ID constants as final fields; the private constructor prevents instances. Several
 * names match the views that CameraXFragment looks up through R.id.
 */
package com.zenlabex.sbd;

public final class R$id {
    public static final int backButton = 2131361990;
    public static final int backButton_middle = 2131361991;
    public static final int backButton_reading = 2131361992;
    public static final int contentText = 2131362234;
    public static final int dialog_button = 2131362815;
    public static final int dialog_image = 2131362817;
    public static final int dialog_text_bottom = 2131362818;
    public static final int dialog_text_top = 2131362819;
    public static final int dialog_title = 2131362820;
    public static final int focus_segment = 2131362984;
    public static final int fragmentRetrieveTravelDocument = 2131362992;
    public static final int fragmentSacnMRZContainerView = 2131362993;
    /**
     * Same name as the border ImageView that CameraXFragment colours and measures for the overlay
     * rect.
     */
    public static final int greenBorder = 2131363023;
    public static final int header = 2131363032;
    public static final int headerText = 2131363046;
    /**
     * Same name as the TextView CameraXFragment fills with the how-to-scan hint.
     */
    public static final int howToScan = 2131363061;
    public static final int linearLayout = 2131363454;
    public static final int mrz_opacity = 2131363802;
    /**
     * Same name as the Overlay view whose rect CameraXFragment sets from the border.
     */
    public static final int overlay = 2131363914;
    /**
     * Same name as the PreviewView whose measured size CameraXFragment turns into targetSize.
     */
    public static final int previewView = 2131363970;
    public static final int readChipAnimationView = 2131364011;
    public static final int readChipBtn = 2131364012;
    /**
     * Same name as the TextView CameraXFragment fills with the scan title.
     */
    public static final int scanTDText = 2131364229;
    public static final int scan_segment = 2131364231;
    public static final int startBtn = 2131364345;
    public static final int texture = 2131364484;
    public static final int uo_dialog_2_button_layout = 2131364894;
    public static final int uo_dialog_button = 2131364895;
    public static final int uo_dialog_button_1 = 2131364896;
    public static final int uo_dialog_button_2 = 2131364897;
    public static final int uo_dialog_text = 2131364898;
    public static final int uo_dialog_title = 2131364899;

    private R$id() {
    }
}
