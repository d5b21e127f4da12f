/*
 * Keeps the locally stored travel alerts and system maintenance notices for the current locale in
 * step with server data, and answers read and unread questions about them. Every read goes through
 * loadByLocale. It queries all records of one type from LocalFileStorageHelper, keeps those whose
 * locale equals AppUtils.getLocaleCode(), and sorts them newest first. The count and status
 * methods and buildIntentData each work on such a fresh load. The sync queued by saveAlert and the
 * flag update queued by clearAlert run one at a time, in submission order, on one shared
 * single-thread executor. A sync deletes records whose ids are missing from the new lists before
 * it updates or inserts the rest. Storage exceptions caught in loading, syncing, updating and
 * deleting are logged to Crashlytics instead of being thrown.
 */
package com.jallenex.mobile.handlers;

import android.text.TextUtils;

import com.jallenex.mobile.core.storage.localfile.PrimaryKeyed;
import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.core.utils.DateFormatUtils;
import com.jallenex.mobile.dataModel.common.DrataDexIntentDataItemModel;
import com.jallenex.mobile.dataModel.common.DrataDexIntentDataModel;
import com.jallenex.mobile.dataModel.database.DBSystemMaintenance;
import com.jallenex.mobile.travelCore.dataModel.BFFDrataDexModel;
import com.jallenex.mobile.travelCore.dataModel.SystemMaintenanceModel;
import com.jallenex.mobile.travelCore.dataModel.DrataDexModel;
import com.jallenex.mobile.travelCore.dataModel.DrataDexStatusModel;
import com.jallenex.mobile.utils.AlertType;
import com.jallenex.mobile.utils.AppUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dratadex.DrataDexStore;

import app.booking3.LocalFileStorageHelper;

public class DrataDexRepositoryImpl implements DrataDexStore {
    /**
     * Static, so every instance shares one worker thread. Sync and flag-update tasks from any
     * instance therefore never overlap, and they run in the order they were submitted.
     */
    private static final ExecutorService executorService =
            Executors.newSingleThreadExecutor();

    public DrataDexRepositoryImpl() {

    }

    /**
     * Sums the unread items of the current locale, alerts and maintenance notices together. For
     * example, 2 unread alerts and 1 unread notice give 3.
     */
    @Override
    public Long getLastUpdated() {
        List<DrataDexModel> drataDexModels = getTravelAlerts();
        Long hasUnReadAlert = countMatchingItems(drataDexModels, true);
        List<DBSystemMaintenance> systemMaintenanceModels = getSystemMaintenance();
        Long hasUnReadMaintenance = countMatchingItems(systemMaintenanceModels, true);
        return hasUnReadAlert + hasUnReadMaintenance;
    }

    /**
     * Same sum as getLastUpdated, but it counts items still flagged new instead of unread. An item
     * can be read yet new, or unread yet not new, so the two totals can differ.
     */
    @Override
    public Long getExpiry() {
        List<DrataDexModel> drataDexModels = getTravelAlerts();
        Long hasNewUnReadAlert = countMatchingItems(drataDexModels, false);
        List<DBSystemMaintenance> systemMaintenanceModels = getSystemMaintenance();
        Long hasNewUnReadMaintenance = countMatchingItems(systemMaintenanceModels, false);
        return hasNewUnReadAlert + hasNewUnReadMaintenance;
    }

    /**
     * Loads both lists once and derives three flags from them: whether any item is present,
     * whether any item is unread, and whether any item is still flagged new.
     */
    @Override
    public DrataDexStatusModel getStatus() {
        DrataDexStatusModel model = new DrataDexStatusModel();
        List<DrataDexModel> drataDexModels = getTravelAlerts();
        List<DBSystemMaintenance> systemMaintenanceModels = getSystemMaintenance();
        model.setHasAlert(!drataDexModels.isEmpty()
                || !systemMaintenanceModels.isEmpty());

        Long hasUnReadAlert = countMatchingItems(drataDexModels, true);
        Long hasUnReadMaintenance = countMatchingItems(systemMaintenanceModels, true);
        model.setHasUnreadMessage(hasUnReadAlert + hasUnReadMaintenance > 0);

        Long hasNewUnReadAlert = countMatchingItems(drataDexModels, false);
        Long hasNewUnReadMaintenance = countMatchingItems(systemMaintenanceModels, false);
        model.setHasNewUnreadMessage(hasNewUnReadAlert + hasNewUnReadMaintenance > 0);

        return model;
    }

