/*
 * Re-exposes three string resource identifiers from the package's R class, each under its own
 * name; the private constructor stops instances.
 */
package androidx.compose.foundation;

public final class R$string {
    public static final int autofill = R.string.autofill;
    public static final int tooltip_description = R.string.tooltip_description;
    public static final int tooltip_label = R.string.tooltip_label;

    private R$string() {}
}
