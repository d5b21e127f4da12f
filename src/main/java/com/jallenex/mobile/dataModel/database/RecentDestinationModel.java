package com.jallenex.mobile.dataModel.database;

/**
 * One entry of the recent-destination list (see RecentDestinationListModel). No caller reads its
 * parts yet, so it holds none.
 */
public class RecentDestinationModel {
}
