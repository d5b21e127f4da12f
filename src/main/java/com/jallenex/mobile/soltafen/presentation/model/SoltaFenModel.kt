/*
 * Holds what the list adapter shows, header then sections then footer, alongside the trip fields
 * and the press reader detail for the screen.
 */
package com.jallenex.mobile.soltafen.presentation.model

import com.jallenex.mobile.soltafen.presentation.service.SoltaFenService
import com.jallenex.mobile.soltafen.presentation.viewModel.SoltaFenFooterViewModel
import com.jallenex.mobile.soltafen.presentation.viewModel.SoltaFenHeaderViewModel

import java.io.Serializable

class SoltaFenModel : Serializable {
    var headerViewModel: SoltaFenHeaderViewModel? = null
    /**
     * Untyped list; the adapter handles primary or secondary carousel view models from here.
     */
    val sectionsViewModel =
        arrayListOf<Any>()
    var footerViewModel: SoltaFenFooterViewModel? = null

    var compoundKey: String? = null
    var passengerId: String? = null
    var segmentId: String? = null
    var departureDateTime: String? = null
    var locale: String? = null

    var pressReaderDetail : PressReaderDetail? = null

    /**
     * Hands only departureDateTime, which may be null, to the service.
     */
    fun isAvailableDownload(): Boolean = SoltaFenService.isAvailableDownload(departureDateTime)

    companion object {
        private const val serialVersionUID = -2854373179789282039L
    }
}
