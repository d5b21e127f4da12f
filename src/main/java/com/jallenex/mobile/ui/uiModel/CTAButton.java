/*
 * Compound view that inflates the cta_general layout into itself. Outside the layout editor it
 * also keeps a data-binding handle, so a CtaModel can be bound later through setViewModel.
 */
package com.jallenex.mobile.ui.uiModel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.ixtafen.cxmobile.R;

import com.ixtafen.cxmobile.databinding.CtaButtonBinding;

import model.CtaModel;

public class CTAButton extends LinearLayout {

    private CtaButtonBinding mBinding;

    public CTAButton(Context context) {
        super(context);
        initView(context);
    }

    public CTAButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CTAButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {

        // In the layout editor only a plain inflation is done, so mBinding stays null there and
        // setViewModel must not be called.
        if (isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.cta_general, this);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.cta_general, this, true);
        }
    }

    public void setViewModel(CtaModel viewModel) {
        // Hands the model to the binding, and the layout's binding expressions then read their
        // values from it.
        mBinding.setViewModel(viewModel);
    }
}
