package com.jallenex.mobile.dataModel.database;

import io.realm.RealmObject;

/**
 * Realm-stored entry of the origin–destination pair list (see DbOdPairListModel). No caller reads
 * its parts yet, so it holds none.
 */
public class DbOdPairModel extends RealmObject {
    public DbOdPairModel() {
    }
}
