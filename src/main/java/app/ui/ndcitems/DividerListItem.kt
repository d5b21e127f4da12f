package app.ui.ndcitems

/**
 * <p>
 * list视图的Item需要实现次接口
 * </p>
 */
interface DividerListItem {
    /**
     * @return 该Item的布局文件
     */
    fun getLayoutID(): Int

    /**
     * Called with the item's list index; implementations keep it for later use.
     */
    fun setItemPosition(itemPosition: Int)
}
