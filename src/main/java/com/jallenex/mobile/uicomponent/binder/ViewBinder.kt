/*
 * Binding adapters that hand views to the app's UI tracker for encryption or masking, and that
 * attach an accessibility delegate for TalkBack. Tracker calls go through
 * AppContext.getInstance()?.uiTracker, so nothing happens when either the context or the tracker
 * is null. The accessibility adapter captures its arguments in a delegate that applies them each
 * time the view's node info is initialized.
 */
package com.jallenex.mobile.uicomponent.binder

import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.BindingAdapter

import app.network3.AppContext

import kotlin.jvm.JvmStatic

import localization.LocalizedStrings

/**
 * Binder for view
 */
object ViewBinder {

    @BindingAdapter("app:encryptControl")
    @JvmStatic
    fun encryptControl(view: View?, shouldEncrypt: Boolean){
        // A false flag does nothing here; it does not undo an earlier encryptView call.
        if (view != null && shouldEncrypt) {
            AppContext.getInstance()?.uiTracker?.encryptView(view)
        }
    }

    @BindingAdapter("app:maskControl")
    @JvmStatic
    fun maskControl(view: View, isMasking: Boolean){
        // Unlike encryption, false actively calls unmaskView, so rebinding with false reverses
        // masking.
        if (isMasking){
            AppContext.getInstance()?.uiTracker?.maskView(view)
        } else AppContext.getInstance()?.uiTracker?.unmaskView(view)
    }

    /**
     * Binder for the <TalkBack>
     */
    @BindingAdapter(value = ["accessibilityClassName","accessibilityRoleDesc","accessibilityHeading"], requireAll = false)
    @JvmStatic
    fun setupAccessibility(
        view: View?,
        accessibilityClassName:String? = null,
        accessibilityRoleDesc:String? = null,
        accessibilityHeading:Boolean? = null
    ) {
        view ?: return
        // Each binding installs a new delegate, replacing whatever delegate the view had before.
        ViewCompat.setAccessibilityDelegate(view, object :AccessibilityDelegateCompat(){
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (accessibilityClassName != null) info.className = accessibilityClassName
                // With a role description, the heading flag is folded into the spoken text
                // instead: "Button" with heading true becomes "Button, " plus the localized
                // heading word.
                if (!accessibilityRoleDesc.isNullOrEmpty()){
                    info.isHeading = false
                    val accessibilityRoleDescToUse = if (accessibilityHeading == true){
                        accessibilityRoleDesc +", "+LocalizedStrings.getLocalizedString("cxmobileAccessibility.heading")
                    } else accessibilityRoleDesc
                    info.roleDescription = accessibilityRoleDescToUse
                } else {
                    // Without one, the heading flag is used directly, and the null or empty
                    // description is still assigned.
                    info.isHeading = accessibilityHeading == true
                    info.roleDescription = accessibilityRoleDesc
                }
            }
        })
    }
}
