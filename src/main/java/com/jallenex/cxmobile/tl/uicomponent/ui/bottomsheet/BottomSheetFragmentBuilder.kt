/*
 * Collects the UI configuration, window configuration and listeners that TlBottomSheetFragment
 * reads. Each setter returns the builder for chaining.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet

import ui.sheet.BottomSheetBuilder
import ui.sheet.BottomSheetController

class BottomSheetFragmentBuilder : BottomSheetBuilder {
    var uiConfiguration: UiConfiguration = UiConfiguration.Basic()
        private set
    var bottomSheetConfiguration: BottomSheetConfiguration = BottomSheetConfiguration()
        private set
    val accessibilityIdPrefix: String? = null
    /**
     * listeners exposes this same list, so the fragment also sees listeners added after build.
     */
    private var _listeners: MutableList<BottomSheetBuilder.BottomSheetListener> = ArrayList()
    val listeners: MutableList<BottomSheetBuilder.BottomSheetListener>
        get() = this._listeners

    fun setUiConfiguration(configuration: UiConfiguration): BottomSheetBuilder = apply {
        uiConfiguration = configuration
    }

    override fun setConfiguration(configuration: BottomSheetConfiguration): BottomSheetBuilder = apply {
        bottomSheetConfiguration = configuration
    }

    override fun setListener(sheetListener: BottomSheetBuilder.BottomSheetListener): BottomSheetBuilder = apply {
        // Adding the same listener twice is ignored, so each listener is notified once per event.
        if (!_listeners.contains(sheetListener)) {
            _listeners.add(sheetListener)
        }
    }

    /**
     * The fragment copies both configurations at construction, so later setter calls don't change
     * a sheet already built.
     */
    override fun build(): BottomSheetController = TlBottomSheetFragment.create(this)
}
