/*
 * Writes a laid-out element's height, converted with toDp, into a shared int state that other
 * composables can read.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import com.jallenex.mobile.uicomponent.extensions.toDp

/**
 * Stores the measured background photo height in dp.
 */
internal class BgPhotoHeightListener(private val bgPhotoHeight: MutableIntState) {

    /**
     * Each call overwrites the stored value, so the state keeps only the latest measurement.
     */
    operator fun invoke(coordinates: LayoutCoordinates){
        bgPhotoHeight.intValue = coordinates.size.height.toDp
    }

}
