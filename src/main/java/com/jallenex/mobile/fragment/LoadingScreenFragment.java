/*
 * Shows a full-screen loading spinner with a message taken from the "loadingMessage" argument.
 */
package com.jallenex.mobile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.ixtafen.cxmobile.R;

import com.github.ybq.android.spinkit.SpinKitView;
import com.orhanobut.logger.Logger;

public class LoadingScreenFragment extends Fragment {
  private final String TAG = getClass().getSimpleName();
  TextView loadingMessage;
  /**
   * Fragments are recreated through a public no-argument constructor, so data comes in through
   * arguments.
   */
  public LoadingScreenFragment() {
    // Required empty public constructor
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Logger.t(TAG).d("onCreateView");
    View fragmentView = inflater.inflate(R.layout.loading_full_screen_fragment,container, false);
    // The spinner is only looked up here; the layout defines how it animates.
    SpinKitView spinKitView = (SpinKitView)fragmentView.findViewById(R.id.sktLoading);
    loadingMessage = fragmentView.findViewById(R.id.loadingMessage);
    // Expects arguments to be set before the view is created.
    loadingMessage.setText(getArguments().getString("loadingMessage"));
    return fragmentView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

  }



}
