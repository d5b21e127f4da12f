/*
 * Builds a payment call-to-action row from a data-bound layout holding a CXCtaButton and a Google
 * Pay button, both of which get one click listener. Label text from XML attributes can arrive
 * before any PaymentAmountViewModel exists, so it waits in two pending fields until setViewModel
 * pushes it into totalFareLabel and ctaLabel. setViewModel must run before the direct label
 * setters, which read the lateinit view model. Observers on the amount and miles LiveData then
 * reformat the two price text views with the bold font.
 */
package com.jallenex.mobile.payment.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.payment.databinding.PaymentLayoutCtaBinding
import com.jallenex.mobile.payment.viewModel.PaymentAmountViewModel
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter

class CXPaymentCTA : RelativeLayout {
    private var mContext: Context? = null
    private var mBinding: PaymentLayoutCtaBinding? = null
    private var mCXCtaButton: CXCtaButton? = null
    private var mGooglePayCtaButton: View? = null
    lateinit var mPaymentCTAViewModel: PaymentAmountViewModel
    private var mPendingTotalFareLabel: String? = null
    private var mPendingCTALabel: String? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Inflation must run first, because applyStyledAttributes sets icons on mCXCtaButton, which
     * only inflation assigns.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // inflate
        inflateLayout(context)

        // get xml attributes declared in the layout page
        applyStyledAttributes(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        // The attributes are read before any view model can be set, so the label attributes are
        // kept and applied once mPaymentCTAViewModel is set.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.paymentCTA, 0, 0)
        mPendingTotalFareLabel = typedArray.getString(R.styleable.paymentCTA_paymentTotalFareLabel)
        mPendingCTALabel = typedArray.getString(R.styleable.paymentCTA_paymentCTALabel)
        // True only when this is called again after setViewModel; from the constructor the labels
        // stay pending.
        if (this::mPaymentCTAViewModel.isInitialized) applyPendingLabels()
        // A missing icon attribute yields DEFAULT_RESOURCE (-1), which is passed on to the button
        // unchanged.
        setPaymentCTALeftIcon(typedArray.getResourceId(R.styleable.paymentCTA_paymentCTALeftIcon, DEFAULT_RESOURCE))
        setPaymentCTARightIcon(typedArray.getResourceId(R.styleable.paymentCTA_paymentCTARightIcon, DEFAULT_RESOURCE))
        typedArray.recycle()
    }

    fun inflateLayout(context: Context) {
        this.mContext = context
        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.payment_layout_cta, this, true)
        mCXCtaButton = mBinding?.ctaButton
        mGooglePayCtaButton = mBinding?.googlePayCtaButton?.root
    }

    /**
     * A null listener is ignored, so existing listeners stay in place; otherwise the same listener
     * goes to both buttons.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        listener?.run {
            mCXCtaButton?.setOnclickListener(listener)
            mGooglePayCtaButton?.setOnClickListener(listener)
        }
    }

    /**
     * Null or empty text leaves the current label untouched; non-empty text needs setViewModel to
     * have run, or the lateinit access throws.
     */
    fun setPaymentTotalFareLabel(text: String?) {
        text?.run {
            if (text.length > 0) {
                mPaymentCTAViewModel.totalFareLabel.value = text
            }
        }
    }

    /**
     * Same null and empty rules as setPaymentTotalFareLabel, writing to ctaLabel instead.
     */
    fun setPaymentCTALabel(text: String?) {
        text?.run {
            if (text.length > 0) {
                mPaymentCTAViewModel.ctaLabel.value = text
            }
        }
    }

    /**
     * Clearing both fields means a later setViewModel with another view model does not receive the
     * XML labels again.
     */
    private fun applyPendingLabels() {
        setPaymentTotalFareLabel(mPendingTotalFareLabel)
        setPaymentCTALabel(mPendingCTALabel)
        mPendingTotalFareLabel = null
        mPendingCTALabel = null
    }

    fun setPaymentCTALeftIcon(resId: Int) {
        mCXCtaButton?.setLeftIcon(resId)
    }

    fun setPaymentCTARightIcon(resId: Int) {
        mCXCtaButton?.setRightIcon(resId)
    }


    /**
     * The view model is assigned before applyPendingLabels reads it, and the binding gets the
     * lifecycle owner so LiveData-bound views update.
     */
    fun setViewModel(viewModel: PaymentAmountViewModel) {
        mPaymentCTAViewModel = viewModel
        applyPendingLabels()
        mBinding?.viewModel = mPaymentCTAViewModel
        mBinding?.lifecycleOwner = mPaymentCTAViewModel.lifecycleOwner
        setupAutoSizeForPriceField()
    }

    /**
     * Each call registers a new pair of observers tied to the view model's lifecycle owner, so
     * every emitted string reformats its text view.
     */
    fun setupAutoSizeForPriceField() {
        mPaymentCTAViewModel.displayCurrencyAndAmount.observe(mPaymentCTAViewModel.lifecycleOwner) {
            formatAmountLabel(this, it)
        }
        mPaymentCTAViewModel.displayMiles.observe(mPaymentCTAViewModel.lifecycleOwner) {
            formatMilesLabel(this, it)
        }
    }

    companion object {

        private const val DEFAULT_RESOURCE = -1
        /**
         * Does nothing if the binding is null; otherwise runs an HTMLLinkFormatter over
         * ctvLabelAmount with bold text face on and the font_bold string as highlight typeface.
         */
        private fun formatAmountLabel(view: CXPaymentCTA, text: String?) {
            val textView = view.mBinding?.ctvLabelAmount
            textView?.run {
                HTMLLinkFormatter(
                    view.context!!, text!!,
                    textView, false
                )
                    .setChangeBoldTextFace(true)
                    .setHighlightTextTypeface(view.context.getString(com.jallenex.mobile.uicomponent.R.string.font_bold))
                    .init()
            }
        }

        /**
         * Same formatting as formatAmountLabel, applied to ctvLabelMiles.
         */
        private fun formatMilesLabel(view: CXPaymentCTA, text: String?) {
            val textView = view.mBinding?.ctvLabelMiles
            textView?.run {
                HTMLLinkFormatter(
                    view.context!!, text!!,
                    textView, false
                )
                    .setChangeBoldTextFace(true)
                    .setHighlightTextTypeface(view.context.getString(com.jallenex.mobile.uicomponent.R.string.font_bold))
                    .init()
            }
        }
    }
}
