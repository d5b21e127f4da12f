/*
 * Builds a dialog from the ssbd_cx_dialog layout with no title bar and a transparent window
 * background, sized to 95% of the screen width. Its title, description and buttons are filled by
 * showSingleButton or showTwoButtons. Those two methods only set text, visibility and listeners,
 * so the caller still calls show() afterwards, and one instance can be refilled between showings.
 */
package com.zenlabex.sbd.RetrieveTravelDocument;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.renderscript.RenderScript;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlabex.sbd.Camera.CameraXFragment;
import com.zenlabex.sbd.R;

/**
 * Status dialog with either one button or a pair of buttons. show() sets CameraXFragment.showBox to
 * true, and cancel() or dismiss() sets it back to false, so the flag follows whether this dialog
 * is on screen.
 */
public class UoDialog extends Dialog implements android.view.View.OnClickListener {
    Activity activity;
    TextView textTitle;
    TextView textDesc;
    Button dialogButton;
    Button dialogButtonP1;
    Button dialogButtonP2;
    LinearLayout dialogLinearLayout;
    private RenderScript rs;

    private final int mBackgroundBlurRadius = 150;

    private final int mBlurBehindRadius = 50;

    private final float mDimAmountWithBlur = 0.1f;

    private final float mDimAmountNoBlur = 0.6f;
    public UoDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // The no-title feature is requested before setContentView because Android accepts window
        // features only before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ssbd_cx_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics displaymetrics = activity.getResources().getDisplayMetrics();
        // Width is 95% of the display width, truncated to int: on a 1080-pixel-wide screen this
        // gives 1026 pixels, while the height follows the content.
        int screenWidth = (int) (displaymetrics.widthPixels * 0.95);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The current window attributes are copied first so that only width and height change and
        // every other setting is kept.
        lp.copyFrom(getWindow().getAttributes());
        lp.width = screenWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        textTitle = findViewById(R.id.uo_dialog_title);
        textDesc = findViewById(R.id.uo_dialog_text);
        dialogButton = (Button) findViewById(R.id.uo_dialog_button);
        dialogButtonP1 = (Button) findViewById(R.id.uo_dialog_button_1);
        dialogButtonP2 = (Button) findViewById(R.id.uo_dialog_button_2);
        dialogLinearLayout = findViewById(R.id.uo_dialog_2_button_layout);
    }

    /**
     * Hides the two-button row and shows the single button. The given listener replaces any
     * earlier one and receives the click, so it is up to that listener to close the dialog. The
     * cancel listener runs when the dialog is cancelled, not when it is dismissed.
     */
    public void showSingleButton(String title, String desc, String buttonText, android.view.View.OnClickListener listener, OnCancelListener cancelListener) {
        textTitle.setText(title);
        textDesc.setText(desc);
        dialogLinearLayout.setVisibility(View.GONE);
        dialogButton.setVisibility(View.VISIBLE);
        dialogButton.setText(buttonText);

        dialogButton.setOnClickListener(listener);
        this.setOnCancelListener(cancelListener);
    }

    public void showTwoButtons(String title, String desc, String buttonText1, String buttonText2, android.view.View.OnClickListener listener1, android.view.View.OnClickListener listener2, OnCancelListener cancelListener) {
        textTitle.setText(title);
        textDesc.setText(desc);
        // This is the reverse of showSingleButton: the pair is shown and the single button is
        // removed from the layout. Whichever of the two methods ran last decides which buttons
        // appear.
        dialogLinearLayout.setVisibility(View.VISIBLE);
        dialogButton.setVisibility(View.GONE);
        dialogButtonP1.setText(buttonText1);
        dialogButtonP2.setText(buttonText2);

        dialogButtonP1.setOnClickListener(listener1);
        dialogButtonP2.setOnClickListener(listener2);
        this.setOnCancelListener(cancelListener);
    }

    @Override
    public void cancel() {
        super.cancel();
        CameraXFragment.showBox = false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        CameraXFragment.showBox = false;
    }

    @Override
    public void onClick(View v) {
        // Any view that has this dialog as its listener closes it, but the buttons filled above
        // get the caller's listeners instead.
        dismiss();
    }

    @Override
    public void show() {
        // showBox is raised only after super.show() has returned.
        super.show();
        CameraXFragment.showBox = true;
    }
}
