/*
 * Re-exposes one style identifier from the package's R class; the class cannot be instantiated.
 */
package androidx.constraintlayout.compose;

public final class R$style {
    public static final int DialogWindowTheme = R.style.DialogWindowTheme;

    private R$style() {}
}
