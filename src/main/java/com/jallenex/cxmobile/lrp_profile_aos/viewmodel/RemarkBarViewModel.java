/*
 * Holds a remark bar's display state as data-binding observables for visibility, colours, icons
 * and message text. When its runnable runs on the Handler, it hides the bar if auto-dismiss is on
 * and then notifies the RemarkBarCallback. A static binding adapter ties a boolean to slide
 * animations on any view.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jallenex.cxmobile.router.R;
import com.orhanobut.logger.Logger;

import mmb.remarkbar.RemarkBarBinder.RemarkBarCallback;

public class RemarkBarViewModel {

  public static final String TAG = "d2";

  private final Context mContext;

  /**
   * Setting any of these notifies bound views, so the layout updates without direct view calls.
   */
  public final ObservableBoolean isRemarkBarShow = new ObservableBoolean();
  public final ObservableInt startIconBgColor = new ObservableInt();
  public final ObservableInt msgBgColor = new ObservableInt();
  public final ObservableInt msgTextColor = new ObservableInt(Color.parseColor("#FF4C4C4C"));
  public final ObservableInt startIcon = new ObservableInt(com.jallenex.cxmobile.lrp_profile_aos.R.drawable.error_icon);
  public final ObservableBoolean isStartIconShow = new ObservableBoolean(true);
  public final ObservableInt endIcon = new ObservableInt(R.drawable.icn_info_general);
  public final ObservableBoolean isEndContainerShow = new ObservableBoolean(true);
  public final ObservableBoolean isRetryTextButtonShow = new ObservableBoolean(false);
  public final ObservableBoolean isEndAnimatedIconShow = new ObservableBoolean(false);
  public final ObservableField<String> remarkMsg = new ObservableField<>("");
  public final ObservableBoolean isStartIconBgTransparent = new ObservableBoolean(true);

  private boolean isAutoDismiss;

  /**
   * Created with no Looper argument, so posted work runs on the Looper of the thread that builds
   * the view model.
   */
  private final Handler delayHandler = new Handler();
  /**
   * The bar is hidden before onDismiss fires, so with auto-dismiss on the callback already sees
   * isRemarkBarShow as false.
   */
  private final Runnable afterwardRunnable = () -> {
    if (isAutoDismiss) this.hideRemarkBar();
    if (this.remarkBarCallback != null) this.remarkBarCallback.onDismiss();
  };

  private RemarkBarCallback remarkBarCallback;

  public RemarkBarViewModel(Context context) {
    this.mContext = context;
  }


  public void hideRemarkBar() {
    this.isRemarkBarShow.set(false);
    Logger.d("REMARK BAR HIDE.");
  }

  public void onEndClick(View view) {

  }

  public void onRetryClick(View view) {

  }

  /**
   * Runs each time the bound boolean changes: it loads both animations and starts slide-in for
   * true or slide-out for false. It only animates and never sets the view's visibility; if either
   * load returns null, nothing happens.
   */
  @androidx.databinding.BindingAdapter("animatedVisibility")
  public static void setAnimatedVisibility(View view, boolean show) {
    Animation animationSlideOutDown =
        AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_out_down);
    Animation animationSlideInUP = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_up);
    if ((animationSlideInUP != null) && (animationSlideOutDown != null)) {
      if (show) view.startAnimation(animationSlideInUP);
      else view.startAnimation(animationSlideOutDown);
    }
  }
}
