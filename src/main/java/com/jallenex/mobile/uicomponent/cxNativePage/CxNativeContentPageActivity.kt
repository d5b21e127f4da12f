/*
 * Hosts a full-screen Compose page. onCreate plays the push animation, applies the translucent
 * status bar and inflates the data-binding layout into mBinding. It then hands CxNativePage this
 * activity, the view model from setNativeContent and the optional composable from
 * setBottomContent. Subclasses change the page by overriding those two hooks or the view model
 * property.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.ActivityCxNativeContentPageBinding
import com.jallenex.mobile.uicomponent.utility.StatusBarUtils

/**
 * Base class for creating fullscreen native page with title, description and bottom cta
 */
open class CxNativeContentPageActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityCxNativeContentPageBinding
    open val nativeContentViewModel: CxNativeContentViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            R.anim.left_to_right,
            R.anim.no_animation
        ) // For Animation Type on every push
        StatusBarUtils.setTranslucentStatus(this)
        mBinding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_cx_native_content_page
        ) as ActivityCxNativeContentPageBinding

        // Both hooks are called inside this content lambda, so they run at composition time rather
        // than directly in onCreate.
        setContent {
            CxNativePage(
                activity = this@CxNativeContentPageActivity,
                model = setNativeContent(),
                scrollView = setBottomContent(),
            )
        }
    }

    open fun setNativeContent(): CxNativeContentViewModel {
        return nativeContentViewModel
    }

    open fun setBottomContent(): (@Composable () -> Unit)? {
        return null
    }

}
