/*
 * Gives subclasses a shared data-bound screen. onCreate inflates activity_base_content, binds it
 * to the subclass's view model with this activity as lifecycle owner, and starts observing the
 * view model's status.
 */
package com.jallenex.cxmobile.lrp.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.ActivityBaseContentBinding
import com.jallenex.cxmobile.lrp.utils.extension.makeEdgeToEdge
import com.jallenex.cxmobile.lrp.utils.extension.observeStatus
import com.jallenex.cxmobile.lrp.viewmodel.PasswordResultViewModel

/**
 * abstract class which combining lrpBaseActivity and baseViewModel with binding content layout file and view model
 */
abstract class LRPBaseContentActivity<VM : PasswordResultViewModel> :
    LRPBaseActivity() {

    lateinit var mBinding: ActivityBaseContentBinding

    /**
     * Read during onCreate, so a subclass must be able to supply it by then, for example through a
     * lazy property.
     */
    abstract val viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)
        super.onCreate(savedInstanceState)
        window.makeEdgeToEdge( )
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_content)
        mBinding.lifecycleOwner = this
        mBinding.setViewModel(viewModel)
        viewModel.observeStatus(this, this)
    }
}
