/*
 * Defers a call to EditProfileActivity.onSaveSuccess behind the Kotlin Function0 interface. The
 * constructor captures the activity, tagging context, input text, step-up type and navigation
 * controller, and invoke later passes them through unchanged.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity;

import androidx.navigation.x_2;

import com.jallenex.centricloginauth.journey.StepUpJourney;
import com.jallenex.cxmobile.lrp.model.TaggingContext;

import kotlin.jvm.functions.Function0;

public final class EditProfileInvoker implements Function0 {


    public EditProfileInvoker(EditProfileActivity activity, TaggingContext taggingContext, String inputText, StepUpJourney.StepUpType journeyCallback, x_2 navController) {
        this.activity = activity;
        this.taggingContext = taggingContext;
        this.inputText = inputText;
        this.journeyCallback = journeyCallback;
        this.navController = navController;
    }

    public final EditProfileActivity activity;
    public final TaggingContext taggingContext;
    public final String inputText;
    public final StepUpJourney.StepUpType journeyCallback;
    public final x_2 navController;

    @Override
    public final Object invoke() {
        // Arguments go in the order the constructor received them, and whatever onSaveSuccess
        // returns is returned as is. Each call to invoke repeats the work with the same captured
        // values.
        return EditProfileActivity.onSaveSuccess(
                activity,
                taggingContext,
                inputText,
                journeyCallback,
                navController
        );
    }

}
