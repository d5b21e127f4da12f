/*
 * Named icon style families, from Baseline to TwoTone.
 */
package com.jallenex.mobile.uicomponent.utility

enum class IconVariant{
    Baseline,
    Outline,
    Round,
    Sharp,
    TwoTone
}