    /**
     * Only the alert and maintenance lists are used. The sync runs later on the shared executor,
     * so nothing is stored yet when this returns, and a clearAlert called afterwards runs after
     * the sync.
     */
    @Override
    public void saveAlert(BFFDrataDexModel bffDrataDexModel) {
        final List<DrataDexModel> newDrataDexList = bffDrataDexModel.getTravelAlerts();
        final List<SystemMaintenanceModel> newSystemMaintenanceList = bffDrataDexModel.getSystemMaintenance();
        bffDrataDexModel.getPushNotification();
        bffDrataDexModel.getNews();
        executorService.submit(() -> syncAll(newDrataDexList, newSystemMaintenanceList));
    }

    @Override
    public void clearAlert() {

        // Passing false clears only the new flag and leaves each item's read state as it was.
        updateAllMessagesAsync(false);
    }

    /**
     * Takes a mixed list. Elements of any other type, and null elements, add nothing. With
     * checkRead true each unread item adds 1; otherwise each item flagged new adds 1. An empty
     * list gives 0.
     */
    public final long countMatchingItems(List<?> items, boolean checkRead) {
        long total = 0L;
        for (Object item : items) {
            if (item instanceof DrataDexModel) {
                total = total + countAlertItem((DrataDexModel) item, checkRead);
            } else if (item instanceof DBSystemMaintenance) {
                total = total + countMaintenanceItem((DBSystemMaintenance) item, checkRead);
            }
        }
        return total;
    }

