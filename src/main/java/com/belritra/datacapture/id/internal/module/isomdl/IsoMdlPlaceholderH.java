/*
 * Declares an empty final class with no fields or methods.
 */
package com.belritra.datacapture.id.internal.module.isomdl;

public final class IsoMdlPlaceholderH {

}
