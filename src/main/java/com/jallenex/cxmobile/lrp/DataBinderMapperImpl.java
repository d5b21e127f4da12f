/*
 * Turns Android layout resource ids and root-view tags into binding objects for the 43 layouts
 * listed here, and turns binding-variable ids into their names. A binding request comes in with an
 * R.layout id. INTERNAL_LAYOUT_ID_LOOKUP maps it to a local constant from 1 to 43. The root view's
 * tag is then compared with that layout's exact "layout/<name>_0" string, and the binding class
 * for that case is built only when they match. getLayoutId runs the other way, from a tag string
 * to an R.layout id through InnerLayoutIdLookup. The three lookup tables are filled in static
 * initializers, and collectDependencies supplies three further mappers for layouts and ids this
 * class does not list.
 */
package com.jallenex.cxmobile.lrp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.databinding.ActivityAccountDeletionPageBinding2;
import com.jallenex.cxmobile.lrp.databinding.ForgotMembershipDobBinding;
import com.jallenex.cxmobile.lrp.databinding.PhoneNumberSignInFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.EmailSignInFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentForgotMembershipInfoBinding2;
import com.jallenex.cxmobile.lrp.databinding.SignInActivityBinding2;
import com.jallenex.cxmobile.lrp.databinding.ForgotOrRetrievePasswordByEmailFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.ActivityBaseContentBinding2;
import com.jallenex.cxmobile.lrp.databinding.FragmentHasVerifiedBinding;
import com.jallenex.cxmobile.lrp.databinding.SignInFragmentBinding2;
import com.jallenex.cxmobile.lrp.databinding.ForgotOrRetrievePasswordByMembershipFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.ActivityComposeContentBinding2;
import com.jallenex.cxmobile.lrp.databinding.PersonalInfoBinding;
import com.jallenex.cxmobile.lrp.databinding.SignInWithMobileFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.ActivityEntryPageBinding;
import com.jallenex.cxmobile.lrp.databinding.LrpPhoneSignInBindingImpl;
import com.jallenex.cxmobile.lrp.databinding.FragmentOtpBinding;
import com.jallenex.cxmobile.lrp.databinding.SignUpActivityBinding;
import com.jallenex.cxmobile.lrp.databinding.ForgotOrRetrievePasswordByUsernameFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.ActivityFirstEnablementBinding2;
import com.jallenex.cxmobile.lrp.databinding.FragmentOtpOptionBinding;
import com.jallenex.cxmobile.lrp.databinding.ForgotOrRetrievePasswordFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.ActivityForgotMembershipBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentReferralCodeBinding;
import com.jallenex.cxmobile.lrp.databinding.DeleteAccountReasonBindingImpl;
import com.jallenex.cxmobile.lrp.databinding.RootComposeBindingImpl;
import com.jallenex.cxmobile.lrp.databinding.FragmentSignInWithMobilePasswordBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentBackgroundImageBannerItemBinding;
import com.jallenex.cxmobile.lrp.databinding.ActivityResetPasswordBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentSignUpMobileNumberBinding;
import com.jallenex.cxmobile.lrp.databinding.LrpContactPrefsBinding;
import com.jallenex.cxmobile.lrp.databinding.ActivityWelcomePageBinding2;
import com.jallenex.cxmobile.lrp.databinding.PasswordVerifyBindingImpl;
import com.jallenex.cxmobile.lrp.databinding.FragmentCompletePhoneNumberBinding2;
import com.jallenex.cxmobile.lrp.databinding.PasswordBindingImpl;
import com.jallenex.cxmobile.lrp.databinding.LrpSuccessBindingImpl;
import com.jallenex.cxmobile.lrp.databinding.DateOfBirthFragmentBinding;
import com.jallenex.cxmobile.lrp.databinding.FragmentEmailOtpBinding2;
import com.jallenex.cxmobile.lrp.databinding.ItemPasswordRequirementBinding;
import com.jallenex.cxmobile.lrp.databinding.EmailAddressCollectedFragmentBinding2;
import com.jallenex.cxmobile.lrp.databinding.FragmentFirstEnablementMessageCardBinding2;
import com.jallenex.cxmobile.lrp.databinding.ForgotMembershipBindingImpl;
import com.jallenex.cxmobile.lrp.databinding.EmailAddressFragmentBinding;

