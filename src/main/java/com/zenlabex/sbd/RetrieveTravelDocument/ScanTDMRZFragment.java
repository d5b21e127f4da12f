/*
 * Hosts a CameraXFragment child that reports MRZ reads back to this fragment, which forwards each
 * one to the activity's processMrzResult after a 1000 ms delay. A repeating timeout, first
 * scheduled when the view is created, shows a retry dialog and sends an event log every timeoutSec
 * milliseconds. Both the delayed results and the timeout use one Handler, and onDestroy clears all
 * of its callbacks. The view setup reads appId, hashedAPIKey, timestamp and lang from the
 * arguments bundle, which must be present.
 */
package com.zenlabex.sbd.RetrieveTravelDocument;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenlabex.sbd.Camera.CameraXFragment;
import com.zenlabex.sbd.Camera.OCR.MrzListener;
import com.zenlabex.sbd.Camera.OCRHandler;
import com.zenlabex.sbd.Domain.TDType;
import com.zenlabex.sbd.R;
import com.zenlabex.sbd.SemiToken.SSBDAPIHandler;

/**
 * Fragment for Scanning MRZ
 */
public class ScanTDMRZFragment extends Fragment implements MrzListener {

    /** The timeout for scanning */
    static int timeoutSec = 60000;

    OCRHandler ocrHandler = new OCRHandler();
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment. It carries both the delayed MRZ results and the timeout.
     */
    final Handler handler = new Handler();

    String appId,hashedAPIKey,timestamp,lang;
    
    /** The onMRZ listener */
    @Override
    public void onMrzResult(String mrzFullString, String documentNumber, String dateOfBirth,
            String expiryDate,  Boolean isOldHKSARPassport, TDType documentType, String nationality) {
        // getActivity() is checked when posting and again after the 1000 ms delay, before the
        // runnable casts the activity.
        if(getActivity() != null) {
            // Each result schedules its own call, so several results arriving within the delay
            // each reach processMrzResult.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    ((RetrieveTravelDocumentActivity) getActivity()).processMrzResult(
                            documentNumber, dateOfBirth, expiryDate, mrzFullString, isOldHKSARPassport, documentType, nationality);
                }
            }, 1000);
        }
    }


    /** Create the fragment */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
    }


    /** Create the view of the fragment */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_scan_mrz_td, container, false);;


        // Set the on click event of the back button
        ImageView backButton = (ImageView) rootView.findViewById(R.id.backButton);
        backButton.bringToFront();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RetrieveTravelDocumentActivity) getActivity()).endSession();
            }
        });


        // timeoutSec is passed as milliseconds, so 60000 means the first timeout fires after 60
        // seconds.
        handler.postDelayed(timeout, timeoutSec);

        // Missing keys fall back to an empty string. getArguments() itself must be non-null.
        this.appId = getArguments().getString("appId","");
        this.hashedAPIKey = getArguments().getString("hashedAPIKey", "");
        this.timestamp = getArguments().getString("timestamp", "");
        this.lang = getArguments().getString("lang","");


        // An event log with an empty document number and zero elapsed time is sent each time the
        // view is created.
        new SSBDAPIHandler(this.appId, this.hashedAPIKey,this.timestamp, "UploadEventLog", "", 22, 0, "", "", getActivity());

        // The camera fragment is added only when the container is empty, so recreating the view
        // does not stack a second one.
        if(getChildFragmentManager().findFragmentById(R.id.fragmentSacnMRZContainerView) == null){
            CameraXFragment cameraFragment = new CameraXFragment();
            cameraFragment.setScanListener(this);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.fragmentSacnMRZContainerView,cameraFragment);
            ft.commit();
        }

        return rootView;
    }

    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, both the
        // timeout and any delayed MRZ result.
        handler.removeCallbacksAndMessages(null);
    }

    // Shows the timeout dialog and schedules itself again
    private Runnable timeout= new Runnable() {
        @Override
        public void run() {
            // Rescheduling before the dialog calls means the timeout keeps repeating every
            // timeoutSec while the fragment lives, even if a later call throws.
            handler.postDelayed(this, timeoutSec);
            ((RetrieveTravelDocumentActivity)getActivity()).showRetryDialog(getResources().getString(R.string.frs_message_timeout), getResources().getString(R.string.frs_message_skipReading), -9, false);
            ((RetrieveTravelDocumentActivity)getActivity()).sendEventLog();
        }
    };
}
