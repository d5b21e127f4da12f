/*
 * Shows a static fare-rules error page. The layout is inflated through data binding and the status
 * bar is coloured. The navigation bar gets a title from a message key and one left arrow item that
 * acts as back.
 */
package com.jallenex.mobile.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.ui.UiUtils
import com.jallenex.mobile.uicomponent.navigationbaritems.CXNavigationBarItem
import com.ixtafen.cxmobile.databinding.BenefitStatusType

class FareRulesErrorActivity : AppCompatActivity() {

    companion object {

        /**
         * Goes through the dispatcher, so any registered back callbacks run before the default
         * finish; the view argument is not used.
         */
        private fun handleBackClick(activity: FareRulesErrorActivity, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindings: BenefitStatusType =
            DataBindingUtil.setContentView(this, R.layout.activity_fare_rules_error)
        UiUtils.setStatusBarColor(this, R.color.general_page_background)

        // status bar
        val title = MessageHandler.getMessage("payment.frmPaymentFareRules.formHeader")
        val statusBar = bindings.statusBar
        // The title comes from the message table, not from a string resource.
        statusBar.setTitleText(statusBar, title)

        // back button
        val leftItems = mutableListOf<CXNavigationBarItem>()
        // The arrow item is named helpItem, but its click acts only as back.
        val helpItem = CXNavigationBarItem(this, false, R.drawable.arrow_left_black, null)
        helpItem.setClickListener { view -> handleBackClick(this, view) }
        leftItems.add(helpItem)
        statusBar.setLeftItemsGroup(leftItems)
    }
}