import errors.ErrorReporter;

import org.jmrtd.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * When a layout id, tag or variable id is not recognized here, each override ends by returning
 * null or 0 instead of a binding or a name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants run from 1 to 43 with no gaps, in the alphabetical order of the layout names. The
   * puts and the switch cases follow the same order. 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this mapper".
   * Adding a layout takes a new constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch
   * and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTDELETIONPAGE = 1;

  private static final int LAYOUT_ACTIVITYBASECONTENT = 2;

  private static final int LAYOUT_ACTIVITYCOMPOSECONTENT = 3;

  private static final int LAYOUT_ACTIVITYENTRYPAGE = 4;

  private static final int LAYOUT_ACTIVITYFIRSTENABLEMENT = 5;

  private static final int LAYOUT_ACTIVITYFORGOTMEMBERSHIP = 6;

  /**
   * Numbered like every other entry. Its case below builds RootComposeBindingImpl, so the switch,
   * not the naming, decides which binding class a layout gets.
   */
  private static final int LAYOUT_ACTIVITYPASSKEYPAGE = 7;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYWELCOMEPAGE = 9;

  private static final int LAYOUT_CREATEPASSWORDFRAGMENT = 10;

  private static final int LAYOUT_DATEOFBIRTHFRAGMENT = 11;

  private static final int LAYOUT_EMAILADDRESSCOLLECTEDFRAGMENT = 12;

  private static final int LAYOUT_EMAILADDRESSFRAGMENT = 13;

  private static final int LAYOUT_EMAILSIGNINFRAGMENT = 14;

  private static final int LAYOUT_FORGOTORRETRIEVEPASSWORDBYEMAILFRAGMENT = 15;

  private static final int LAYOUT_FORGOTORRETRIEVEPASSWORDBYMEMBERSHIPFRAGMENT = 16;

  private static final int LAYOUT_FORGOTORRETRIEVEPASSWORDBYPHONENUMBERFRAGMENT = 17;

  private static final int LAYOUT_FORGOTORRETRIEVEPASSWORDBYUSERNAMEFRAGMENT = 18;

  private static final int LAYOUT_FORGOTORRETRIEVEPASSWORDFRAGMENT = 19;

  private static final int LAYOUT_FRAGMENTACCOUNTDELETIONCONFIRMPAGECONTENT = 20;

  private static final int LAYOUT_FRAGMENTBACKGROUNDIMAGEBANNERITEM = 21;

  private static final int LAYOUT_FRAGMENTCOMMUNICATIONPREFERENCELAYOUT = 22;

  private static final int LAYOUT_FRAGMENTCOMPLETEPHONENUMBER = 23;

  private static final int LAYOUT_FRAGMENTEMAILOTP = 24;

  private static final int LAYOUT_FRAGMENTFIRSTENABLEMENTMESSAGECARD = 25;

  private static final int LAYOUT_FRAGMENTFORGOTMEMBERSHIPDOB = 26;

  private static final int LAYOUT_FRAGMENTFORGOTMEMBERSHIPINFO = 27;

  private static final int LAYOUT_FRAGMENTHASVERIFIED = 28;

  private static final int LAYOUT_FRAGMENTINFORMATIONLAYOUT = 29;

  private static final int LAYOUT_FRAGMENTOTP = 30;

  private static final int LAYOUT_FRAGMENTOTPOPTION = 31;

  private static final int LAYOUT_FRAGMENTREFERRALCODE = 32;

  private static final int LAYOUT_FRAGMENTSIGNINWITHMOBILEPASSWORD = 33;

  private static final int LAYOUT_FRAGMENTSIGNUPMOBILENUMBER = 34;

  private static final int LAYOUT_FRAGMENTVERIFYMOBILEWITHPASSWORDFORACCOUNTDELETION = 35;

  private static final int LAYOUT_FRAGMENTWELCOMEPAGECONTENT = 36;

  private static final int LAYOUT_ITEMPASSWORDREQUIREMENT = 37;

  private static final int LAYOUT_MEMBERSHIPSIGNINFRAGMENT = 38;

  private static final int LAYOUT_PHONENUMBERSIGNINFRAGMENT = 39;

  private static final int LAYOUT_SIGNINACTIVITY = 40;

  private static final int LAYOUT_SIGNINFRAGMENT = 41;

  private static final int LAYOUT_SIGNINWITHMOBILEFRAGMENT = 42;

  /**
   * 43 is both the highest constant and the initial capacity of the tables below. Those tables
   * grow on their own if more entries are added, so that capacity is only a sizing hint.
   */
  private static final int LAYOUT_SIGNUPACTIVITY = 43;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. A second put with the
   * same resource id would silently replace the earlier constant, so each layout must appear
   * exactly once.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // The order of these puts does not affect lookups, because SparseIntArray keeps its keys
    // sorted and searches them with a binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_deletion_page, LAYOUT_ACTIVITYACCOUNTDELETIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_content, LAYOUT_ACTIVITYBASECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compose_content, LAYOUT_ACTIVITYCOMPOSECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entry_page, LAYOUT_ACTIVITYENTRYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_enablement, LAYOUT_ACTIVITYFIRSTENABLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_membership, LAYOUT_ACTIVITYFORGOTMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_key_page, LAYOUT_ACTIVITYPASSKEYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_page, LAYOUT_ACTIVITYWELCOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_password_fragment, LAYOUT_CREATEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_of_birth_fragment, LAYOUT_DATEOFBIRTHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_address_collected_fragment, LAYOUT_EMAILADDRESSCOLLECTEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_address_fragment, LAYOUT_EMAILADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_sign_in_fragment, LAYOUT_EMAILSIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_or_retrieve_password_by_email_fragment, LAYOUT_FORGOTORRETRIEVEPASSWORDBYEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_or_retrieve_password_by_membership_fragment, LAYOUT_FORGOTORRETRIEVEPASSWORDBYMEMBERSHIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_or_retrieve_password_by_phone_number_fragment, LAYOUT_FORGOTORRETRIEVEPASSWORDBYPHONENUMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_or_retrieve_password_by_username_fragment, LAYOUT_FORGOTORRETRIEVEPASSWORDBYUSERNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_or_retrieve_password_fragment, LAYOUT_FORGOTORRETRIEVEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_deletion_confirm_page_content, LAYOUT_FRAGMENTACCOUNTDELETIONCONFIRMPAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_image_banner_item, LAYOUT_FRAGMENTBACKGROUNDIMAGEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_communication_preference_layout, LAYOUT_FRAGMENTCOMMUNICATIONPREFERENCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_phone_number, LAYOUT_FRAGMENTCOMPLETEPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_otp, LAYOUT_FRAGMENTEMAILOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_enablement_message_card, LAYOUT_FRAGMENTFIRSTENABLEMENTMESSAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_membership_dob, LAYOUT_FRAGMENTFORGOTMEMBERSHIPDOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_membership_info, LAYOUT_FRAGMENTFORGOTMEMBERSHIPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_has_verified, LAYOUT_FRAGMENTHASVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_information_layout, LAYOUT_FRAGMENTINFORMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_option, LAYOUT_FRAGMENTOTPOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_referral_code, LAYOUT_FRAGMENTREFERRALCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_with_mobile_password, LAYOUT_FRAGMENTSIGNINWITHMOBILEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_mobile_number, LAYOUT_FRAGMENTSIGNUPMOBILENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_mobile_with_password_for_account_deletion, LAYOUT_FRAGMENTVERIFYMOBILEWITHPASSWORDFORACCOUNTDELETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_page_content, LAYOUT_FRAGMENTWELCOMEPAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_password_requirement, LAYOUT_ITEMPASSWORDREQUIREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.membership_sign_in_fragment, LAYOUT_MEMBERSHIPSIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_number_sign_in_fragment, LAYOUT_PHONENUMBERSIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_activity, LAYOUT_SIGNINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_fragment, LAYOUT_SIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_with_mobile_fragment, LAYOUT_SIGNINWITHMOBILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up_activity, LAYOUT_SIGNUPACTIVITY);
  }

  /**
   * Returns a new list on each call holding one new instance each of the base-adapters mapper and
   * two other modules' mappers. The initial capacity of 3 matches those three adds. The data
   * binding runtime merges them with this mapper, so layouts and variable ids from those modules
   * can be resolved too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base-adapters mapper comes first. The appconfig and uicomponent packages each
    // contribute their own mapper after it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.appconfig.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.uicomponent.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up the name in InnerBrLookup. SparseArray.get returns null for an id outside 0 to 19,
    // so an unknown id gives null rather than an exception. For example, 19 gives "viewModel" and
    // 20 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single inflated root view. The resource id is first mapped to a local
   * constant. For a listed layout the view must carry the exact tag for that layout. For example,
   * R.layout.fragment_otp maps to 30 and selects case LAYOUT_FRAGMENTOTP, and only the tag
   * "layout/fragment_otp_0" produces a FragmentOtpBinding. Any other outcome returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id missing from the table comes back as 0, which skips the whole block and ends at the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. It is compared with String.equals called on the literal,
      // so a tag that is not a String, or that differs in any character, never matches.
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root view has no tag is passed to ErrorReporter.report with a
        // fixed message, and null is returned before the switch is reached.
        ErrorReporter.report("view must have a tag");
        return null;
      }
      // Every case has the same shape: an exact tag match builds the binding, and anything else
      // passes a message naming the layout and the received tag to e_2.a, then returns null. The
      // "_0" suffix is part of each expected string, so a tag such as "layout/fragment_otp_1"
      // falls into the mismatch branch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTDELETIONPAGE: {
          if ("layout/activity_account_deletion_page_0".equals(tag)) {
            return new ActivityAccountDeletionPageBinding2(bindingComponent, view);
          }
          // This is reached when the id is listed but the tag belongs elsewhere. For example, a
          // view tagged "layout/activity_base_content_0" passed with the account deletion page id
          // lands here.
          e_2.a("The tag for activity_account_deletion_page is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYBASECONTENT: {
          if ("layout/activity_base_content_0".equals(tag)) {
            return new ActivityBaseContentBinding2(bindingComponent, view);
          }
          e_2.a("The tag for activity_base_content is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYCOMPOSECONTENT: {
          if ("layout/activity_compose_content_0".equals(tag)) {
            return new ActivityComposeContentBinding2(bindingComponent, view);
          }
          e_2.a("The tag for activity_compose_content is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYENTRYPAGE: {
          if ("layout/activity_entry_page_0".equals(tag)) {
            return new ActivityEntryPageBinding(bindingComponent, view);
          }
          e_2.a("The tag for activity_entry_page is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYFIRSTENABLEMENT: {
          if ("layout/activity_first_enablement_0".equals(tag)) {
            return new ActivityFirstEnablementBinding2(bindingComponent, view);
          }
          e_2.a("The tag for activity_first_enablement is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYFORGOTMEMBERSHIP: {
          if ("layout/activity_forgot_membership_0".equals(tag)) {
            return new ActivityForgotMembershipBinding(bindingComponent, view);
          }
          e_2.a("The tag for activity_forgot_membership is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYPASSKEYPAGE: {
          if ("layout/activity_pass_key_page_0".equals(tag)) {
            // The activity_pass_key_page layout is bound with RootComposeBindingImpl.
            return new RootComposeBindingImpl(bindingComponent, view);
          }
          e_2.a("The tag for activity_pass_key_page is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBinding(bindingComponent, view);
          }
          e_2.a("The tag for activity_reset_password is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYWELCOMEPAGE: {
          if ("layout/activity_welcome_page_0".equals(tag)) {
            return new ActivityWelcomePageBinding2(bindingComponent, view);
          }
          e_2.a("The tag for activity_welcome_page is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CREATEPASSWORDFRAGMENT: {
          if ("layout/create_password_fragment_0".equals(tag)) {
            // create_password_fragment is bound with PasswordBindingImpl. As elsewhere in this
            // switch, the class follows the case, not the layout name.
            return new PasswordBindingImpl(bindingComponent, view);
          }
          e_2.a("The tag for create_password_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DATEOFBIRTHFRAGMENT: {
          if ("layout/date_of_birth_fragment_0".equals(tag)) {
            return new DateOfBirthFragmentBinding(bindingComponent, view);
          }
          e_2.a("The tag for date_of_birth_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_EMAILADDRESSCOLLECTEDFRAGMENT: {
          if ("layout/email_address_collected_fragment_0".equals(tag)) {
            return new EmailAddressCollectedFragmentBinding2(bindingComponent, view);
          }
          e_2.a("The tag for email_address_collected_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_EMAILADDRESSFRAGMENT: {
          if ("layout/email_address_fragment_0".equals(tag)) {
            return new EmailAddressFragmentBinding(bindingComponent, view);
          }
          e_2.a("The tag for email_address_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_EMAILSIGNINFRAGMENT: {
          if ("layout/email_sign_in_fragment_0".equals(tag)) {
            return new EmailSignInFragmentBinding(bindingComponent, view);
          }
          e_2.a("The tag for email_sign_in_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FORGOTORRETRIEVEPASSWORDBYEMAILFRAGMENT: {
          if ("layout/forgot_or_retrieve_password_by_email_fragment_0".equals(tag)) {
            return new ForgotOrRetrievePasswordByEmailFragmentBinding(bindingComponent, view);
          }
          e_2.a("The tag for forgot_or_retrieve_password_by_email_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FORGOTORRETRIEVEPASSWORDBYMEMBERSHIPFRAGMENT: {
          if ("layout/forgot_or_retrieve_password_by_membership_fragment_0".equals(tag)) {
            return new ForgotOrRetrievePasswordByMembershipFragmentBinding(bindingComponent, view);
          }
          e_2.a("The tag for forgot_or_retrieve_password_by_membership_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FORGOTORRETRIEVEPASSWORDBYPHONENUMBERFRAGMENT: {
          if ("layout/forgot_or_retrieve_password_by_phone_number_fragment_0".equals(tag)) {
            // The phone-number password recovery layout is bound with LrpPhoneSignInBindingImpl.
            return new LrpPhoneSignInBindingImpl(bindingComponent, view);
          }
          e_2.a("The tag for forgot_or_retrieve_password_by_phone_number_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FORGOTORRETRIEVEPASSWORDBYUSERNAMEFRAGMENT: {
          if ("layout/forgot_or_retrieve_password_by_username_fragment_0".equals(tag)) {
            return new ForgotOrRetrievePasswordByUsernameFragmentBinding(bindingComponent, view);
          }
          e_2.a("The tag for forgot_or_retrieve_password_by_username_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FORGOTORRETRIEVEPASSWORDFRAGMENT: {
          if ("layout/forgot_or_retrieve_password_fragment_0".equals(tag)) {
            return new ForgotOrRetrievePasswordFragmentBinding(bindingComponent, view);
          }
          e_2.a("The tag for forgot_or_retrieve_password_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTACCOUNTDELETIONCONFIRMPAGECONTENT: {
          if ("layout/fragment_account_deletion_confirm_page_content_0".equals(tag)) {
            // fragment_account_deletion_confirm_page_content is bound with
            // DeleteAccountReasonBindingImpl.
            return new DeleteAccountReasonBindingImpl(bindingComponent, view);
          }
          e_2.a("The tag for fragment_account_deletion_confirm_page_content is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTBACKGROUNDIMAGEBANNERITEM: {
          if ("layout/fragment_background_image_banner_item_0".equals(tag)) {
            return new FragmentBackgroundImageBannerItemBinding(bindingComponent, view);
          }
          e_2.a("The tag for fragment_background_image_banner_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTCOMMUNICATIONPREFERENCELAYOUT: {
          if ("layout/fragment_communication_preference_layout_0".equals(tag)) {
            // fragment_communication_preference_layout is bound with LrpContactPrefsBinding.
            return new LrpContactPrefsBinding(bindingComponent, view);
          }
          e_2.a("The tag for fragment_communication_preference_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTCOMPLETEPHONENUMBER: {
          if ("layout/fragment_complete_phone_number_0".equals(tag)) {
            return new FragmentCompletePhoneNumberBinding2(bindingComponent, view);
          }
          e_2.a("The tag for fragment_complete_phone_number is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTEMAILOTP: {
          if ("layout/fragment_email_otp_0".equals(tag)) {
            return new FragmentEmailOtpBinding2(bindingComponent, view);
          }
          e_2.a("The tag for fragment_email_otp is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTFIRSTENABLEMENTMESSAGECARD: {
          if ("layout/fragment_first_enablement_message_card_0".equals(tag)) {
            return new FragmentFirstEnablementMessageCardBinding2(bindingComponent, view);
          }
          e_2.a("The tag for fragment_first_enablement_message_card is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTFORGOTMEMBERSHIPDOB: {
          if ("layout/fragment_forgot_membership_dob_0".equals(tag)) {
            return new ForgotMembershipDobBinding(bindingComponent, view);
          }
          e_2.a("The tag for fragment_forgot_membership_dob is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTFORGOTMEMBERSHIPINFO: {
          if ("layout/fragment_forgot_membership_info_0".equals(tag)) {
            return new FragmentForgotMembershipInfoBinding2(bindingComponent, view);
          }
          e_2.a("The tag for fragment_forgot_membership_info is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTHASVERIFIED: {
          if ("layout/fragment_has_verified_0".equals(tag)) {
            return new FragmentHasVerifiedBinding(bindingComponent, view);
          }
          e_2.a("The tag for fragment_has_verified is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTINFORMATIONLAYOUT: {
          if ("layout/fragment_information_layout_0".equals(tag)) {
            // fragment_information_layout is bound with PersonalInfoBinding.
            return new PersonalInfoBinding(bindingComponent, view);
          }
          e_2.a("The tag for fragment_information_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTOTP: {
          if ("layout/fragment_otp_0".equals(tag)) {
            return new FragmentOtpBinding(bindingComponent, view);
          }
          e_2.a("The tag for fragment_otp is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTOTPOPTION: {
          if ("layout/fragment_otp_option_0".equals(tag)) {
            return new FragmentOtpOptionBinding(bindingComponent, view);
          }
          e_2.a("The tag for fragment_otp_option is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTREFERRALCODE: {
          if ("layout/fragment_referral_code_0".equals(tag)) {
            return new FragmentReferralCodeBinding(bindingComponent, view);
          }
          e_2.a("The tag for fragment_referral_code is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSIGNINWITHMOBILEPASSWORD: {
          if ("layout/fragment_sign_in_with_mobile_password_0".equals(tag)) {
            return new FragmentSignInWithMobilePasswordBinding(bindingComponent, view);
          }
          e_2.a("The tag for fragment_sign_in_with_mobile_password is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSIGNUPMOBILENUMBER: {
          if ("layout/fragment_sign_up_mobile_number_0".equals(tag)) {
            return new FragmentSignUpMobileNumberBinding(bindingComponent, view);
          }
          e_2.a("The tag for fragment_sign_up_mobile_number is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTVERIFYMOBILEWITHPASSWORDFORACCOUNTDELETION: {
          if ("layout/fragment_verify_mobile_with_password_for_account_deletion_0".equals(tag)) {
            // fragment_verify_mobile_with_password_for_account_deletion is bound with
            // PasswordVerifyBindingImpl.
            return new PasswordVerifyBindingImpl(bindingComponent, view);
          }
          e_2.a("The tag for fragment_verify_mobile_with_password_for_account_deletion is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTWELCOMEPAGECONTENT: {
          if ("layout/fragment_welcome_page_content_0".equals(tag)) {
            // fragment_welcome_page_content is bound with LrpSuccessBindingImpl.
            return new LrpSuccessBindingImpl(bindingComponent, view);
          }
          e_2.a("The tag for fragment_welcome_page_content is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMPASSWORDREQUIREMENT: {
          if ("layout/item_password_requirement_0".equals(tag)) {
            return new ItemPasswordRequirementBinding(bindingComponent, view);
          }
          e_2.a("The tag for item_password_requirement is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_MEMBERSHIPSIGNINFRAGMENT: {
          if ("layout/membership_sign_in_fragment_0".equals(tag)) {
            // membership_sign_in_fragment is bound with ForgotMembershipBindingImpl.
            return new ForgotMembershipBindingImpl(bindingComponent, view);
          }
          e_2.a("The tag for membership_sign_in_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_PHONENUMBERSIGNINFRAGMENT: {
          if ("layout/phone_number_sign_in_fragment_0".equals(tag)) {
            return new PhoneNumberSignInFragmentBinding(bindingComponent, view);
          }
          e_2.a("The tag for phone_number_sign_in_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SIGNINACTIVITY: {
          if ("layout/sign_in_activity_0".equals(tag)) {
            return new SignInActivityBinding2(bindingComponent, view);
          }
          e_2.a("The tag for sign_in_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SIGNINFRAGMENT: {
          if ("layout/sign_in_fragment_0".equals(tag)) {
            return new SignInFragmentBinding2(bindingComponent, view);
          }
          e_2.a("The tag for sign_in_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SIGNINWITHMOBILEFRAGMENT: {
          if ("layout/sign_in_with_mobile_fragment_0".equals(tag)) {
            return new SignInWithMobileFragmentBinding(bindingComponent, view);
          }
          e_2.a("The tag for sign_in_with_mobile_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SIGNUPACTIVITY: {
          if ("layout/sign_up_activity_0".equals(tag)) {
            return new SignUpActivityBinding(bindingComponent, view);
          }
          e_2.a("The tag for sign_up_activity is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. All 43 constants have a
    // case, and each case returns on both of its branches, so no listed id falls through the
    // switch.
    return null;
  }

  /**
   * Performs the inverse of the tag check, turning a root-view tag string into its R.layout id
   * through InnerLayoutIdLookup. For example, "layout/fragment_otp_0" gives R.layout.fragment_otp,
   * while "layout/fragment_otp_1" or any unlisted string gives 0, because only the "_0" strings
   * are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and get(null) would return null, which becomes 0 anyway. This
    // early return only skips that lookup; the result is the same.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer. It is turned into 0 here before unboxing, which would
    // otherwise throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a binding request that supplies several root views. For a listed layout it reads
   * only views[0]'s tag and reports an untagged first view. Every path through it returns null, so
   * no binding from this mapper is built from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns at once, before views[0] is read, since reading it would
    // throw.
    if (views == null || views.length == 0) {
      return null;
    }
    // Follows the same rule as the single-view overload: 0 means the layout is not listed here,
    // and the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        ErrorReporter.report("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds binding-variable names indexed by BR id; convertBrIdToString reads it. Ids run from 0 to
   * 19 with no gaps, and the initial capacity of 20 matches that count.
   */
  public static class InnerBrLookup {
    /**
     * A SparseArray is used because the keys are small ints; get on a missing key returns null,
     * not an error.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Id 0 maps to "_all". The remaining ids follow the alphabetical order of the names, so each
      // id must stay paired with exactly the name shown here.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionListener");
      sKeys.put(2, "countStrList");
      sKeys.put(3, "currency");
      sKeys.put(4, "defCount");
      sKeys.put(5, "description");
      sKeys.put(6, "detailcontentvm");
      sKeys.put(7, "detailtitlevm");
      sKeys.put(8, "detailvm");
      sKeys.put(9, "dialog");
      sKeys.put(10, "index");
      sKeys.put(11, "onInfoIconClickListener");
      sKeys.put(12, "onSelectionFieldClickListener");
      sKeys.put(13, "priceStrList");
      sKeys.put(14, "purchaseCallback");
      sKeys.put(15, "remarkBarCallback");
      sKeys.put(16, "remarkPanelEventListener");
      sKeys.put(17, "summaryvm");
      sKeys.put(18, "textFieldEventListener");
      sKeys.put(19, "viewModel");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the reverse direction of the switch in getDataBinder. Each
   * key is the same literal its case compares against. Renaming or adding a layout must change
   * both places, or getLayoutId and getDataBinder will disagree about the same view.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 43 entries, one per local layout constant. The HashMap capacity is only an initial
     * size and does not cap the entry count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", which is the exact string
      // a root view's tag must hold to be bound by getDataBinder.
      sKeys.put("layout/activity_account_deletion_page_0", R.layout.activity_account_deletion_page);
      sKeys.put("layout/activity_base_content_0", R.layout.activity_base_content);
      sKeys.put("layout/activity_compose_content_0", R.layout.activity_compose_content);
      sKeys.put("layout/activity_entry_page_0", R.layout.activity_entry_page);
      sKeys.put("layout/activity_first_enablement_0", R.layout.activity_first_enablement);
      sKeys.put("layout/activity_forgot_membership_0", R.layout.activity_forgot_membership);
      sKeys.put("layout/activity_pass_key_page_0", R.layout.activity_pass_key_page);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_welcome_page_0", R.layout.activity_welcome_page);
      sKeys.put("layout/create_password_fragment_0", R.layout.create_password_fragment);
      sKeys.put("layout/date_of_birth_fragment_0", R.layout.date_of_birth_fragment);
      sKeys.put("layout/email_address_collected_fragment_0", R.layout.email_address_collected_fragment);
      sKeys.put("layout/email_address_fragment_0", R.layout.email_address_fragment);
      sKeys.put("layout/email_sign_in_fragment_0", R.layout.email_sign_in_fragment);
      sKeys.put("layout/forgot_or_retrieve_password_by_email_fragment_0", R.layout.forgot_or_retrieve_password_by_email_fragment);
      sKeys.put("layout/forgot_or_retrieve_password_by_membership_fragment_0", R.layout.forgot_or_retrieve_password_by_membership_fragment);
      sKeys.put("layout/forgot_or_retrieve_password_by_phone_number_fragment_0", R.layout.forgot_or_retrieve_password_by_phone_number_fragment);
      sKeys.put("layout/forgot_or_retrieve_password_by_username_fragment_0", R.layout.forgot_or_retrieve_password_by_username_fragment);
      sKeys.put("layout/forgot_or_retrieve_password_fragment_0", R.layout.forgot_or_retrieve_password_fragment);
      sKeys.put("layout/fragment_account_deletion_confirm_page_content_0", R.layout.fragment_account_deletion_confirm_page_content);
      sKeys.put("layout/fragment_background_image_banner_item_0", R.layout.fragment_background_image_banner_item);
      sKeys.put("layout/fragment_communication_preference_layout_0", R.layout.fragment_communication_preference_layout);
      sKeys.put("layout/fragment_complete_phone_number_0", R.layout.fragment_complete_phone_number);
      sKeys.put("layout/fragment_email_otp_0", R.layout.fragment_email_otp);
      sKeys.put("layout/fragment_first_enablement_message_card_0", R.layout.fragment_first_enablement_message_card);
      sKeys.put("layout/fragment_forgot_membership_dob_0", R.layout.fragment_forgot_membership_dob);
      sKeys.put("layout/fragment_forgot_membership_info_0", R.layout.fragment_forgot_membership_info);
      sKeys.put("layout/fragment_has_verified_0", R.layout.fragment_has_verified);
      sKeys.put("layout/fragment_information_layout_0", R.layout.fragment_information_layout);
      sKeys.put("layout/fragment_otp_0", R.layout.fragment_otp);
      sKeys.put("layout/fragment_otp_option_0", R.layout.fragment_otp_option);
      sKeys.put("layout/fragment_referral_code_0", R.layout.fragment_referral_code);
      sKeys.put("layout/fragment_sign_in_with_mobile_password_0", R.layout.fragment_sign_in_with_mobile_password);
      sKeys.put("layout/fragment_sign_up_mobile_number_0", R.layout.fragment_sign_up_mobile_number);
      sKeys.put("layout/fragment_verify_mobile_with_password_for_account_deletion_0", R.layout.fragment_verify_mobile_with_password_for_account_deletion);
      sKeys.put("layout/fragment_welcome_page_content_0", R.layout.fragment_welcome_page_content);
      sKeys.put("layout/item_password_requirement_0", R.layout.item_password_requirement);
      sKeys.put("layout/membership_sign_in_fragment_0", R.layout.membership_sign_in_fragment);
      sKeys.put("layout/phone_number_sign_in_fragment_0", R.layout.phone_number_sign_in_fragment);
      sKeys.put("layout/sign_in_activity_0", R.layout.sign_in_activity);
      sKeys.put("layout/sign_in_fragment_0", R.layout.sign_in_fragment);
      sKeys.put("layout/sign_in_with_mobile_fragment_0", R.layout.sign_in_with_mobile_fragment);
      // The last key, for sign_up_activity, pairs with constant 43. Together with the first key
      // this confirms the table spans the same 43 layouts as INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/sign_up_activity_0", R.layout.sign_up_activity);
    }
  }
}
