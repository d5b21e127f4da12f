package fu

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

/**
 * An icon made of stacked layers, the first drawn at the bottom. A null layer is left out, so an
 * icon without background (or without icon) is still drawn.
 */
class LayeredIconDrawable(layers: Array<Drawable?>) : LayerDrawable(layers.filterNotNull().toTypedArray())
