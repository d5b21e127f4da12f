/*
 * Shows the fragment_loading layout through data binding and keeps the binding only while the
 * fragment's view exists.
 */
package com.jallenex.mobile.olss.mmb.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.databinding.PassthroughBinding;

public class LoadingFragmentV2 extends Fragment {

    private PassthroughBinding mBinding;

    public static LoadingFragmentV2 newInstance() {
        return new LoadingFragmentV2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_loading, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here lets the destroyed view hierarchy be collected while the
        // fragment instance lives on, for example on the back stack.
        mBinding = null;
    }
}
