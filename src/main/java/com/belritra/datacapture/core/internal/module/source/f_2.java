package com.belritra.datacapture.core.internal.module.source;

/**
 * The image helper each CaptureParameterWriter keeps and hands to the image-to-frame conversion
 * with every camera image (shrunk name kept as the code names it). Callers only create it and
 * pass it on.
 */
public final class f_2 {
}
