package com.jallenex.mobile.dagger.components;

/**
 * Marker argument of the generated component constructors that take it; it carries nothing.
 */
public final class ComponentMarker {
    private ComponentMarker() {
    }
}
