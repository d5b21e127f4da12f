/*
 * Gives typed access to the views of a health declaration terms page and holds the
 * HealthDeclarationViewModel bound to it. The views include two NestedScrollView pages, a body
 * page and a cannot-proceed page, plus a question RecyclerView, an accept checkbox, an error
 * message text and several other text views. The constructor only stores the views it is handed. A
 * subclass implements setViewModel to keep the model and drive the rebind, and getViewModel reads
 * the field back.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.questionnaire.model.HealthDeclarationViewModel;

import com.jallenex.mobile.uicomponent.CXCheckBox;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class HqTermsBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView bodyContainer;

    @NonNull
    public final NestedScrollView cannotProceedPage;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CXCheckBox hqAcceptTnc;

    @NonNull
    public final RecyclerView hqQuestionList;

    @NonNull
    public final CustomTextView hqReminder;

    @NonNull
    public final CustomTextView hqTerms;

    @NonNull
    public final CustomTextView hqTitle;

    @NonNull
    public final CustomTextView hqTncErrorMsg;

    @NonNull
    public final CustomTextView negativeReminder;

    @NonNull
    public final CustomTextView negativeTitle;

    @NonNull
    public final LinearLayout pageContainer;

    /**
     * Stays null until a subclass's setViewModel assigns it, so getViewModel can return null
     * before the first set.
     */
    @Bindable
    protected HealthDeclarationViewModel mViewModel;

    /**
     * The twelve view arguments are stored one for one into final fields; the base constructor
     * receives only the binding component, the root and the observed field count.
     */
    public HqTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NestedScrollView bodyContainer, NestedScrollView cannotProceedPage, LinearLayout container,
        CXCheckBox hqAcceptTnc, RecyclerView hqQuestionList, CustomTextView hqReminder,
        CustomTextView hqTerms, CustomTextView hqTitle, CustomTextView hqTncErrorMsg,
        CustomTextView negativeReminder, CustomTextView negativeTitle, LinearLayout pageContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyContainer = bodyContainer;
        this.cannotProceedPage = cannotProceedPage;
        this.container = container;
        this.hqAcceptTnc = hqAcceptTnc;
        this.hqQuestionList = hqQuestionList;
        this.hqReminder = hqReminder;
        this.hqTerms = hqTerms;
        this.hqTitle = hqTitle;
        this.hqTncErrorMsg = hqTncErrorMsg;
        this.negativeReminder = negativeReminder;
        this.negativeTitle = negativeTitle;
        this.pageContainer = pageContainer;
    }

    public abstract void setViewModel(HealthDeclarationViewModel viewModel);

    public HealthDeclarationViewModel getViewModel() {
        return mViewModel;
    }
}
