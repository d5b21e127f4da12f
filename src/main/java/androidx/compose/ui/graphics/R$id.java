/*
 * Re-exposes one view id from the package's R class; the class cannot be instantiated.
 */
package androidx.compose.ui.graphics;

public final class R$id {
    public static final int hide_graphics_layer_in_inspector_tag = R.id.hide_graphics_layer_in_inspector_tag;

    private R$id() {}
}
