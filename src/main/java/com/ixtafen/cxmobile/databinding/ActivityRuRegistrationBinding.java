/*
 * Holds the views of a user registration screen: editable email, family name and given name fields
 * with their titles, read-only title, name, email and preferred-country texts, a title selector, a
 * register-now versus ask-later radio group, an agreement checkbox with its text, a consent text,
 * and an included status bar binding. Two bindable values feed it, a CtaModel and a
 * UserRegistrationViewModel. Subclasses implement both setters, and getViewModel reads back the
 * stored view model. The constructor only assigns the views it is given.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.ui.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import com.jallenex.mobile.viewModel.UserRegistrationViewModel;

import model.CtaModel;

public abstract class ActivityRuRegistrationBinding extends ViewDataBinding {
   @NonNull
   public final CheckBox cbRUAgree2;
   @NonNull
   public final CustomEditText cetEmailEditText;
   @NonNull
   public final CustomEditText cetFamilyNameEditText;
   @NonNull
   public final CustomEditText cetGivenNameEditText;
   @NonNull
   public final CustomTextView ctvEmailTitle;
   @NonNull
   public final CustomTextView ctvFamNameTitle;
   @NonNull
   public final CustomTextView ctvGivenNameTitle;
   @NonNull
   public final CustomTextView ctvPreferedCountryTitle;
   /**
    * This field is separate from ctxPreferedCountryValue below, and both are kept. Code that
    * updates the preferred country must pick the field for the view it means to change.
    */
   @NonNull
   public final CustomTextView ctvPreferedCountryValue;
   @NonNull
   public final CustomTextView ctvTitleValue;
   @NonNull
   public final CustomTextView ctxPaxEmail;
   @NonNull
   public final CustomTextView ctxPaxFamilyName;
   @NonNull
   public final CustomTextView ctxPaxGivenName;
   @NonNull
   public final CustomTextView ctxPaxTitleName;
   @NonNull
   public final CustomTextView ctxPreferedCountryValue;
   /**
    * This is the binding object of an included status bar layout, not a plain view, so its child
    * views are reached through that binding's own fields.
    */
   @NonNull
   public final StatusBarBinding header;
   @NonNull
   public final LinearLayout llBenefitsItems;
   @NonNull
   public final LinearLayout llEmail;
   @NonNull
   public final LinearLayout llFamilyName;
   @NonNull
   public final LinearLayout llFamilyNameOuter;
   @NonNull
   public final LinearLayout llGivenName;
   @NonNull
   public final LinearLayout llGivenNameOuter;
   @NonNull
   public final LinearLayout llPostPreferedCountrySelector;
   @NonNull
   public final LinearLayout llPreferedCountrySelector;
   @NonNull
   public final LinearLayout llRUAgree2;
   @NonNull
   public final LinearLayout llRuPreReg;
   @NonNull
   public final LinearLayout llTitleSelector;
   @Bindable
   protected CtaModel mCtaModel;
   /**
    * Registration view model, read back by getViewModel. It stays null until something assigns it.
    */
   @Bindable
   protected UserRegistrationViewModel mViewModel;
   @NonNull
   public final RadioButton rbAskLater;
   @NonNull
   public final RadioButton rbRegisterNow;
   @NonNull
   public final RadioGroup rgRegistOrNot;
   @NonNull
   public final CustomTextView tvCommPrefConsent;
   @NonNull
   public final CustomTextView tvRUAgree2;

   /**
    * Stores each view in the field of the same name, in parameter order. Callers must keep that
    * order, because many arguments share the type CustomTextView or LinearLayout, and a swapped
    * pair would still type-check.
    */
   public ActivityRuRegistrationBinding(Object component, View root, int localFieldCount, CheckBox cbRUAgree2, CustomEditText cetEmailEditText, CustomEditText cetFamilyNameEditText, CustomEditText cetGivenNameEditText, CustomTextView ctvEmailTitle, CustomTextView ctvFamNameTitle, CustomTextView ctvGivenNameTitle, CustomTextView ctvPreferedCountryTitle, CustomTextView ctvPreferedCountryValue, CustomTextView ctvTitleValue, CustomTextView ctxPaxEmail, CustomTextView ctxPaxFamilyName, CustomTextView ctxPaxGivenName, CustomTextView ctxPaxTitleName, CustomTextView ctxPreferedCountryValue, StatusBarBinding header, LinearLayout llBenefitsItems, LinearLayout llEmail, LinearLayout llFamilyName, LinearLayout llFamilyNameOuter, LinearLayout llGivenName, LinearLayout llGivenNameOuter, LinearLayout llPostPreferedCountrySelector, LinearLayout llPreferedCountrySelector, LinearLayout llRUAgree2, LinearLayout llRuPreReg, LinearLayout llTitleSelector, RadioButton rbAskLater, RadioButton rbRegisterNow, RadioGroup rgRegistOrNot, CustomTextView tvCommPrefConsent, CustomTextView tvRUAgree2) {
      super(component, root, localFieldCount);
      this.cbRUAgree2 = cbRUAgree2;
      this.cetEmailEditText = cetEmailEditText;
      this.cetFamilyNameEditText = cetFamilyNameEditText;
      this.cetGivenNameEditText = cetGivenNameEditText;
      this.ctvEmailTitle = ctvEmailTitle;
      this.ctvFamNameTitle = ctvFamNameTitle;
      this.ctvGivenNameTitle = ctvGivenNameTitle;
      this.ctvPreferedCountryTitle = ctvPreferedCountryTitle;
      this.ctvPreferedCountryValue = ctvPreferedCountryValue;
      this.ctvTitleValue = ctvTitleValue;
      this.ctxPaxEmail = ctxPaxEmail;
      this.ctxPaxFamilyName = ctxPaxFamilyName;
      this.ctxPaxGivenName = ctxPaxGivenName;
      this.ctxPaxTitleName = ctxPaxTitleName;
      this.ctxPreferedCountryValue = ctxPreferedCountryValue;
      this.header = header;
      this.llBenefitsItems = llBenefitsItems;
      this.llEmail = llEmail;
      this.llFamilyName = llFamilyName;
      this.llFamilyNameOuter = llFamilyNameOuter;
      this.llGivenName = llGivenName;
      this.llGivenNameOuter = llGivenNameOuter;
      this.llPostPreferedCountrySelector = llPostPreferedCountrySelector;
      this.llPreferedCountrySelector = llPreferedCountrySelector;
      this.llRUAgree2 = llRUAgree2;
      this.llRuPreReg = llRuPreReg;
      this.llTitleSelector = llTitleSelector;
      this.rbAskLater = rbAskLater;
      this.rbRegisterNow = rbRegisterNow;
      this.rgRegistOrNot = rgRegistOrNot;
      this.tvCommPrefConsent = tvCommPrefConsent;
      this.tvRUAgree2 = tvRUAgree2;
   }

   /**
    * Abstract, so each subclass decides how the CTA model is stored and applied to the views.
    */
   public abstract void setCtaModel(CtaModel ctaModel);

   /**
    * Abstract, so each subclass decides how the registration view model is stored and applied.
    * getViewModel only reflects what that implementation writes into mViewModel.
    */
   public abstract void setViewModel(UserRegistrationViewModel viewModel);

    /**
     * Returns the field directly, with no copy or null check. A null result means no view model
     * has been stored yet.
     */
    public UserRegistrationViewModel getViewModel() {
        return mViewModel;
    }
}
