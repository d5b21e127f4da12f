/*
 * Builds two kinds of modal prompt over data-bound layouts: an AlertDialog whose labels live in
 * this object's public fields, and a full-screen PopupWindow with animated entry and exit. For the
 * dialog, createBuilder must run first, because it inflates the binding and creates the dialog
 * that every builder setter, show and dismiss use. In both, content is rendered by
 * HtmlHyperlinkHandler, and a tapped link can close the owning dialog or popup through its dismiss
 * action. For the popup, button layout, labels and click listeners are only applied in show, so
 * the setters for them must be called before it.
 */
package com.jallenex.mobile.tl.uicomponent.handler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import listeners.CustomErrorDialogCallback;

import com.jallenex.mobile.tl.uicomponent.R;
import com.jallenex.mobile.tl.uicomponent.databinding.CustomErrorDialogBinding;
import com.jallenex.mobile.tl.uicomponent.databinding.GenericPopUpWindowBinding;
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler;
import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;
import com.jallenex.mobile.uicomponent.CXCtaButton;

public class CustomErrorDialog {

  private final Context mContext;
  private Dialog mDialog;
  private CustomErrorDialogBinding mBinding;
  /**
   * The builder setters write these labels and the empty checks below read them; a null label and
   * an empty one both count as absent.
   */
  public String titleStr;
  public String contentStr;
  public String positiveStr;
  public String negativeStr;
  /**
   * Starts at false and is observable, so a binding that watches it sees later changes.
   */
  public ObservableField<Boolean> isMaskingContentStr = new ObservableField<>(false);
  private HtmlHyperlinkHandler.HtmlMessageCallback contentHyperlinkCallback;

  
  public CustomErrorDialog(Context context) {
    mContext = context;
  }

  private CustomErrorDialogBuilder mBuilder;

  
  /**
   * Each call creates a new builder, dialog and binding and replaces the old ones, so setters must
   * be called on the builder this returns.
   */
  public CustomErrorDialogBuilder createBuilder() {
    mBuilder = new CustomErrorDialogBuilder();
    mBuilder.createDialog();
    return mBuilder;
  }

  /**
   * Null until createBuilder has run.
   */
  public Dialog getDialog() {
    return mDialog;
  }

  
  public boolean isTitleEmpty() {
    return TextUtils.isEmpty(titleStr);
  }

  
  public boolean isContentEmpty() {
    return TextUtils.isEmpty(contentStr);
  }

  
  public boolean isPositiveEmpty() {
    return TextUtils.isEmpty(positiveStr);
  }

  
  public boolean isNegativeEmpty() {
    return TextUtils.isEmpty(negativeStr);
  }

  
  /**
   * True only when both labels are non-empty; for example positive "OK" with negative "" gives
   * false.
   */
  public boolean hasBothButtons() {
    return !TextUtils.isEmpty(positiveStr) && !TextUtils.isEmpty(negativeStr);
  }

