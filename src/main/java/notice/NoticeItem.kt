package notice

/**
 * One notice shown in the home screen's notice list; HomeScreenRevampFragment only reads the list
 * from Compose state and hands it on, so no member is read from an item.
 */
class NoticeItem
