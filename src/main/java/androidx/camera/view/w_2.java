/*
 * Declares an empty public interface with no methods or constants.
 */
package androidx.camera.view;

public interface w_2 {}