    /**
     * Linear search comparing ids with TextUtils.equals, so a null id matches an item whose id is
     * null. Returns the first match, or null when the list is null or nothing matches.
     */
    public final DrataDexModel findAlertById(List<DrataDexModel> list, String drataDexId) {
        if (list == null) {
            return null;
        }
        for (DrataDexModel item : list) {
            if (TextUtils.equals(item.getId(), drataDexId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * An item matches only when its id is equal and its stored timestamp is non-null and equal to
     * lastUpdatedTime. A notice whose server timestamp changed is therefore not found, and
     * updateSystemMaintenance saves it again as new.
     */
    public final DBSystemMaintenance findMaintenanceByIdAndTimestamp(List<DBSystemMaintenance> list,
                                                                String id,
                                                                Date lastUpdatedTime) {
        if (list == null) {
            return null;
        }
        for (DBSystemMaintenance item : list) {
            if (TextUtils.equals(item.getId(), id)
                    && item.getLastUpdatedTimestamp() != null
                    && item.getLastUpdatedTimestamp().equals(lastUpdatedTime)) {
                return item;
            }
        }
        return null;
    }

    /**
     * If formatting throws, the current time is formatted instead, so a string is always returned.
     */
    public final String formatDate(Date date) {
        try {
            return DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DATE_FORMAT_FULL_DATE_FULL_TIME_MILLISECOND_TIMEZONE, null).format(date);
        } catch (Exception e) {
            return DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DATE_FORMAT_FULL_DATE_FULL_TIME_MILLISECOND_TIMEZONE, null).format(new Date());
        }
    }

    /**
     * Only ParseException is caught. Text that does not parse yields the current time, not null.
     */
    public final Date parseDate(String date) {
        try {
            return DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DATE_FORMAT_FULL_DATE_FULL_TIME_MILLISECOND_TIMEZONE, null).parse(date);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * Builds a flat list: all maintenance notices first, then all travel alerts, each group in the
     * newest-first order from loadByLocale. Numbers are 1-based strings counted separately per
     * type, so 2 notices and 3 alerts are numbered 1, 2, 1, 2, 3.
     */
    public DrataDexIntentDataModel buildIntentData() {
        DrataDexIntentDataModel intentDataModel = new DrataDexIntentDataModel();
        final List<DrataDexIntentDataItemModel> list = new ArrayList<>();

        int maintenanceCount = 0;
        final List<DBSystemMaintenance> systemMaintenances = getSystemMaintenance();
        for (DBSystemMaintenance data : systemMaintenances) {
            final DrataDexIntentDataItemModel intentItem = new DrataDexIntentDataItemModel();
            intentItem.setType(AlertType.SYSTEM_MAINTENANCE.name());
            intentItem.setId(data.getId());
            maintenanceCount++;
            intentItem.setNumber(maintenanceCount + "");
            intentItem.setRead(data.isRead());
            // Maintenance timestamps are stored as Date and are turned back into text here. Alert
            // timestamps are already text and are copied unchanged.
            intentItem.setLastUpdatedTimestamp(formatDate(data.getLastUpdatedTimestamp()));
            intentItem.setFormattedLastUpdatedTime(data.getFormattedLastUpdatedTime());
            intentItem.setLocale(data.getLocale());
            intentItem.setTitle(data.getTitle());
            intentItem.setTimeZone(data.getTimeZone());
            intentItem.setMsg(data.getMsg());
            list.add(intentItem);
        }

        int alertCount = 0;
        final List<DrataDexModel> travelAlerts = getTravelAlerts();
        for (DrataDexModel data : travelAlerts) {
            final DrataDexIntentDataItemModel intentItem = new DrataDexIntentDataItemModel();
            intentItem.setType(AlertType.TRAVEL_ALERT.name());
            intentItem.setId(data.getId());
            alertCount++;
            intentItem.setNumber(alertCount + "");
            intentItem.setRead(data.isRead());
            intentItem.setLastUpdatedTimestamp(data.getLastUpdatedTimestamp());
            intentItem.setLocale(data.getLocale());
            intentItem.setTitle(data.getTitle());
            intentItem.setTimeZone(data.getTimeZone());
            intentItem.setMsg(data.getMsg());
            intentItem.setAlertLevel(data.getAlertLevel());
            intentItem.setFormattedLastUpdatedTime(data.getFormattedLastUpdatedTime());
            intentItem.setUrl(data.getUrl());
            list.add(intentItem);
        }
        intentDataModel.setList(list);
        return intentDataModel;
    }

    public final List<DBSystemMaintenance> getSystemMaintenance() {
        return loadByLocale(DBSystemMaintenance.class, AppUtils.getLocaleCode());
    }

    /**
     * Alert timestamps are text run through parseDate, so text that does not parse sorts as the
     * current time. Maintenance notices carry a Date directly. Any other type gives null, which
     * compareByTimestamp places last.
     */
    public final Date getItemTimestamp(Object item) {
        if (item instanceof DrataDexModel) {
            try {
                return parseDate(((DrataDexModel) item).getLastUpdatedTimestamp());
            } catch (Exception e) {
                return null;
            }
        } else if (item instanceof DBSystemMaintenance) {
            return ((DBSystemMaintenance) item).getLastUpdatedTimestamp();
        }
        return null;
    }

    public final List<DrataDexModel> getTravelAlerts() {
        return loadByLocale(DrataDexModel.class, AppUtils.getLocaleCode());
    }

    /**
     * Reads every stored record of clazz and keeps only alert and maintenance records whose locale
     * equals localeCode. Records of other types are dropped. On any exception the error is logged
     * and the items gathered so far are returned, possibly unsorted, so the result is never null.
     */
    public final <T extends PrimaryKeyed> List<T> loadByLocale(Class<T> clazz, String localeCode) {
        final List<T> result = new ArrayList<>();
        try {
            for (PrimaryKeyed model : LocalFileStorageHelper.queryAllRecords(clazz)) {
                if (model instanceof DrataDexModel) {
                    if (TextUtils.equals(((DrataDexModel) model).getLocale(), localeCode)) {
                        result.add((T) model);
                    }
                } else if (model instanceof DBSystemMaintenance) {
                    if (TextUtils.equals(((DBSystemMaintenance) model).getLocale(), localeCode)) {
                        result.add((T) model);
                    }
                }
            }
            if (!result.isEmpty()) {
                sortByTimestamp(result);
            }
        } catch (Exception e) {
            logStorageError(e);
        }
        return result;
    }

    /**
     * Returns 0 or 1. With checkRead true it is 1 when the notice is unread; with false it is 1
     * when the notice is flagged new.
     */
    public final long countMaintenanceItem(DBSystemMaintenance item, boolean checkRead) {
        long count = 0L;
        if (checkRead) {
            if (!item.isRead()) {
                count++;
            }
        } else {
            if (item.isNewMessage()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Same 0-or-1 rule as countMaintenanceItem, applied to a travel alert.
     */
    public final long countAlertItem(DrataDexModel item, boolean checkRead) {
        long count = 0L;
        if (checkRead) {
            if (!item.isRead()) {
                count++;
            }
        } else {
            if (item.isNewMessage()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Clears the new flag on each stored item of the current locale. When isExpiry is true it also
     * marks each item read. Each record is saved back one at a time, so a failure stops the loop
     * and leaves the remaining items unchanged.
     */
    public final void updateAllMessages(boolean isExpiry) {
        try {
            List<DBSystemMaintenance> systemMaintenanceList = getSystemMaintenance();
            List<DrataDexModel> drataDexList = getTravelAlerts();
            for (DBSystemMaintenance dbSystemMaintenance : systemMaintenanceList) {
                dbSystemMaintenance.setNewMessage(false);
                if (isExpiry) {
                    dbSystemMaintenance.setRead(true);
                }
                LocalFileStorageHelper.saveOrUpdateRecord(dbSystemMaintenance);
            }
            for (DrataDexModel drataDexModel : drataDexList) {
                drataDexModel.setNewMessage(false);
                if (isExpiry) {
                    drataDexModel.setRead(true);
                }
                LocalFileStorageHelper.saveOrUpdateRecord(drataDexModel);
            }
        } catch (Exception e) {
            logStorageError(e);
        }
    }

    /**
     * Stale records are deleted first, so the stored lists that the update steps load hold only
     * ids the server still sends. A null list deletes every stored record of that type for the
     * locale and then updates nothing. An exception escaping one step skips the steps after it.
     */
    public final void syncAll(List<DrataDexModel> newDrataDexList,
                         List<SystemMaintenanceModel> newSystemMaintenanceList) {
        try {
            deleteStaleTravelAlerts(newDrataDexList);
            deleteStaleSystemMaintenance(newSystemMaintenanceList);
            updateTravelAlerts(newDrataDexList);
            updateSystemMaintenance(newSystemMaintenanceList);
        } catch (Exception e) {
            logStorageError(e);
        }
    }

    /**
     * For each incoming alert, a stored alert with the same id and the same timestamp text is kept
     * with its read state, and only its new flag is cleared if set. Otherwise the incoming alert
     * is saved for the current locale as unread and new. So an alert is new after its first sync,
     * stops being new at the next sync that carries it unchanged, and becomes unread and new again
     * if its timestamp changes.
     */
    public final void updateTravelAlerts(List<DrataDexModel> newDrataDexList) {
        final String localCode = AppUtils.getLocaleCode();
        if (newDrataDexList != null) {
            final List<DrataDexModel> oldDrataDexList = loadByLocale(DrataDexModel.class, localCode);
            try {
                for (DrataDexModel newAlert : newDrataDexList) {
                    final DrataDexModel oldAlert = findAlertById(oldDrataDexList, newAlert.getId());
                    if (oldAlert != null && TextUtils.equals(oldAlert.getLastUpdatedTimestamp(), newAlert.getLastUpdatedTimestamp())) {
                        if (oldAlert.isNewMessage()) {
                            oldAlert.setNewMessage(false);
                            LocalFileStorageHelper.saveOrUpdateRecord(oldAlert);
                        }
                        continue;
                    }
                    newAlert.setLocale(localCode);
                    newAlert.setRead(false);
                    newAlert.setNewMessage(true);
                    LocalFileStorageHelper.saveOrUpdateRecord(newAlert);
                }
            } catch (Exception e) {
                logStorageError(e);
            }
        }
    }

    /**
     * Follows the same scheme as updateTravelAlerts, but matches on id plus the parsed Date. A
     * timestamp that fails to parse is stored as the time of the sync.
     */
    public final void updateSystemMaintenance(List<SystemMaintenanceModel> newSystemMaintenanceList) {
        if (newSystemMaintenanceList != null) {
            final String localCode = AppUtils.getLocaleCode();
            final List<DBSystemMaintenance> oldSystemMaintenanceList = loadByLocale(DBSystemMaintenance.class, localCode);
            try {
                for (SystemMaintenanceModel newModel : newSystemMaintenanceList) {
                    final Date lastUpdatedTimestamp = parseDate(newModel.getLastUpdatedTimestamp());
                    final DBSystemMaintenance oldModel = findMaintenanceByIdAndTimestamp(oldSystemMaintenanceList, newModel.getId(), lastUpdatedTimestamp);
                    // No stored notice has this id and timestamp, so a fresh unread, new record is
                    // built from the server model.
                    if (oldModel == null) {
                        final DBSystemMaintenance dbSystemMaintenance = new DBSystemMaintenance();
                        dbSystemMaintenance.setTitle(newModel.getTitle());
                        dbSystemMaintenance.setTimeZone(newModel.getTimeZone());
                        dbSystemMaintenance.setRead(false);
                        dbSystemMaintenance.setNewMessage(true);
                        dbSystemMaintenance.setFormattedLastUpdatedTime(newModel.getFormattedLastUpdatedTime());
                        dbSystemMaintenance.setId(newModel.getId());
                        dbSystemMaintenance.setLastUpdatedTimestamp(lastUpdatedTimestamp);
                        dbSystemMaintenance.setLocale(localCode);
                        dbSystemMaintenance.setMsg(newModel.getMsg());
                        LocalFileStorageHelper.saveOrUpdateRecord(dbSystemMaintenance);
                    } else {
                        // A matched notice that is already not new needs no write, so the save is
                        // skipped.
                        if (!oldModel.isNewMessage()) {
                            continue;
                        }
                        oldModel.setNewMessage(false);
                        LocalFileStorageHelper.saveOrUpdateRecord(oldModel);
                    }
                }
            } catch (Exception e) {
                logStorageError(e);
            }
        }
    }

    /**
     * Deletes each stored alert of the current locale whose id is not among the incoming ids. A
     * null or empty incoming list removes all of them.
     */
    public final void deleteStaleTravelAlerts(List<DrataDexModel> newDrataDexList) {
        final String localCode = AppUtils.getLocaleCode();
        try {
            final List<DrataDexModel> oldAlertList = loadByLocale(DrataDexModel.class, localCode);
            final List<String> newAlertIds = new ArrayList<>();
            if (newDrataDexList != null) {
                for (DrataDexModel newAlert : newDrataDexList) {
                    newAlertIds.add(newAlert.getId());
                }
            }
            for (final DrataDexModel oldAlert : oldAlertList) {
                if (!newAlertIds.contains(oldAlert.getId())) {
                    LocalFileStorageHelper.deleteRecord(oldAlert.getId(), DrataDexModel.class);
                }
            }
        } catch (Exception e) {
            logStorageError(e);
        }
    }

    /**
     * Compares ids only. A notice whose timestamp changed is kept here and is handled by
     * updateSystemMaintenance.
     */
    public final void deleteStaleSystemMaintenance(List<SystemMaintenanceModel> newSystemMaintenanceList) {
        final String localCode = AppUtils.getLocaleCode();
        try {
            final List<DBSystemMaintenance> oldSystemMaintenanceList = loadByLocale(DBSystemMaintenance.class, localCode);
            final List<String> newMaintenanceIds = new ArrayList<>();
            if (newSystemMaintenanceList != null) {
                for (SystemMaintenanceModel newModel : newSystemMaintenanceList) {
                    newMaintenanceIds.add(newModel.getId());
                }
            }
            for (final DBSystemMaintenance oldModel : oldSystemMaintenanceList) {
                if (!newMaintenanceIds.contains(oldModel.getId())) {
                    LocalFileStorageHelper.deleteRecord(oldModel.getId(), DBSystemMaintenance.class);
                }
            }
        } catch (Exception e) {
            logStorageError(e);
        }
    }

    /**
     * Sorts the list in place, newest first.
     */
    public final void sortByTimestamp(List<?> list) {
        list.sort(this::compareByTimestamp);
    }

    /**
     * Compares with the arguments swapped, so later timestamps come first. For example, an item at
     * 10:00 sorts before one at 09:00.
     */
    public final int compareByTimestamp(Object leftHand, Object rightHand) {
        final Date leftTimestamp = getItemTimestamp(leftHand);
        final Date rightTimestamp = getItemTimestamp(rightHand);
        if (leftTimestamp != null && rightTimestamp != null) {
            return rightTimestamp.compareTo(leftTimestamp);
        } else if (leftTimestamp == null && rightTimestamp != null) {
            // Items without a timestamp are placed after items that have one.
            return 1;
        } else if (leftTimestamp != null) {
            // Items with a timestamp are placed before items without one.
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Writes the exception message to the Crashlytics log, or a fixed text when the message is
     * null or empty.
     */
    public final void logStorageError(Exception e) {
        if (TextUtils.isEmpty(e.getMessage())) {
            FirebaseCrashlytics.getInstance().log("Storage error");
        } else {
            FirebaseCrashlytics.getInstance().log(e.getMessage());
        }
    }

    /**
     * Queues updateAllMessages on the shared executor, so it runs after any sync already
     * submitted.
     */
    public void updateAllMessagesAsync(boolean isExpiry) {
        executorService.submit(() -> updateAllMessages(isExpiry));
    }
}
