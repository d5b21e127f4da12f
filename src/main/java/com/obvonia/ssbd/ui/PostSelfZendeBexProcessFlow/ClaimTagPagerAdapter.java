/*
 * Builds one swipeable claim-tag card per confirmed bag for a ViewPager, and can export the pages
 * it currently holds as PNG images into the device gallery. The constructor renders each bag's
 * claim-tag barcode up front into barcodeImgs, indexed the same as confirmBagList. instantiateItem
 * then only looks up the bitmap by position while it fills the card with themed labels and with
 * bag, passenger and flight data. instantiateItem and destroyItem keep viewList in step with the
 * pages the pager holds, and saveAllClaimTags snapshots exactly those views.
 */
package com.obvonia.ssbd.ui.PostSelfZendeBexProcessFlow;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.R;
import com.obvonia.ssbd.common.model.BagDetail;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.zendebex.AirlineTheme;
import app.zendebex.LocalizedStrings;
import app.baggage3.AppLogger;
import app.baggage3.BarcodeGenerator;

public class ClaimTagPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<BagDetail> confirmBagList;
    /**
     * Parallel to confirmBagList: entry i is the barcode bitmap for bag i, filled once in the
     * constructor.
     */
    private Bitmap [] barcodeImgs;
    /**
     * Pages currently attached to the pager, in the order they were instantiated; saveAllClaimTags
     * reads this list.
     */
    private List<View> viewList = new ArrayList<>();

    private LocalizedStrings languageManager = LocalizedStrings.getInstance();
    private AirlineTheme schemeManager = AirlineTheme.getInstance();


    public ClaimTagPagerAdapter(Context context, List<BagDetail> confirmBagList) {
        this.context = context;

        // Sized from the list at construction, so every position the pager later asks for must
        // fall within this length.
        barcodeImgs = new Bitmap[confirmBagList.size()];
        this.confirmBagList = confirmBagList;

        //set barcode image width and height
        int barcodeImgWidth = (Resources.getSystem().getDisplayMetrics().widthPixels * 2) / 5;
        // Width is two fifths of the screen width, and height keeps a 150:580 ratio to it, both
        // using integer division; on a 1080 px wide screen the width is 2160 / 5 = 432 and the
        // height is 64800 / 580 = 111.
        int barcodeImgHeight = (barcodeImgWidth * 150) / 580;

        //generate barcodes
        for (int i = 0; i < confirmBagList.size(); i++) {
            // Each bag's claim tag number is encoded in black on white at the computed size.
            Bitmap barcodeImg = BarcodeGenerator.createBarcodeBitmap(confirmBagList.get(i).getClaimTagNo(),
                    ContextCompat.getColor(context, R.color.ssbd_black),
                    ContextCompat.getColor(context, R.color.ssbd_pureWhite),
                    barcodeImgWidth,
                    barcodeImgHeight,
                    0);
            barcodeImgs[i] = barcodeImg;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough to match a page to its key.
        return view == object;
    }

    @Override
    public int getCount() {
        return confirmBagList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // The inflater is fetched again on each call, and the layout is inflated without a parent;
        // the view is attached to the pager explicitly further down.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = layoutInflater.inflate(R.layout.claim_tag_item, null);

        //message card background
        GradientDrawable shape = new GradientDrawable();
        // Each card gets its own rounded background drawable, built from the theme's card colour
        // and radius.
        shape.setColor(schemeManager.getCardviewColor());
        shape.setCornerRadius(schemeManager.getCardRadius());  //for corner radius
        itemView.setBackground(shape);

        boolean demoMode = ZendeBexSessionManager.getInstance().demoMode;
        // In demo mode the card is attached and tracked with only its themed background, and none
        // of the bag fields below are bound.
        if (demoMode) {
            ((ViewPager) container).addView(itemView, 0);
            viewList.add(itemView);
            return itemView;
        }

        // Any failure while binding data is caught by the outer catch and logged rather than
        // thrown to the pager.
        try {

            // For Barcode
            ImageView imageViewBarcode = (ImageView) itemView.findViewById(R.id.img_bar_code);
            imageViewBarcode.setImageResource(R.drawable.barcode);
            // This bitmap replaces the drawable set on the line before, so the card shows the
            // pre-generated barcode for this position.
            imageViewBarcode.setImageBitmap(barcodeImgs[position]);

            // For Card Title
            TextView txtTitle = (TextView) itemView.findViewById(R.id.txtClaimTag);
            txtTitle.setText(LocalizedStrings.lbl_your_claim_tag);
            txtTitle.setTypeface(schemeManager.getFontTitle());
            txtTitle.setTextColor(schemeManager.getTitleColor());

            // For Label
            TextView txtLabel2 = (TextView) itemView.findViewById(R.id.txtLabel2);
            txtLabel2.setText(LocalizedStrings.lbl_dct_claim_passenger_tit);
            txtLabel2.setTypeface(schemeManager.getMainFont());
            txtLabel2.setTextColor(schemeManager.getFontColor());

            TextView txtLabel4 = (TextView) itemView.findViewById(R.id.txtLabel4);
            txtLabel4.setText(LocalizedStrings.lbl_dct_claim_flight_no_tit);
            txtLabel4.setTypeface(schemeManager.getMainFont());
            txtLabel4.setTextColor(schemeManager.getFontColor());

            TextView txtLabel6 = (TextView) itemView.findViewById(R.id.txtLabel6);
            txtLabel6.setText(LocalizedStrings.lbl_dct_claim_drop_time_tit);
            txtLabel6.setTypeface(schemeManager.getMainFont());
            txtLabel6.setTextColor(schemeManager.getFontColor());

            TextView txtLabel3 = (TextView) itemView.findViewById(R.id.txtLabel3);
            txtLabel3.setText(LocalizedStrings.lbl_dct_claim_baggage_weight_tit);
            txtLabel3.setTypeface(schemeManager.getMainFont());
            txtLabel3.setTextColor(schemeManager.getFontColor());

            TextView txtLabel5 = (TextView) itemView.findViewById(R.id.txtLabel5);
            txtLabel5.setText(LocalizedStrings.lbl_dct_claim_bag_seq_tit);
            txtLabel5.setTypeface(schemeManager.getMainFont());
            txtLabel5.setTextColor(schemeManager.getFontColor());


            // Bag Barcode text
            TextView txtBagBarcode = (TextView) itemView.findViewById(R.id.txtBarcode);
            // The bag tag number is shown as text, while the barcode image encodes the claim tag
            // number instead.
            txtBagBarcode.setText(confirmBagList.get(position).getBagTagNo());

            // Sequence number
            TextView txtSeqNum = (TextView) itemView.findViewById(R.id.txtSeqNumber);
            txtSeqNum.setTypeface(schemeManager.getMainFont());
            txtSeqNum.setTextColor(schemeManager.getFontColor());
            txtSeqNum.setText( String.valueOf(confirmBagList.get(position).getBagSequence()));

            //Passenger Name
            String passenger = confirmBagList.get(position).getPax().getGivenName() + " ";
            // The middle name is added only when it is neither null nor empty: given "G", middle
            // "M" and surname "S" give "G M S", and with no middle name they give "G S"; the
            // result is upper-cased before display.
            if (confirmBagList.get(position).getPax().getMiddleName() != null && !confirmBagList.get(position).getPax().getMiddleName().equals("")) {
                passenger += confirmBagList.get(position).getPax().getMiddleName() + " ";
            }
            passenger += confirmBagList.get(position).getPax().getSurName();

            TextView txtPassengerName = (TextView) itemView.findViewById(R.id.txtPassengerName);
            txtPassengerName.setText(passenger.toUpperCase());
            txtPassengerName.setTypeface(schemeManager.getMainFont());
            txtPassengerName.setTextColor(schemeManager.getFontColor());

            // For Flight Number
            TextView txtFlightID = (TextView) itemView.findViewById(R.id.txtFlightID);
            txtFlightID.setTypeface(schemeManager.getMainFont());
            txtFlightID.setTextColor(schemeManager.getFontColor());
            // Shown as the flight number and the transit flight joined by " - ".
            txtFlightID.setText(confirmBagList.get(position).getFlightInfoObj().getFlightNumber() + " - " + confirmBagList.get(position).getFlightInfoObj().getTransitFlight());

            // For Baggage Weight
            TextView txtBagWeight = (TextView) itemView.findViewById(R.id.txtBagWeight);
            txtBagWeight.setTypeface(schemeManager.getMainFont());
            txtBagWeight.setTextColor(schemeManager.getFontColor());
            // Weight is rounded to the nearest whole number before the localized kilogram label is
            // appended, so 23.5 becomes 24.
            txtBagWeight.setText(Math.round(confirmBagList.get(position).getWeight()) + LocalizedStrings.lbl_cm_kg);

            // For Baggage Drop Time
            TextView txtZendeBexTime = (TextView) itemView.findViewById(R.id.txtZendeBexTime);
            txtZendeBexTime.setTypeface(schemeManager.getMainFont());
            txtZendeBexTime.setTextColor(schemeManager.getFontColor());
            // The print time is expected as yyyy-MM-dd HH:mm:ss and is reformatted to dd MMM yyyy
            // HH:mm in the default locale; if parsing throws, including on a null value, the raw
            // string is shown instead.
            try {
                String fromTime = confirmBagList.get(position).getBagTagPrintTime();
                DateFormat oldFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                DateFormat newFormat = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault());
                java.util.Date newDt = oldFormat.parse(fromTime);
                txtZendeBexTime.setText(newFormat.format(newDt));

            } catch(Exception e) {
                e.printStackTrace();
                txtZendeBexTime.setText(confirmBagList.get(position).getBagTagPrintTime());
            }

            ((ViewPager) container).addView(itemView, 0);
            // viewList holds only live pages: destroyItem removes entries, so a page re-instantiated
            // after scrolling is recorded once.
            viewList.add(itemView);

        } catch (Exception e) {
            AppLogger.log("error in creating claim tag: " + e);
        }
        // The returned view is also the key object that isViewFromObject and destroyItem later
        // receive.
        return itemView;
    }

    /**
     * Inserts a MediaStore image entry under the DCIM relative path with the given name and MIME
     * type, then writes the compressed bitmap through the resolver's output stream. It returns
     * true only after a write completes; a null entry URI, a null stream or an IOException yields
     * false.
     */
    public boolean saveBitmapToGallery(Context context, Bitmap bitmap, String displayName, String mimeType, CompressFormat format) {

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);

        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        if (uri != null) {
            try {
                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);

                if (outputStream != null) {
                    // Quality 100 requests the highest quality; PNG is lossless and ignores this
                    // value.
                    bitmap.compress(format, 100, outputStream);
                    outputStream.close();
                    return true;
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Saves a snapshot of each tracked page as its own PNG and stops with false at the first
     * failed save; with no tracked pages it returns true without saving anything.
     */
    public boolean saveAllClaimTags() {

        if (viewList != null && viewList.size() > 0) {

            for (View viewItem: viewList) {
                viewItem.setDrawingCacheEnabled(true);
                // The cache bitmap is copied before the cache is disabled, because disabling the
                // cache destroys the bitmap the view owns.
                Bitmap bitmap = Bitmap.createBitmap(viewItem.getDrawingCache());
                viewItem.setDrawingCacheEnabled(false);

                // Each file is named ClaimTag-<millis>.png, using the clock at the moment that
                // page is saved.
                String displayName = "ClaimTag-" + System.currentTimeMillis() + ".png";
                if (!saveBitmapToGallery(context,
                        bitmap,
                        displayName,
                        "image/png",
                        CompressFormat.PNG))
                {
                    return false;
                }
            }

        }

        return true;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
        // Dropping the entry here keeps saveAllClaimTags from capturing a page the pager no longer
        // shows.
        viewList.remove(object);
    }

}
