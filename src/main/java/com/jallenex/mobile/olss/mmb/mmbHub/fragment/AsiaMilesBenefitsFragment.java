/*
 * Displays a localized benefits description as HTML with links in a single text view. The text is
 * rendered once when the view is created, and the binding is dropped when the view is destroyed.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.databinding.FragmentAsiaMilesBenefitsBinding;
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment;

import app.error2.OlssHtmlLinkHandler;

import localization.LocalizedStrings;

public class AsiaMilesBenefitsFragment extends TLBaseFragment {

    private FragmentAsiaMilesBenefitsBinding mBinding;

    /**
     * The argument bundle is empty because the fragment needs no inputs.
     */
    public static AsiaMilesBenefitsFragment newInstance() {
        Bundle args = new Bundle();
        AsiaMilesBenefitsFragment fragment = new AsiaMilesBenefitsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, which turns off the base class's generic tagging
        // flag for this screen.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_asia_miles_benefits, container, false);
        // initView reads mBinding, so it must run after inflation.
        initView();

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the old view tree once its view is gone.
        mBinding = null;
    }

    private void initView() {
        // Renders with the root view's context, which is available once inflation is done.
        new OlssHtmlLinkHandler(mBinding.tvAsiaMilesTitle, LocalizedStrings.getLocalizedString("ibe.frmIbeLoyaltyBenefits.benefitsDescriptionAm"))
                .setHighlightTextStyle(0)
                .render(mBinding.getRoot().getContext());
    }
}
