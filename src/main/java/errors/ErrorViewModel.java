/*
 * Data-binding model for an error screen. Its title and content are observable and set once in the
 * constructor, its retry call-to-action is labelled with the localized "common.tryAgain" string,
 * and its background colour resource is observable.
 */
package errors;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import model.CtaModel;
import listeners.CtaClickListener;
import localization.LocalizedStrings;

public class ErrorViewModel {

    public ObservableField<String> errorTitle = new ObservableField<>();
    public ObservableField<String> errorContent = new ObservableField<>();
    public CtaModel retryBtnViewModel;
    /**
     * Stays empty until setBgColorRes is called, because the constructor never fills it.
     */
    public ObservableField<Integer> bgColorRes = new ObservableField<>();


    public ErrorViewModel(Context context, String errorTitle, String errorContent, CtaClickListener retryListener) {
        this.errorTitle.set(errorTitle);
        this.errorContent.set(errorContent);
        retryBtnViewModel = new CtaModel(retryListener, LocalizedStrings.getLocalizedString("common.tryAgain"));
    }


    /**
     * Binding adapter for the "bind:bgColor" attribute; bg must be a resource id, because it is
     * passed to setBackgroundResource.
     */
    @BindingAdapter("bind:bgColor")
    public static void bindBgColor(ConstraintLayout view, int bg) {
        view.setBackgroundResource(bg);
    }


    public void setBgColorRes(int bgColorRes) {
        this.bgColorRes.set(bgColorRes);
    }
}
