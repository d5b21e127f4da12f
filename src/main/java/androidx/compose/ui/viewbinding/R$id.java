/*
 * Re-exposes the binding reference id from the package's R class; the class cannot be
 * instantiated.
 */
package androidx.compose.ui.viewbinding;

public final class R$id {
    public static final int binding_reference = R.id.binding_reference;

    private R$id() {}
}
