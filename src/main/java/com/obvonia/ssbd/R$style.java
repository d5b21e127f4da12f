/*
 * Int identifiers for style and theme resources, used where Android expects a style id, as for a
 * dialog or activity theme. A name with an underscore, like AppTheme_NoActionBar, is a constant of
 * its own, apart from AppTheme.
 */
package com.obvonia.ssbd;

public final class R$style {
    public static final int AlertDialogThemeOne = 2131951757;
    public static final int AlertDialogTransparentTheme = 2131951758;
    public static final int AlertDialog_Text = 2131951752;
    public static final int AlertDialog_Title = 2131951753;
    public static final int AppBottomSheetDialogTheme = 2131951774;
    public static final int AppTheme = 2131951776;
    public static final int AppTheme_NoActionBar = 2131951777;
    public static final int Button = 2131952073;
    public static final int ButtonRd = 2131952074;
    public static final int ButtonRd_AddMoreBag = 2131952075;
    public static final int Checkbox = 2131952094;
    public static final int DialogButton = 2131952105;
    public static final int DialogButtonOne = 2131952106;
    public static final int TextStyle = 2131952536;
    public static final int whiteTheme = 2131953256;

    private R$style() {
    }
}
