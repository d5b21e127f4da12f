/*
 * Builds an image URL by filling a path template read from app config labels. constructImagePath
 * uses the keys in the current ImagePathProperties to look up the location, the template and a
 * folder chosen by screen width. It then substitutes these, the default domain and the given image
 * name into the template's placeholders. A new resolver's properties hold null keys, so
 * setProperties must supply real keys before constructImagePath can return a useful path.
 */
package com.jallenex.mobile.olss.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jallenex.mobile.olss.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.booking3.AppUtils;
import app.config.labels.AppConfigLabels;
import app.log2.LoggerKt;
import app.travel.model.SelectorModel;

public class ImagePathResolver {
    private static final String TAG = "f";

    private final Context context;
    private ImagePathProperties properties;

    public ImagePathResolver(Context context) {
        this.context = context;
        this.properties = new ImagePathProperties();
    }

    /**
     * Any exception from the lookups or replacements, such as a null template or label, is logged
     * at debug level and turns into an empty string, so callers must treat "" as no image.
     */
    public String constructImagePath(String imageSource) {
        try {
            String imageLocation = this.resolveImageLocation(properties.appConfigImageLocationKey);
            String imagePathFormat = this.resolvePathFormat(properties.appConfigImagePathFormatKey);
            String dpiFolder = this.resolveDpiFolder(properties.appConfigAndroidFolderKey);

            String imagePath = imagePathFormat
                    .replace("{{domain}}", AppUtils.getDefaultDomain())
                    .replace("{{location}}", imageLocation)
                    .replace("{{folder}}", dpiFolder)
                    .replace("{{imageName}}", imageSource);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                LoggerKt.logDebug(TAG, "constructImagePath: " + imagePath);
            }

            return imagePath;
        } catch (Exception ex) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                LoggerKt.logDebug(TAG, "constructImagePath: " + ex.getMessage());
            }
            return "";
        }
    }

    // Picks the first folder whose width threshold exceeds the screen width.
    public final String resolveDpiFolder(String appConfigAndroidFolderKey) {
        List<SelectorModel> androidImagePaths = AppConfigLabels.getSelectors(appConfigAndroidFolderKey);
        // Sorts the selectors ascending by numeric value, in place on the list getSelectors
        // returned, so the loop finds the smallest threshold above the screen width; with
        // thresholds 480, 720 and 1080 and a width of 800 pixels, the 1080 label is picked. A
        // value that is not an integer makes NumberFormatException escape.
        Collections.sort(androidImagePaths, new Comparator<SelectorModel>() {
            @Override
            public int compare(SelectorModel selector1, SelectorModel selector2) {
                return Integer.parseInt(selector1.getSelectedValue()) - Integer.parseInt(selector2.getSelectedValue());
            }
        });

        String androidDpi = "";
        for (SelectorModel androidImagePath : androidImagePaths) {
            // context must be an Activity for this cast to succeed.
            if (AppUtils.getDisplayMetrics2((Activity)context).widthPixels < Integer.parseInt(androidImagePath.getSelectedValue())) {
                androidDpi = androidImagePath.getDisplayLabel();
                break;
            }
        }

        // When no threshold exceeds the width, or the list is empty, the default_dpi_label string
        // resource is used instead.
        if (TextUtils.isEmpty(androidDpi)) {
            androidDpi = context.getString(R.string.default_dpi_label);
        }
        return androidDpi;
    }

    public final String resolveImageLocation(String imageLocationKey) {
        return AppConfigLabels.getLabel(imageLocationKey);
    }

    public final String resolvePathFormat(String imagePathFormatKey) {
        return AppConfigLabels.getLabel(imagePathFormatKey);
    }

    public void setProperties(ImagePathProperties properties) {
        this.properties = properties;
    }

    public static class ImagePathProperties {

        public String imageExtension;
        public String appConfigImageLocationKey;
        public String appConfigAndroidFolderKey;
        public String appConfigImagePathFormatKey;
    }
}
