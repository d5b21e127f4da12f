/*
 * Displays a localized loyalty benefits text as HTML with links. The binding is local to
 * onCreateView, so nothing is held once the view is built.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.databinding.MpoBenefitsBinding;
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment;

import app.error2.OlssHtmlLinkHandler;

import localization.LocalizedStrings;

public class MpoBenefitsFragment extends TLBaseFragment {

    public static MpoBenefitsFragment newInstance() {
        Bundle args = new Bundle();
        MpoBenefitsFragment fragment = new MpoBenefitsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Turned off before super.onCreate, in the same way as the other benefits screen.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MpoBenefitsBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mpo_benefits, container, false);
        // Rendered with the fragment's context, which is attached while onCreateView runs.
        new OlssHtmlLinkHandler(mBinding.tvMpoBenefitsContent, LocalizedStrings.getLocalizedString("ibe.frmIbeLoyaltyBenefits.benefitsDescriptionMpo"))
                .setHighlightTextStyle(0)
                .render(getContext());
        return mBinding.getRoot();
    }
}
