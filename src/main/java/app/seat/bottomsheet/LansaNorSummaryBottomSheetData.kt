package app.seat.bottomsheet

import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent.SeatAndExtrasContentState

/**
 * LansaNorSummary类型的数据载体 - 用于展示座位和行李摘要信息
 */
data class LansaNorSummaryBottomSheetData(
    val seatAndExtrasContentState: SeatAndExtrasContentState,
    val isExtraBaggage: Boolean,
    val bottomSheetTitle: String,
    val uniqueId: Long = System.currentTimeMillis() // 用于状态管理，确保不同实例的唯一性
) : BottomSheetData
