package com.jallenex.mobile.dagger.components;

/**
 * Only used as an extra parameter to pick the marker overloads of the builder and factory
 * constructors.
 */
public final class ComponentMarker {
}
