package com.jallenex.mobile.soltafen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.soltafen.presentation.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base for soltafen_activity_main, the press reader page: its curated publication list.
 */
public abstract class SoltafenActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView pressReaderCuratedRecyclerView;

  protected SoltafenActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView pressReaderCuratedRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pressReaderCuratedRecyclerView = pressReaderCuratedRecyclerView;
  }

  @NonNull
  public static SoltafenActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoltafenActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SoltafenActivityMainBinding>inflateInternal(inflater, R.layout.soltafen_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static SoltafenActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoltafenActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SoltafenActivityMainBinding>inflateInternal(inflater, R.layout.soltafen_activity_main, null, false, component);
  }

  public static SoltafenActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoltafenActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (SoltafenActivityMainBinding)bind(component, view, R.layout.soltafen_activity_main);
  }
}
