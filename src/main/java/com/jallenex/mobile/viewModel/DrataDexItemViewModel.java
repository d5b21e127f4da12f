/*
 * Bindable row model for one alert, filled through setters and read by data binding. getAlertTitle
 * and isDrataDex branch on the type string by comparing it with AlertType constant names.
 */
package com.jallenex.mobile.viewModel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.utils.AlertType;

public class DrataDexItemViewModel extends BaseObservable {

    private String id;
    private String number;
    private String alertLevel;
    private boolean read;
    private String url;
    private String formattedLastUpdatedTime;
    private String lastUpdatedTimestamp;
    private String locale;
    private String msg;
    private String timeZone;
    private String title;
    private String type;

    public String getFormattedLastUpdatedTime() {
        return formattedLastUpdatedTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Looks up both templates on each call. The maintenance template is used only when type equals
     * SYSTEM_MAINTENANCE's name; every other type, including TRAVEL_ALERT, uses the other
     * template. A missing or empty template yields an empty title. Otherwise each {{number}}
     * placeholder is replaced, so the template "Alert {{number}}" with number "3" gives "Alert 3".
     */
    @Bindable
    public String getAlertTitle() {
        String maintAlertTabTitle = MessageHandler.getMessage("specialUpdates.frmDrataDexDetails.maintAlertTabTitle");
        String drataDexTabTitle = MessageHandler.getMessage("specialUpdates.frmDrataDexDetails.drataDexTabTitle");
        if (AlertType.SYSTEM_MAINTENANCE.name().equals(this.type)) {
            if (TextUtils.isEmpty(maintAlertTabTitle)) {
                return "";
            }
            return maintAlertTabTitle.replace("{{number}}", this.number);
        } else {
            if (TextUtils.isEmpty(drataDexTabTitle)) {
                return "";
            }
            return drataDexTabTitle.replace("{{number}}", this.number);
        }
    }

    public boolean isRead() {
        return read;
    }

    /**
     * True only when type exactly matches TRAVEL_ALERT's name. Type has to be set before binding
     * reads this, since equals is called on it.
     */
    @Bindable
    public boolean isDrataDex() {
        return type.equals(AlertType.TRAVEL_ALERT.name());
    }

    public void setAlertLevel(String alertLevel) {
        this.alertLevel = alertLevel;
    }

    public void setFormattedLastUpdatedTime(String formattedLastUpdatedTime) {
        this.formattedLastUpdatedTime = formattedLastUpdatedTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdatedTimestamp(String lastUpdatedTimestamp) {
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
