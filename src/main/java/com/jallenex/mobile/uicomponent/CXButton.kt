/*
 * A RelativeLayout that inflates the cx_button layout and passes taps on its main text and its
 * more-info area to a ButtonOnClickInterface listener. The type and text style attributes are read
 * once, at construction. After that, setState or setType changes the look.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

class CXButton(context: Context, attrs: AttributeSet)
    : RelativeLayout(context, attrs) {
    var buttonOnClickListener: ButtonOnClickInterface? = null
    lateinit var primaryCtaButtonText: TextView
    lateinit var rlCtaMore: RelativeLayout

    init {
        // Inflation must come before the attributes are read, since setState and setText use the
        // lateinit views that initUI assigns.
        initUI()
        val obtainStyledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.CXButton, 0, 0)
        // The type attribute is an index into State.values() and defaults to CTA_NORMAL; for
        // example, 3 selects CTA_DISABLE.
        setState(
            State.values()[obtainStyledAttrs.getInteger(
                R.styleable.CXButton_type, State.CTA_NORMAL.ordinal
            )]
        )
        setText(obtainStyledAttrs.getString(R.styleable.CXButton_text))
        obtainStyledAttrs.recycle()
    }

    private fun initUI() {
        View.inflate(context, R.layout.cx_button, this)
        primaryCtaButtonText = findViewById(R.id.primaryCtaButtonText)
        rlCtaMore = findViewById(R.id.rlCtaMore)
        // The listener is read at tap time, so it can be set after construction; while it is null,
        // taps do nothing.
        primaryCtaButtonText.setOnClickListener {
            buttonOnClickListener?.onClick(it)
        }
        rlCtaMore.setOnClickListener {
            buttonOnClickListener?.onClickMoreInfoBtn(it)
        }
    }

    fun setPrimaryCtaBg(res: Int) {
        primaryCtaButtonText.setBackgroundResource(res)
    }

    fun setPrimaryCtaTextColor(res: Int) {
        primaryCtaButtonText.setTextColor(res)
    }

    fun setState(state: State?) {
        // Enabling first lets any state set after CTA_DISABLE make the button clickable again.
        primaryCtaButtonText.isEnabled = true
        when (state) {
            State.CTA_NORMAL -> {
                rlCtaMore.visibility = View.GONE
                setPrimaryCtaBg(R.drawable.bg_round_corner_cta_button_normal)
                setPrimaryCtaTextColor(resources.getColor(R.color.cx_white))
            }
            State.CTA_SECONDARY -> {
                rlCtaMore.visibility = View.GONE
                setPrimaryCtaBg(R.drawable.bg_round_corner_cta_button_secondary)
                setPrimaryCtaTextColor(resources.getColor(R.color.cx_link))
            }
            // This only shows the more-info area; the background and text colour stay as the
            // previous state left them.
            State.CTA_MORE_INFO -> {
                rlCtaMore.visibility = View.VISIBLE
            }
            State.CTA_DISABLE -> {
                primaryCtaButtonText.isEnabled = false
                rlCtaMore.visibility = View.GONE
                setPrimaryCtaBg(R.drawable.bg_round_corner_cta_button_disable)
                setPrimaryCtaTextColor(resources.getColor(R.color.cx_inactive_button_text_color))
            }
            // A null state changes nothing beyond re-enabling the text.
            null -> {}
        }
    }

    fun setText(text: String?) {
        primaryCtaButtonText.text = text
    }

    fun setType(type: State?) {
        setState(type)
    }

    enum class State {
        CTA_NORMAL, CTA_SECONDARY, CTA_MORE_INFO, CTA_DISABLE
    }
}
