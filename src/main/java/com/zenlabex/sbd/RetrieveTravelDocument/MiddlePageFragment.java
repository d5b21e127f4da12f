/*
 * Shows the chip-reading instruction screen and drives it through its host
 * RetrieveTravelDocumentActivity, to which every action casts getActivity(). When arguments are
 * present, onCreate picks an image key from the activity's document type and copies the
 * credentials out of the arguments. It then creates an UploadEventLog handler with code 9, and a
 * GetImage handler whose callback plays the returned Lottie JSON in the view. onCreateView wires
 * the back and start buttons and starts a repeating timeout that shows the retry dialog every
 * timeoutSec until onDestroy removes it.
 */
package com.zenlabex.sbd.RetrieveTravelDocument;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlabex.sbd.Domain.TDType;
import com.zenlabex.sbd.R;
import com.zenlabex.sbd.SemiToken.SSBDAPIHandler;

import util.DateFormats;

public class MiddlePageFragment extends Fragment{

    /**
     * Image key sent with GetImage; it stays empty when the fragment has no arguments.
     */
    String SDKImagePath = "";
    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment, so the
     * timeout runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * Used as the postDelayed delay, so the unit is milliseconds: 60000 ms is a 60 s wait. Being
     * static, it is shared by all instances.
     */
    static int timeoutSec = 60000;


    /**
     * Filled only in onCreate when arguments exist; otherwise they stay null when the start button
     * later passes them on.
     */
    String appId,hashedAPIKey,timestamp,lang,docNo,nationality;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if(getArguments()!=null) {
            // The document type comes from the host activity, not from the arguments; any other
            // host class fails this cast.
            TDType TestdType = ((RetrieveTravelDocumentActivity) getActivity()).getDocumentType();

            // The four permit types get the home-return animation; every other type, including an
            // unset one, gets the passport animation.
            if (TestdType==TDType.ExitEntryPermit || TestdType == TDType.HomeReturnPermit  || TestdType == TDType.HomeReturnPermitTaiwan || TestdType == TDType.HomeReturnPermitOld) {
                SDKImagePath = "AN_HOMERETURN_READCHIP";
            } else {
                SDKImagePath = "AN_PASSPORT_READCHIP";
            }

            appId = getArguments().getString("appId", "");
            hashedAPIKey = getArguments().getString("hashedAPIKey", "");
            timestamp = getArguments().getString("timestamp", "");
            lang = getArguments().getString("lang", "");
            docNo = getArguments().getString("docNo", "");
            nationality = getArguments().getString("nationality", "");

            Bundle bundle = new Bundle();
            bundle.putString("appId", appId);
            bundle.putString("hashedAPIKey", hashedAPIKey);
            bundle.putString("timestamp", timestamp);
            bundle.putString("lang", lang);

            SSBDAPIHandler ssbdapiHandler = new SSBDAPIHandler(appId, hashedAPIKey, timestamp, "UploadEventLog", docNo, 9, 0, "", nationality, getActivity());

            SSBDAPIHandler ssbdapiHandler2 = new SSBDAPIHandler(appId, hashedAPIKey, timestamp, lang, "GetImage", SDKImagePath, 0, DateFormats.formatNow(), nationality, getActivity());
            ssbdapiHandler2.setListener(new SSBDAPIHandler.GetImageMesaageListener() {
                @Override
                public void onResultFound(int result, String resultMsg, boolean IsDeliver, int tag, String FormatType, String strResult) {
                    // Any non-zero result, an empty string or a format other than "JSON" is
                    // silently ignored and leaves the animation view unchanged.
                    if (result == 0) {
                        // play the Lottie animation JSON from strResult on screen
                        if (!strResult.isEmpty()) {
                            if (FormatType.equals("JSON")) {

                                // The reply can arrive before onCreateView has inflated the view
                                // or after it is gone; returning here avoids a null view, and the
                                // animation is then never shown.
                                if (getView() == null) {
                                    return;
                                }
                                LottieAnimationView animationView =  getView().findViewById(R.id.readChipAnimationView);
                                // A null cache key means the parsed animation is not cached.
                                animationView.setAnimationFromJson(strResult, null);
                                animationView.playAnimation();



                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_middle_page, container, false);

        ImageView backBtnImage = view.findViewById(R.id.backButton_middle);
        backBtnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrieveTravelDocumentActivity act = (RetrieveTravelDocumentActivity) getActivity();
                act.showScanFragment();
            }
        });

        Button startButton = view.findViewById(R.id.startBtn);
        // The timer starts when the view is built, and pressing start leaves it running.
        handler.postDelayed(timeout, timeoutSec);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start logs event code 6, against the code 9 logged when the screen was created.
                SSBDAPIHandler ssbdapiHandler = new SSBDAPIHandler(appId, hashedAPIKey, timestamp, "UploadEventLog", docNo, 6, 0, "", nationality, getActivity());
                RetrieveTravelDocumentActivity act = (RetrieveTravelDocumentActivity) getActivity();
                act.showReadyAlert();

            }
        });


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, a pending timeout could run after destruction, when getActivity() may
        // return null.
        handler.removeCallbacks(timeout);
    }

    // reschedules itself and reports a timeout to the activity
    private Runnable timeout = new Runnable() {
        @Override
        public void run() {
            // Reposting before showing the dialog makes it repeat every 60 s until onDestroy.
            handler.postDelayed(this, timeoutSec);
            RetrieveTravelDocumentActivity act = (RetrieveTravelDocumentActivity) getActivity();
            // Passes RetrieveTravelDocument.TIMEOUT (-9) as the dialog's code.
            act.showRetryDialog(getResources().getString(R.string.frs_message_timeout), getResources().getString(R.string.frs_message_skipReading), RetrieveTravelDocument.TIMEOUT, false);
            RetrieveTravelDocumentActivity act2 = (RetrieveTravelDocumentActivity) getActivity();
            act2.sendEventLog();

        }
    };

}
