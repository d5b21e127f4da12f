/*
 * Holds nine view handles from a layout: a RadioGroup with hqYes and hqNo buttons, their title
 * texts, a question title, an error message with its icon, and the RelativeLayout row that
 * contains them. It also keeps a bindable RadioQuestionState slot that subclasses fill through
 * setViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.questionnaire.model.RadioQuestionState;

public abstract class HqQuestionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RadioGroup hqAnswer;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView hqErrorMsg;
    @NonNull
    public final android.widget.RadioButton hqNo;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView hqNoTitle;
    @NonNull
    public final android.widget.RelativeLayout hqQuestionItem;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView hqQuestionTitle;
    @NonNull
    public final android.widget.RadioButton hqYes;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView hqYesTitle;
    @NonNull
    public final android.widget.ImageView ivErrorIcon;
    /**
     * Only setViewModel implementations write this field, so getViewModel returns null until one
     * has run.
     */
    @Bindable
    protected RadioQuestionState mViewModel;

    /**
     * Each view argument goes, unchanged and in order, into the final field of the same name; the
     * first three arguments go straight to ViewDataBinding.
     */
    public HqQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioGroup hqAnswer, com.jallenex.mobile.uicomponent.CustomTextView hqErrorMsg, android.widget.RadioButton hqNo, com.jallenex.mobile.uicomponent.CustomTextView hqNoTitle, android.widget.RelativeLayout hqQuestionItem, com.jallenex.mobile.uicomponent.CustomTextView hqQuestionTitle, android.widget.RadioButton hqYes, com.jallenex.mobile.uicomponent.CustomTextView hqYesTitle, android.widget.ImageView ivErrorIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hqAnswer = hqAnswer;
        this.hqErrorMsg = hqErrorMsg;
        this.hqNo = hqNo;
        this.hqNoTitle = hqNoTitle;
        this.hqQuestionItem = hqQuestionItem;
        this.hqQuestionTitle = hqQuestionTitle;
        this.hqYes = hqYes;
        this.hqYesTitle = hqYesTitle;
        this.ivErrorIcon = ivErrorIcon;
    }

    /**
     * Abstract, so each concrete subclass decides how the state is stored and when the views
     * refresh.
     */
    public abstract void setViewModel(RadioQuestionState viewModel);

    @androidx.annotation.Nullable
    public RadioQuestionState getViewModel() {
        return mViewModel;
    }
}
