// Stand-in for the capture SDK's description of a Compose element (its element model is not in
// this tree): only the members that the built SDK files call.
package com.lanvotro.instrument.internal;

import java.lang.ref.WeakReference;

/** A described Compose element; it holds the element weakly. */
public abstract class Describable {
    public final WeakReference<Object> reference;

    protected Describable(Object element) {
        this.reference = new WeakReference<>(element);
    }

    @Override
    public String toString() {
        Object element = reference.get();
        return getClass().getSimpleName() + "@" + (element != null ? element.hashCode() : 0);
    }
}
