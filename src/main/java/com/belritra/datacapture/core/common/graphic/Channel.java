package com.belritra.datacapture.core.common.graphic;

/**
 * The colour or luma/chroma channel an image plane holds (D: depth).
 */
public enum Channel {
    Y,
    U,
    V,
    R,
    G,
    B,
    A,
    D
}
