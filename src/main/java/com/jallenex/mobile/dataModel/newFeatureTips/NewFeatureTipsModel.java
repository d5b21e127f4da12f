/*
 * NewFeatureTipsModel describes one feature tip as a set of strings: image, OS, header, message,
 * call-to-action text and deep link, app version and icon URL. Apart from isValid and toString, it
 * only stores and returns values.
 */
package com.jallenex.mobile.dataModel.newFeatureTips;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the field layout, and any field
 * change alters it.
 */
public class NewFeatureTipsModel implements Serializable {

    private String image;
    private String os;
    private String header;
    private String mainMessage;
    private String CTAtext;
    private String CTAdeepLink;
    private String appVersion;
    private String iconUrl;

    public String getAppVersion() {
        return appVersion;
    }

    public String getCTAdeepLink() {
        return CTAdeepLink;
    }

    public String getCTAtext() {
        return CTAtext;
    }

    public String getHeader() {
        return header;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImage() {
        return image;
    }

    public String getMainMessage() {
        return mainMessage;
    }

    public String getOs() {
        return os;
    }

    /**
     * Validity depends only on os: TextUtils.isEmpty is true for null or "", so os null gives
     * false and os "android" gives true even if every other field is null. A blank os such as " "
     * also counts as valid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(os);
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCTAdeepLink(String CTAdeepLink) {
        this.CTAdeepLink = CTAdeepLink;
    }

    public void setCTAtext(String CTAtext) {
        this.CTAtext = CTAtext;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMainMessage(String mainMessage) {
        this.mainMessage = mainMessage;
    }

    public void setOs(String os) {
        this.os = os;
    }

    /**
     * Lists all eight fields; an unset field appears as 'null' inside the quotes because null is
     * concatenated as the text null.
     */
    @Override
    public String toString() {
        return "NewFeatureTipsModel{" +
                "image='" + image + '\'' +
                ", os='" + os + '\'' +
                ", header='" + header + '\'' +
                ", mainMessage='" + mainMessage + '\'' +
                ", CTAtext='" + CTAtext + '\'' +
                ", CTAdeepLink='" + CTAdeepLink + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                '}';
    }
}
