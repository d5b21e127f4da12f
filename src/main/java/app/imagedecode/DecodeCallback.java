/*
 * Empty callback type, taken by the region decoder's setCallback.
 */
package app.imagedecode;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public interface DecodeCallback {}
