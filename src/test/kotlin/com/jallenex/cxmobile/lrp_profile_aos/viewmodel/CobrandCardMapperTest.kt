package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import com.google.gson.Gson
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardResponseDataModel
import org.junit.Assert.assertEquals
import org.junit.Test
import rewards.voucher.CoBrandedCardUiState
import rewards.voucher.CoBrandedCardStrings
import rewards.voucher.PageLoadState

/** Member profile: the co-branded credit card benefits page. */
class CobrandCardMapperTest {

    private val strings = CoBrandedCardStrings(ownershipLabel = "You hold this card")

    private val response = Gson().fromJson("""{"coBrandCardList": [
        {"cardIdentifier": "NO_BENEFITS"},
        {"cardIdentifier": "VISA1", "cardBenefits": {"title": " Jade Visa ", "photoUrl": "https://img/card.png",
          "specialRates": [{"label": "Dining", "value": " HK${'$'}4 = 1 mile "}, {"label": " ", "value": ""}],
          "benefitsHighlight": [{"icon": "lounge", "label": "Lounge access"}, {"icon": "wifi", "label": " "}]}}]}""",
        CobrandCardResponseDataModel::class.java)

    @Test
    fun cardsWithBenefitsAreShownWithTrimmedRatesAndHighlights() {
        val state = CobrandCardMapper.toUiState(response, isLoading = false, isError = false, strings = strings)
        assertEquals(PageLoadState.Content, state.mode)
        val card = state.cards.single()
        assertEquals(listOf("VISA1", "Jade Visa", "You hold this card"), listOf(card.identifier, card.name, card.ownershipLabel))
        assertEquals(listOf("Dining" to "HK$4 = 1 mile"), card.specialRates.map { it.label to it.value })
        assertEquals(listOf("lounge" to "Lounge access"), card.benefitHighlights.map { it.iconKey to it.html })
        // the position counted for tracking is the card's place in the response
        assertEquals(true, card.impression.endsWith("::2"))
    }

    @Test
    fun loadingBeatsErrorAndNoUsableCardGivesTheEmptyPage() {
        assertEquals(CoBrandedCardUiState.newLoading(strings), CobrandCardMapper.toUiState(response, true, true, strings))
        assertEquals(CoBrandedCardUiState.newLoadError(strings), CobrandCardMapper.toUiState(response, false, true, strings))
        assertEquals(PageLoadState.EmptyEligible, CobrandCardMapper.toUiState(null, false, false, strings).mode)
    }
}
