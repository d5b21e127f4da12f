/*
 * Adapts BottomSheetBuilder by forwarding every call to an inner BottomSheetFragmentBuilder, whose
 * build returns the fragment-based controller. Each setter returns the inner builder, not this
 * wrapper, so later chained calls go straight to the inner builder.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet

import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.UiConfiguration.BottomSheetContentConfig
import ui.sheet.BottomSheetBuilder
import ui.sheet.BottomSheetController

class BottomSheetBuilderWrapper : BottomSheetBuilder {
    private var builder: BottomSheetFragmentBuilder

    constructor() {
        builder = BottomSheetFragmentBuilder()
    }

    override fun setConfiguration(configuration: BottomSheetConfiguration): BottomSheetBuilder {
        return builder.setConfiguration(configuration)
    }

    override fun setListener(sheetListener: BottomSheetBuilder.BottomSheetListener): BottomSheetBuilder {
        return builder.setListener(sheetListener)
    }

    override fun build(): BottomSheetController {
        return builder.build()
    }

    /**
     * Accepts only BottomSheetContentConfig, the one configuration the fragment renders.
     */
    fun setUiConfiguration(configuration: BottomSheetContentConfig): BottomSheetBuilder {
        return builder.setUiConfiguration(configuration)
    }
}
