/*
 * Realm object holding a list of DbOdPairModel entries together with an eTag string, plus a helper
 * that copies the list into an ArrayList.
 */
package com.jallenex.mobile.dataModel.database;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;

public class DbOdPairListModel extends RealmObject {
    /**
     * Both constructors set this to 1, so every instance starts with the same key value unless
     * setPrimaryKey changes it.
     */
    private int primaryKey;
    private String eTag;
    private RealmList<DbOdPairModel> odPairList;

    public DbOdPairListModel() {
        this.primaryKey = 1;
    }

    public DbOdPairListModel(String eTag,RealmList<DbOdPairModel> odPairList) {
        this.primaryKey = 1;
        this.eTag = eTag;
        this.odPairList = odPairList;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public RealmList<DbOdPairModel> getOdPairList() {
        return odPairList;
    }

    /**
     * Returns a new ArrayList holding the same element references in list order. An empty list
     * gives an empty ArrayList, and a null odPairList throws NullPointerException.
     */
    public ArrayList<DbOdPairModel> getArrayOdPairList() {
        ArrayList<DbOdPairModel> dbOdPairModelList = new ArrayList<>();
        for (DbOdPairModel dbOdPairModel : odPairList) {
            dbOdPairModelList.add(dbOdPairModel);
        }
        return dbOdPairModelList;
    }

    public void setOdPairList(RealmList<DbOdPairModel> odPairList) {
        this.odPairList = odPairList;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }
}
