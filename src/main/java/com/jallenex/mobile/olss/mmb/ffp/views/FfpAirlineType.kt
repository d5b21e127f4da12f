/*
 * Three choice values; the cards container state defaults its selected type to CX.
 */
package com.jallenex.mobile.olss.mmb.ffp.views

enum class FfpAirlineType {
    CX,
    OTHER,
    NONE
}
