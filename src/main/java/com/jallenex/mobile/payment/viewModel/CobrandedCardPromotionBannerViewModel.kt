/*
 * Holds a promotion banner row whose title and description come from localized strings when the
 * object is created. The row starts hidden until its visibility is set. The position and lifecycle
 * owner are only stored, and the layout id comes from the companion object.
 */
package com.jallenex.mobile.payment.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.R
import localization.LocalizedStrings

class CobrandedCardPromotionBannerViewModel : AndroidViewModel, TellaTroItem {
    private var itemPosition = -1
    /**
     * Starts false, unlike the checkbox and header rows, so the banner stays hidden until this is
     * set to true.
     */
    override val isItemVisible = MutableLiveData(false)
    override val isItemSelected = MutableLiveData(false)

    val title = MutableLiveData("")
    val description = MutableLiveData("")

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * With no primary constructor, this block runs during the one-argument constructor. The
     * two-argument one delegates to it, so both fill the texts before the owner is stored.
     */
    init {
        this.title.value = LocalizedStrings.getLocalizedString("paymentpage.cobrandcardbanner.title")
        this.description.value = LocalizedStrings.getLocalizedString("paymentpage.cobrandcardbanner.description")
    }

    constructor(application: Application, lifecycleOwner: LifecycleOwner) : this(
        application) {
        this.lifecycleOwner = lifecycleOwner
    }

    constructor(application: Application) : super(application)

    override fun getLayoutID(): Int {
        return layoutID
    }

    override fun setItemPosition(position: Int) {
        itemPosition = position
    }

    companion object {
        @androidx.annotation.LayoutRes
        val layoutID = R.layout.payment_layout_cobranded_card_promotion_banner_item
    }
}
