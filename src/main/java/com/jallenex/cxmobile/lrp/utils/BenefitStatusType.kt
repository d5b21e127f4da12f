/*
 * Builds analytics flow names for sign-in screens and reports error-severity stage messages
 * through TealiumUtils. sendStageMessage forwards straight to trackErrorMessage. trackErrorMessage
 * needs an error type, a flow name, a ScreenId and ERROR severity before it sends anything.
 * buildFlowName turns the screen and the tagging flow name into a path under the app id.
 */
package com.jallenex.cxmobile.lrp.utils

import app.auth.flow.MessageSeverity
import app.auth.flow.ScreenId
import tagging.TaggingMessage
import app.pages.TealiumUtils

object BenefitStatusType {
    @JvmStatic
    fun sendStageMessage(stageMessage: TaggingMessage, taggingFlowName:String?, latestPageStage:ScreenId?){
      trackErrorMessage(stageMessage, taggingFlowName, latestPageStage);
    }

    @JvmStatic
    fun trackErrorMessage(stageMessage: TaggingMessage, taggingFlowName:String?, latestPageStage:ScreenId?){
      val errorType = stageMessage.errorType
      val stageMessageType = stageMessage.messageType
      val stageMessageText = stageMessage.messageText
      // A flow name is built only when both the tagging flow name and the screen are known;
      // otherwise the message is not reported.
      val flowName = if(taggingFlowName!= null && latestPageStage != null) buildFlowName(taggingFlowName, latestPageStage) else null
      if(errorType != null && flowName != null){
          if(stageMessageType == MessageSeverity.ERROR){
              // Errors are always reported with the fixed category "MEMBER".
              TealiumUtils.instance.trackErrorClick(errorType,stageMessageText, "MEMBER", flowName)
          }
      }

    }
    @JvmStatic
    fun buildFlowName(taggingFlowName:String, stage: ScreenId):String{
        var pageName = taggingFlowName
        // The sign-in, consent and enforced mobile-verification screens return fixed names and
        // ignore taggingFlowName. For example, SignInEmail gives "<appId>/MEMBER/SIGNIN".
        when (stage){
            ScreenId.SignInMembershipNumber, ScreenId.SignInMobile, ScreenId.SignInEmail -> {
                 return String.format("%s/MEMBER/SIGNIN", TealiumUtils.instance.getAppId())
            }
            ScreenId.ConsentConfirmation -> {
                return "GENERAL/SIGNINCONSENT";
            }
            ScreenId.EnforceVerifyMobileStart, ScreenId.EnforceVerifyMobileEnd -> {
                return   String.format("%s/MEMBER/UPDATE_MOBILE", TealiumUtils.instance.getAppId());

            }
            else -> {}
        }
        // The two home-screen flow names are returned unchanged, with no app id prefix and no
        // screen suffix.
        if (!(pageName == "AMAPP/HOME_LANDING" || pageName == "APP/GENERAL/HOME-SCREEN")) {
            val string: String?
            when (stage) {
                ScreenId.GetOtp, ScreenId.VoiceOtpChoice -> {
                    string = "VERIFY_MOBILE"
                }
                ScreenId.GetEmailOtp -> {
                    string = "VERIFY_EMAIL"
                }
                ScreenId.SignInPasswordNoPasskey, ScreenId.SignInPasswordWithPasskey -> {
                    string = "SIGN_IN_WITH_PW"
                }
                ScreenId.ChoiceMFA -> {
                    string = "VERIFY_IDENTITY"
                }

                ScreenId.SignInJitPassword ->{
                    string = "SIGN_IN_WITH_PW"
                }

                ScreenId.InputNewOtpMobile -> {
                    string = "MOBILE_NUMBER"
                }
                ScreenId.InputNewOtpEmail -> {
                    string = "EMAIL_ADDRESS"
                }
                ScreenId.InputNewPassword -> {
                    string = "SIGN_IN/RETRIEVE_PASSWORD/RESET_PASSWORD"
                }
                ScreenId.InputDob -> {
                    string = "DOB"
                }
                ScreenId.ResetPasswordResult -> {
                    string = "THANK_YOU"
                }
                else -> {
                    string = null
                }
            }

            // Screens not listed above still get the app id prefix, but no suffix.
            if (string == null) {
                return TealiumUtils.instance.getAppId() + "/MEMBER/" + pageName;
            }
            // For example, taggingFlowName "PROFILE" on GetOtp becomes
            // "<appId>/MEMBER/PROFILE/VERIFY_MOBILE".
            pageName = "$pageName/$string";

            return TealiumUtils.instance.getAppId() + "/MEMBER/" + pageName;


        }
        return pageName;
    }
}
