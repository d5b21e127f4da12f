package com.jallenex.mobile.handlers;

/**
 * Marker interface for the `com.jallenex.mobile.handlers` package.
 */
public interface HandlerMarker {
}
