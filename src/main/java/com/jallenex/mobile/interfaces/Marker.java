/*
 * Declares no methods, so implementing it only adds this type to a class.
 */
package com.jallenex.mobile.interfaces;

public interface Marker {
}
