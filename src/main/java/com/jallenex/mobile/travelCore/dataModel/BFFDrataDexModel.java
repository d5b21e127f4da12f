/*
 * Serializable response model that extends BookingCheckResponse and adds four lists: travel
 * alerts, push notifications, system maintenance entries and news. equals and hashCode look only
 * at these four lists and ignore anything inherited from BookingCheckResponse. Lists compare
 * element by element, so the result depends on each element type's own equals.
 */
package com.jallenex.mobile.travelCore.dataModel;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import app.booking.model.BookingCheckResponse;

public class BFFDrataDexModel extends BookingCheckResponse implements Serializable {

    private static final long serialVersionUID = 4770802049463900172L;
    private List<DrataDexModel> travelAlerts;
    private List<PushNotificationModel> pushNotification;
    private List<SystemMaintenanceModel> systemMaintenance;
    private List<NewsModel> news;

    @Override
    public boolean equals(Object o) {
        // instanceof returns false for null and also accepts subclass instances.
        if (!(o instanceof BFFDrataDexModel)) {
            return false;
        }
        // Objects.equals treats two null lists as equal and a null list as unequal to a non-null
        // one, empty lists included.
        return (Objects.equals(travelAlerts, ((BFFDrataDexModel) o).getTravelAlerts())
                && Objects.equals(systemMaintenance, ((BFFDrataDexModel) o).getSystemMaintenance())
                && Objects.equals(news, ((BFFDrataDexModel) o).getNews())
                && Objects.equals(pushNotification, ((BFFDrataDexModel) o).getPushNotification()));
    }

    public List<NewsModel> getNews() {
        return news;
    }

    public List<PushNotificationModel> getPushNotification() {
        return pushNotification;
    }

    public List<SystemMaintenanceModel> getSystemMaintenance() {
        return systemMaintenance;
    }

    public List<DrataDexModel> getTravelAlerts() {
        return travelAlerts;
    }

    @Override
    public int hashCode() {
        // A null list adds 0. Each step multiplies the running value by 31, so if only
        // travelAlerts has hash 1 and the rest are null the result is 31^3 = 29791. If all four
        // are null the result is 0.
        int result = (travelAlerts != null ? travelAlerts.hashCode() : 0);
        result = 31 * result + (pushNotification != null ? pushNotification.hashCode() : 0);
        result = 31 * result + (systemMaintenance != null ? systemMaintenance.hashCode() : 0);
        result = 31 * result + (news != null ? news.hashCode() : 0);
        return result;
    }

    public void setNews(List<NewsModel> news) {
        this.news = news;
    }

    public void setPushNotification(List<PushNotificationModel> pushNotification) {
        this.pushNotification = pushNotification;
    }

    public void setSystemMaintenance(List<SystemMaintenanceModel> systemMaintenance) {
        this.systemMaintenance = systemMaintenance;
    }

    public void setTravelAlerts(List<DrataDexModel> travelAlerts) {
        this.travelAlerts = travelAlerts;
    }
}
