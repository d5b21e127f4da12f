/*
 * Drives a baggage piece counter. loadBaggageAllowance reads the checked-in allowance from
 * SingleTokenHelper, then sets the display strings, the starting count and the upper limit. After
 * that, incrementBaggageNum and decrementBaggageNum step the count, kept as a string, between 1
 * and that limit, and switch the plus and minus enable flags as they go. Both stepping methods
 * ignore taps while either CTA loading flag is true.
 */
package com.jallenex.mobile.olss.olci.exbd.viewModel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.olss.utils.SingleTokenHelper

class BaggageQuantityViewModel(application: Application) : AndroidViewModel(application) {
    private val defaultBaggageNumZero = "0"
    private val defaultBaggageNumOne = "1"
    /**
     * Upper bound for the counter. It stays 0 when the allowance has no total, and then no
     * increment branch can match.
     */
    private var pieceTotalLimitNum = 0

    val showCtaLoading = MutableLiveData(false)
    val ctaLoadingDisable = MutableLiveData(false)
    val showNoBaggageCtaLoading = MutableLiveData(false)
    val noBaggageCtaDisable = MutableLiveData(false)

    val curBaggageNum = MutableLiveData(defaultBaggageNumZero)
    val title = MutableLiveData("")
    val content = MutableLiveData("")
    val baggageAllowance = MutableLiveData("")
    val baggagePiece = MutableLiveData("")
    val baggageEachPieceLimit = MutableLiveData("")
    val pieceMinusEnable = MutableLiveData(false)
    val piecePlusEnable = MutableLiveData(false)

    /**
     * Example: a total of 3 sets the count to "1", enables plus, leaves minus disabled and stores
     * 3 as the limit. A total of 1 sets "1" with both buttons off.
     */
    fun loadBaggageAllowance() {
        val baggageAllowance = SingleTokenHelper.baggageAllowance
        val detail = baggageAllowance?.baggageAllowanceDetail
        baggagePiece.value = detail?.checkInBaggage?.displayTotalBaggage
        baggageEachPieceLimit.value = detail?.checkInBaggage?.displayTotalBaggageLimit
        // The amount is truncated to Int. A null anywhere in this chain leaves the count, the
        // flags and the limit unchanged.
        detail?.checkInBaggage?.total?.amount?.toInt()?.let {
            if (it > 0) {
                curBaggageNum.value = defaultBaggageNumOne
            }
            if (it > 1) {
                piecePlusEnable.value = true
            }
            pieceTotalLimitNum = it
        }
    }

    fun decrementBaggageNum(view: View) {
        if (showCtaLoading.value == true || showNoBaggageCtaLoading.value == true) return
        curBaggageNum.value?.toInt()?.let { currentNum ->
            val nextNum = currentNum - 1
            // From 3 with limit 3, a tap gives 2 and enables plus. The next tap gives 1, disables
            // minus and re-enables plus. From 1, nextNum 0 matches no branch, so the count never
            // drops below 1 here.
            when {
                nextNum > 1 -> {
                    curBaggageNum.value = nextNum.toString()
                    piecePlusEnable.value = true
                }
                nextNum == 1 -> {
                    curBaggageNum.value = nextNum.toString()
                    pieceMinusEnable.value = false
                    if (pieceTotalLimitNum > 1) {
                        piecePlusEnable.value = true
                    }
                }
            }
        }
    }

    fun incrementBaggageNum(view: View) {
        if (showCtaLoading.value == true || showNoBaggageCtaLoading.value == true) return
        curBaggageNum.value?.toInt()?.let { currentNum ->
            val nextNum = currentNum + 1
            // From 1 with limit 3, nextNum 2 is below the limit, so the count becomes 2 and minus
            // is enabled. The next tap reaches 3 and disables plus. currentNum < nextNum fails
            // only when adding 1 wraps past Int.MAX_VALUE.
            when {
                (currentNum < nextNum) && (nextNum < pieceTotalLimitNum) -> {
                    curBaggageNum.value = nextNum.toString()
                    pieceMinusEnable.value = true
                }
                nextNum == pieceTotalLimitNum -> {
                    curBaggageNum.value = nextNum.toString()
                    piecePlusEnable.value = false
                    if (nextNum > 1) {
                        pieceMinusEnable.value = true
                    }
                }
            }
        }
    }
}
