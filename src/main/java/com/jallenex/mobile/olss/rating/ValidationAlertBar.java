/*
 * Custom LinearLayout that fills itself with the validation alert bar layout in every constructor
 * and then takes a view model through data binding. Callers build the view, then call
 * setValidationAlertBarViewModel so the layout's bound fields follow that model.
 */
package com.jallenex.mobile.olss.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.databinding.AlertBinding;

public class ValidationAlertBar extends LinearLayout {
    private AlertBinding mBinding;

    public ValidationAlertBar(Context context) {
        super(context);
        inflateLayout(context);
    }

    public ValidationAlertBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public ValidationAlertBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    /**
     * In the layout editor the layout is inflated directly and no binding is kept; at runtime
     * DataBindingUtil attaches the layout to this view and stores the binding that the setter
     * uses.
     */
    public final void inflateLayout(final Context context) {
        if (isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.layout_validation_alert_bar, this);
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            mBinding = DataBindingUtil.inflate(inflater, R.layout
                    .layout_validation_alert_bar, this, true);
        }
    }
    public void setValidationAlertBarViewModel(ValidationAlertBarViewModel viewModel) {
        mBinding.setViewModel(viewModel);

    }
}
