/*
 * Republishes ten string resource identifiers from this package's R class under a holder named
 * R$string, listed in alphabetical order. Each field takes the value of the field with the same
 * name in R.
 */
package androidx.constraintlayout.compose;

public final class R$string {
    public static final int close_drawer = R.string.close_drawer;
    public static final int close_sheet = R.string.close_sheet;
    public static final int default_error_message = R.string.default_error_message;
    public static final int in_progress = R.string.in_progress;
    public static final int indeterminate = R.string.indeterminate;
    public static final int navigation_menu = R.string.navigation_menu;
    public static final int not_selected = R.string.not_selected;
    public static final int selected = R.string.selected;
    public static final int tab = R.string.tab;
    public static final int template_percent = R.string.template_percent;

    /**
     * The private constructor stops instances of this constants-only holder.
     */
    private R$string() {}
}
