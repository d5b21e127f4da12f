/*
 * Turns a booking segment into cabin-class display state: the class label, the brand or fare-class
 * label, one text colour for both labels and a background drawable. The LiveData hold no value
 * until updateCabinClassInfo runs. Colours are resolved from resources against the application
 * context on each update.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment

/**
 * A plain class rather than a ViewModel, so its owner controls its lifetime.
 */
class CabinClassViewModel(private val application: Application) {
    private val _cabinClass = MutableLiveData<String>()
    val cabinClass: LiveData<String> get() = _cabinClass

    private val _brandNameOrFareClass = MutableLiveData<String>()
    val brandNameOrFareClass: LiveData<String> get() = _brandNameOrFareClass

    private val _cabinClassColor = MutableLiveData<Int>()
    val cabinClassColor: LiveData<Int> get() = _cabinClassColor

    private val _brandNameOrFareClassColor = MutableLiveData<Int>()
    val brandNameOrFareClassColor: LiveData<Int> get() = _brandNameOrFareClassColor

    private val _cabinClassContainerBackground = MutableLiveData<Drawable>()
    val cabinClassContainerBackground: LiveData<Drawable> get() = _cabinClassContainerBackground

    fun updateCabinClassInfo(
        displayBrandNameOrFareClass: String?,
        currentSegment: BookingSegment?
    ) {
        // Grey defaults apply when the label is empty or the class code is not W, Y, J or F; for
        // example, label "Economy" with code "S" stays grey.
        var cabinClassColor = R.color.cx_grey_dark
        var cabinClassContainerBackgroundRes = R.color.cx_grey_light_3

        _cabinClass.value = currentSegment?.transportInfo?.displayCabinClass ?: ""
        _brandNameOrFareClass.value = displayBrandNameOrFareClass ?: ""

        // Colours follow the code only when a display label exists, so an empty label stays grey
        // even with a known code.
        if (_cabinClass.value?.isNotEmpty() == true) {
            when (currentSegment?.transportInfo?.cabinClass) {
                "W" -> {
                    cabinClassColor = R.color.mmb_cabin_class_cx_premium_economy
                    cabinClassContainerBackgroundRes = R.color.mmb_cabin_class_cx_premium_economy_bg
                }

                "Y" -> {
                    cabinClassColor = R.color.mmb_cabin_class_cx_economy
                    cabinClassContainerBackgroundRes = R.color.mmb_cabin_class_cx_economy_bg
                }

                "J" -> {
                    cabinClassColor = R.color.mmb_cabin_class_cx_business
                    cabinClassContainerBackgroundRes = R.color.mmb_cabin_class_cx_business_bg
                }

                "F" -> {
                    cabinClassColor = R.color.mmb_cabin_class_cx_first
                    cabinClassContainerBackgroundRes = R.color.mmb_cabin_class_cx_first_bg
                }
            }
        }

        _cabinClassColor.value = ContextCompat.getColor(application, cabinClassColor)
        // The brand label reuses the cabin class colour rather than one of its own.
        _brandNameOrFareClassColor.value = ContextCompat.getColor(application, cabinClassColor)
        // A new ColorDrawable is built on every call from the chosen background colour.
        _cabinClassContainerBackground.value = ColorDrawable(
            ContextCompat.getColor(
                application,
                cabinClassContainerBackgroundRes
            )
        )
    }
}