  public class CustomErrorDialogBuilder {
    /**
     * Dismisses whenever a dialog has been created, showing or not; setContent uses this as the
     * dismiss action for content links.
     */
    public final void dismissIfShowing() {
      if (mDialog != null) {
        mDialog.dismiss();
      }
    }

    
    public final void createDialog() {
      final AlertDialog builder = new AlertDialog.Builder(mContext).create();
      final LayoutInflater factory =
          (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflated without a parent because setView below gives the AlertDialog the view.
      mBinding =
          DataBindingUtil.inflate(factory, R.layout.custom_dialog, null, false);
      builder.setView(mBinding.getRoot());
      // Passing null makes both buttons dismiss the dialog without a callback, so they still close
      // it if setCallback is never called again.
      this.setCallback(null);
      // Hands this outer object to the binding as its handler, so layout expressions can read the
      // label fields and empty checks.
      mBinding.setHandler(CustomErrorDialog.this);
      mDialog = builder;
    }

    /**
     * Throws if createDialog has not run, since mDialog is still null then.
     */
    public void show() {
      mDialog.show();
    }

    public void dismiss() {
      mDialog.dismiss();
    }

    
    public CustomErrorDialogBuilder setTitle(String title) {
      titleStr = title;
      return this;
    }

    
    /**
     * The handler renders the text into the description view; the font name is read through
     * mContext, while the context argument is used only for rendering.
     */
    public CustomErrorDialogBuilder setContent(String content, Context context) {
      contentStr = content;
      HtmlHyperlinkHandler htmlHyperlinkHandler =
          new HtmlHyperlinkHandler(
              mBinding.tvCustomErrorDialogDesc, contentStr, contentHyperlinkCallback);
      htmlHyperlinkHandler.setHighlightTextTypefaceName(
          mContext.getString(R.string.font_regular));
      // A link in the content can close the dialog.
      htmlHyperlinkHandler.setOnDismissAction(this::dismissIfShowing);
      htmlHyperlinkHandler.render(context);
      return this;
    }

    
    public CustomErrorDialogBuilder setPositiveText(String positiveText) {
      positiveStr = positiveText;
      return this;
    }

    public CustomErrorDialogBuilder setNegativeText(String negativeText) {
      negativeStr = negativeText;
      return this;
    }

    
    /**
     * Each click dismisses first and then calls the callback with the clicked view; a later call
     * replaces both listeners.
     */
    public CustomErrorDialogBuilder setCallback(
        final CustomErrorDialogCallback callback) {
      mBinding.btNegative.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              mDialog.dismiss();
              if (callback != null) {
                callback.onNegativeClick(v);
              }
            }
          });
      mBinding.btPositive.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              mDialog.dismiss();
              if (callback != null) {
                callback.onPositiveClick(v);
              }
            }
          });
      return this;
    }

    /** This dialog's layout has no close control, so there is nothing to hide or show. */
    public CustomErrorDialogBuilder setCloseButtonHidden(boolean isHidden) {
      return this;
    }

    /**
     * Only false changes anything; passing true leaves the current settings as they are, including
     * a back-key block from an earlier false call.
     */
    public CustomErrorDialogBuilder setCancelable(boolean cancel) {
      if (!cancel) {
        mDialog.setCanceledOnTouchOutside(false);
        // Consume the back key so the dialog stays open
        mDialog.setOnKeyListener(
            new DialogInterface.OnKeyListener() {
              @Override
              public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The down and up events of a single press both have repeat count 0, so both are
                // consumed; auto-repeat events fall through with false.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                  return true;
                }
                return false;
              }
            });

      }

      return this;
    }
  }

  
  /**
   * Self-contained, with no link to the outer dialog; every setter returns the builder so calls
   * can be chained before show.
   */
  public static class PopUpWindowBuilder {

    public interface PopUpClickListener {
      void onPositiveClick();

      void onNegativeClick();
    }

    private final Animation inAnimation;

    private final Animation outAnimation;

    private final PopupWindow mPopupWindow;

    private final View viewRoot;

    private final Activity activity;

    /**
     * May stay null; the buttons then only close the popup.
     */
    private PopUpClickListener mOnClickListener;

    private final GenericPopUpWindowBinding mPopUpBinding;

    private CXCtaButton positiveBtn;

    private CXCtaButton negativeBtn;

    /**
     * Empty by default, and show hides any button whose label is empty, so a button appears only
     * after its text is set.
     */
    private String positiveStr = "";

    private String negativeStr = "";

    /**
     * False means the stacked button group is used; show reads this to choose which pair of
     * buttons to fill.
     */
    private boolean isHorizontalBtn;

    private boolean showPositiveBtn = true;

    private boolean showNegativeBtn = true;

    private String mHeader;
    private HtmlHyperlinkHandler.HtmlMessageCallback contentHyperlinkCallback;

    public PopUpWindowBuilder(Context context, View rootView, Activity activity) {
      viewRoot = rootView;
      this.activity = activity;
      // Full screen is switched on at construction, not at show; the close icon, both buttons,
      // dismissPopup and a cancelable dismiss clear it again.
      StatusBarUtils2.setFullScreen(activity);
      inAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.generic_pop_window_in);
      outAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.generic_pop_window_out);
      // MATCH_PARENT in both directions makes the window cover the whole screen behind the scrim.
      mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      final LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      mPopUpBinding = DataBindingUtil.inflate(factory, R.layout.layout_generic_pop_up_window, null, false);
      mPopupWindow.setContentView(mPopUpBinding.rlPopupRoot);
      // As an int, -0x50000000 is 0xB0000000: black with alpha 0xB0, a translucent dark backdrop.
      mPopupWindow.setBackgroundDrawable(new ColorDrawable(-0x50000000));
      mPopUpBinding.setBuilder(this);
      // Defaults to the stacked pair; show picks the pair again from isHorizontalBtn.
      positiveBtn = mPopUpBinding.ctvPositiveBtn;
      negativeBtn = mPopUpBinding.ctvNegativeBtn;
      // The close icon plays the exit animation, dismisses and clears full screen, but calls
      // neither listener method.
      mPopUpBinding.ivClose.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              startOutAnimation();
              mPopupWindow.dismiss();
              StatusBarUtils2.clearFullScreen(activity);
            }
          });
    }

    /**
     * Used as the dismiss action for links in the content; it clears full screen as well.
     */
    public final void dismissPopup() {
      if (mPopupWindow != null) {
        mPopupWindow.dismiss();
      }
      StatusBarUtils2.clearFullScreen(activity);
    }

    
    public PopUpWindowBuilder setTitle(String text) {
      mPopUpBinding.ctvPopUpTitle.setText(text);
      return this;
    }
    public final void startInAnimation() {
      mPopUpBinding.rlPopupRoot.startAnimation(inAnimation);
    }

    public final void startOutAnimation() {
      mPopUpBinding.rlPopupRoot.startAnimation(outAnimation);
    }

    /**
     * Example: horizontal on, positive "OK", negative "" shows the horizontal group with only OK
     * visible and the stacked group gone.
     */
    public PopupWindow show() {
      if (isHorizontalBtn) {
        positiveBtn = mPopUpBinding.ctvHorizonPositiveBtn;
        negativeBtn = mPopUpBinding.ctvHorizonNegativeBtn;
        mPopUpBinding.llBtnGroup.setVisibility(View.GONE);
        mPopUpBinding.llHorizonBtnGroup.setVisibility(View.VISIBLE);
      } else {
        positiveBtn = mPopUpBinding.ctvPositiveBtn;
        negativeBtn = mPopUpBinding.ctvNegativeBtn;
        mPopUpBinding.llBtnGroup.setVisibility(View.VISIBLE);
        mPopUpBinding.llHorizonBtnGroup.setVisibility(View.GONE);
      }
      // A button needs both its show flag and a non-empty label to be visible.
      if (!showPositiveBtn || TextUtils.isEmpty(positiveStr)) {
        positiveBtn.setVisibility(View.GONE);
      } else {
        CXCtaButton.setText(positiveBtn, positiveStr);
        positiveBtn.setVisibility(View.VISIBLE);
      }
      if (!showNegativeBtn || TextUtils.isEmpty(negativeStr)) {
        negativeBtn.setVisibility(View.GONE);
      } else {
        CXCtaButton.setText(negativeBtn, negativeStr);
        negativeBtn.setVisibility(View.VISIBLE);
      }
      // Listeners are set only on the pair chosen above, so the other pair's buttons keep none.
      positiveBtn.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              startOutAnimation();
              mPopupWindow.dismiss();
              StatusBarUtils2.clearFullScreen(activity);
              // The listener runs after the popup is dismissed and full screen is cleared.
              if (mOnClickListener != null) {
                mOnClickListener.onPositiveClick();
              }
            }
          });
      negativeBtn.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              startOutAnimation();
              mPopupWindow.dismiss();
              StatusBarUtils2.clearFullScreen(activity);
              if (mOnClickListener != null) {
                mOnClickListener.onNegativeClick();
              }
            }
          });
      // Placed at the top-start corner of viewRoot's window with zero offset; viewRoot only
      // supplies the window token.
      mPopupWindow.showAtLocation(viewRoot, Gravity.TOP | Gravity.START, 0, 0);
      startInAnimation();
      return mPopupWindow;
    }

    
    /**
     * Example: with header "Error" and text "Try again", the content becomes "Error\n\nTry again"
     * before rendering.
     */
    public PopUpWindowBuilder setContent(String text, Context context) {
      if (!TextUtils.isEmpty(mHeader)) {
        text = mHeader + "\n\n" + text;
        mPopUpBinding.ctvContent.setText(text);
      } else {
        mPopUpBinding.ctvContent.setText(text);
      }
      // The handler renders the combined text into the same view that setText just filled.
      HtmlHyperlinkHandler htmlHyperlinkHandler =
          new HtmlHyperlinkHandler(
              mPopUpBinding.ctvContent, text, contentHyperlinkCallback);
      htmlHyperlinkHandler.setOnDismissAction(this::dismissPopup);
      htmlHyperlinkHandler.render(context);
      return this;
    }

    public PopUpWindowBuilder setOnClickListener(PopUpClickListener l) {
      mOnClickListener = l;
      return this;
    }
    public PopUpWindowBuilder setPositiveText(String positiveText) {
      positiveStr = positiveText;
      return this;
    }

    public PopUpWindowBuilder setNegativeText(String negativeText) {
      negativeStr = negativeText;
      return this;
    }

    /**
     * A hidden button stays hidden at show even with a label; a shown one still needs a label.
     */
    public PopUpWindowBuilder setShowPositiveButton(boolean show) {
      showPositiveBtn = show;
      return this;
    }

    public PopUpWindowBuilder setShowNegativeButton(boolean show) {
      showNegativeBtn = show;
      return this;
    }

    /**
     * A cancelable popup also closes on the back key or an outside touch; full screen is then
     * cleared as on the other closing paths.
     */
    public PopUpWindowBuilder setCancelable(boolean cancelable) {
      // Focus lets the popup receive the back key, and outside touch lets a tap outside it close
      // the popup.
      mPopupWindow.setFocusable(cancelable);
      mPopupWindow.setOutsideTouchable(cancelable);
      mPopupWindow.setOnDismissListener(
          cancelable ? () -> StatusBarUtils2.clearFullScreen(activity) : null);
      return this;
    }

    /**
     * Overrides the focus set by setCancelable if called after it, so the later call wins.
     */
    public PopUpWindowBuilder setFocusable(boolean focusable) {
      mPopupWindow.setFocusable(focusable);
      return this;
    }

    /**
     * Hiding the icon removes the only close control that skips both listener methods.
     */
    public PopUpWindowBuilder setCloseButtonHidden(boolean isHidden) {
      if (isHidden) {
        mPopUpBinding.ivClose.setVisibility(View.GONE);
        return this;
      }
      mPopUpBinding.ivClose.setVisibility(View.VISIBLE);
      return this;
    }

    /**
     * Read only in show, so it must be set before show.
     */
    public PopUpWindowBuilder setHorizontalButtons(boolean isHorizon) {
      isHorizontalBtn = isHorizon;
      return this;
    }
  }
}
