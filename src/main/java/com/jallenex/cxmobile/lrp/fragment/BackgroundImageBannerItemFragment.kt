/*
 * Shows one image inside a banner item. An optional drawable resource and an optional aspect ratio
 * are stored before the view exists and applied once in onCreateView to the inflated image view.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.ItemImageBinding

class BackgroundImageBannerItemFragment @JvmOverloads constructor(
    private val dimensionRatio: String? = null
) : BaseFragment() {

    /**
     * Stays -1 until setImageId is called, and with -1 the layout's own image is left as it is.
     */
    private var imageId: Int = DEFAULT_IMAGE_RES
    lateinit var mBinding: ItemImageBinding

    companion object {
        const val DEFAULT_IMAGE_RES = -1
    }

    /**
     * A chainable setter that only takes effect if called before onCreateView, the only place
     * imageId is read.
     */
    fun setImageId(imageId: Int): BackgroundImageBannerItemFragment {
        this.imageId = imageId
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while the parent's onCreate
        // runs.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_background_image_banner_item,
            container,
            false
        )

        if (imageId != DEFAULT_IMAGE_RES) {
            mBinding.itemImageView.setImageResource(imageId)
        }

        dimensionRatio?.let {
            val itemImageView = mBinding.itemImageView
            // The cast needs the image view's parent to be a ConstraintLayout; a ratio such as
            // "16:9" is written into the params, which are then reassigned so the view lays out
            // again.
            val params = itemImageView.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = it
            itemImageView.layoutParams = params
        }

        return mBinding.root
    }
}
