/*
 * Builds a status dialog from the ssbd_sdk_dialog layout with no title bar and a transparent
 * background, anchored to the bottom of the screen at 95% of its width. updateStatus sets the
 * title, message and error texts, and an integer icon type picks the image and which texts and
 * button are visible. showReadingImage and setBottomText change the image or the lower text on
 * their own, and the dialog is shown and closed through the standard Dialog calls.
 */
package com.zenlabex.sbd.RetrieveTravelDocument;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlabex.sbd.R;

public class ViewDialog extends Dialog implements android.view.View.OnClickListener {
    Activity activity;
    TextView textTitle;
    TextView textTopDesc;
    TextView textBotDesc;
    ImageView dialogImage;
    Button dialogButton;

    public ViewDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ssbd_sdk_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics displaymetrics = activity.getResources().getDisplayMetrics();
        int screenWidth = (int) (displaymetrics.widthPixels * 0.95);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = screenWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Bottom gravity pins the window to the lower edge instead of centring it; the width is
        // 95% of the display, e.g. 1026 px on a 1080 px screen.
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        textTitle = (TextView) findViewById(R.id.dialog_title);
        textTopDesc = (TextView) findViewById(R.id.dialog_text_top);
        textBotDesc = (TextView) findViewById(R.id.dialog_text_bottom);
        dialogImage = (ImageView) findViewById(R.id.dialog_image);
    }

    public void showReadingImage(){
        dialogImage.setVisibility(View.VISIBLE);
        dialogImage.setImageResource(R.drawable.ssbd_reading_icon);
    }

    /**
     * A null argument is ignored, so the previous bottom text stays in place.
     */
    public void setBottomText(String bottomText){
        if (bottomText != null) {
            textBotDesc.setText(bottomText);
        }
    }

    /**
     * Icon types work as follows: -1 shows the warning image with the error text, 1 and 2 show the
     * reading image with the error text, and 3 hides the image. 0 shows the tick with the message
     * in place of the error text. Any other value leaves the image as it was, hides the message
     * and shows the error.
     */
    public void updateStatus(String status, String message, String error, int iconType){
        textTitle.setText(status);
        textBotDesc.setVisibility(View.VISIBLE);
        textTopDesc.setText(message);
        textBotDesc.setText(error);

        // The button is looked up here rather than in the constructor, so dialogButton stays null
        // until the first updateStatus call.
        dialogButton = (Button) findViewById(R.id.dialog_button);
        // Every branch below leaves the button hidden: INVISIBLE keeps its space and GONE removes
        // it. Its cancel label and click handler therefore matter only if other code makes it
        // visible.
        dialogButton.setVisibility(View.INVISIBLE);
        dialogButton.setText(getContext().getResources().getString(R.string.frs_label_cancel));

        dialogButton.setOnClickListener(this);
        // The upper message is hidden by default, and only the success case (0) turns it back on.
        textTopDesc.setVisibility(View.GONE);
        switch (iconType) {
            case -1:
                dialogImage.setVisibility(View.VISIBLE);
                dialogImage.setImageResource(R.drawable.ssbd_error_warnings);
                dialogButton.setVisibility(View.GONE);
                textBotDesc.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                dialogImage.setVisibility(View.VISIBLE);
                dialogImage.setImageResource(R.drawable.ssbd_reading_icon);
                dialogButton.setVisibility(View.GONE);
                textBotDesc.setVisibility(View.VISIBLE);
                break;
            case 3:
                dialogImage.setVisibility(View.GONE);
                dialogButton.setVisibility(View.INVISIBLE);
                break;
            case 0:
                dialogImage.setVisibility(View.VISIBLE);
                dialogImage.setImageResource(R.drawable.ssbd_tick_success);
                dialogButton.setVisibility(View.INVISIBLE);
                textTopDesc.setVisibility(View.VISIBLE);
                textBotDesc.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
}
