/*
 * Bundles four lists of notices on top of the error list and booking status inherited from
 * CxBaseDataModel: travel alerts, push notifications, system maintenance items and news. The
 * setters store the given list references unchanged. equals compares only the four lists and
 * ignores the inherited fields.
 */
package com.jallenex.mobile.dataModel.common;

import com.jallenex.mobile.travelCore.dataModel.DrataDexModel;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class BFFDrataDexModel extends CxBaseDataModel implements Serializable {
    private List<DrataDexModel> travelAlerts;
    private List<PushNotificationModel> pushNotification;
    private List<SystemMaintenanceModel> systemMaintenance;
    private List<NewsModel> news;

    public BFFDrataDexModel() {
    }

    public List<DrataDexModel> getTravelAlerts() {
        return travelAlerts;
    }

    public void setTravelAlerts(List<DrataDexModel> travelAlerts) {
        this.travelAlerts = travelAlerts;
    }

    public List<PushNotificationModel> getPushNotification() {
        return pushNotification;
    }

    public void setPushNotification(List<PushNotificationModel> pushNotification) {
        this.pushNotification = pushNotification;
    }

    public List<SystemMaintenanceModel> getSystemMaintenance() {
        return systemMaintenance;
    }

    public void setSystemMaintenance(List<SystemMaintenanceModel> systemMaintenance) {
        this.systemMaintenance = systemMaintenance;
    }

    public List<NewsModel> getNews() {
        return news;
    }

    public void setNews(List<NewsModel> news) {
        this.news = news;
    }

    @Override
    public boolean equals(Object obj) {
        // The cast throws ClassCastException for another type. A null argument is not equal,
        // and null lists are compared as values.
        // hashCode is not overridden to match.
        if (obj == null) {
            return false;
        }
        BFFDrataDexModel cmp = (BFFDrataDexModel) obj;
        // List equality goes element by element, so the result depends on each element's equals.
        // SystemMaintenanceModel compares field values, while NewsModel and PushNotificationModel
        // defer to CxBaseDataModel, which keeps Object identity here.
        return Objects.equals(this.travelAlerts, cmp.getTravelAlerts()) && Objects.equals(this.systemMaintenance, cmp.getSystemMaintenance()) && Objects.equals(this.news, cmp.getNews()) && Objects.equals(this.pushNotification, cmp.getPushNotification());
    }
}
