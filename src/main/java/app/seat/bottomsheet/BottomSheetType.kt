/*
 * Numbers the three bottom sheet kinds and checks whether an integer is one of them.
 */
package app.seat.bottomsheet

/**
 * BottomSheet类型注册中心
 */
object BottomSheetType {
    
    /**
     * 座位偏好设置提醒
     */
    const val SEAT_PREFERENCE = 0
    
    /**
     * 座位选项选择
     */
    const val SEAT_OPTION = 1
    
    /**
     * 座位和行李摘要信息
     */
    const val SEAT_BAGGAGE_SUMMARY = 2
    
    /**
     * 检查类型是否有效
     */
    fun isValidType(type: Int): Boolean {
        // The range covers exactly the three constants above, so 3 or -1 is rejected.
        return type in 0..2
    }
}
