package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Base of the membership form screens' view models: the screen title, and the rules an email
 * address is checked against (each a regex the whole input must match).
 */
open class BaseLrpViewModel(application: Application) : AndroidViewModel(application) {

    val title = MutableLiveData<String>()

    enum class ValidationError {
        NO_ERROR,
        CUSTOM_RULE
    }

    enum class Rule(val rule: String) {
        FIFTY_CHARACTER_RULE(FamilyNameEmailViewModel.EMAIL_ADDRESS_LENGTH_LIMIT_RULE),
        SPECIAL_CHARACTERS_RULE(FamilyNameEmailViewModel.EMAIL_ADDRESS_SPECIAL_CHARACTERS_RULE),
        NOT_CONTAIN_AT_SYMBOL_RULE(FamilyNameEmailViewModel.EMAIL_ADDRESS_NOT_CONTAIN_AT_SYMBOL_RULE),
        TWO_CHARACTERS_AFTER_DOC_SYMBOL_RULE(FamilyNameEmailViewModel.EMAIL_ADDRESS_TWO_CHARACTERS_AFTER_DOC_SYMBOL_RULE),
        NOT_CONTAIN_CHARACTERS_BETWEEN_AT_DOC_RULE(FamilyNameEmailViewModel.EMAIL_ADDRESS_NOT_CONTAIN_CHARACTERS_BETWEEN_AT_DOC_RULE),
        SHOULD_NOT_CONTAIN_CONSECUTIVE_DOC_AT_RULE(FamilyNameEmailViewModel.EMAIL_ADDRESS_SHOULD_NOT_CONTAIN_CONSECUTIVE_DOC_AT_RULE),
        SHOULD_CONTAIN_CHARACTERS_BEFORE_AFTER_AT_RULE(FamilyNameEmailViewModel.EMAIL_ADDRESS_SHOULD_CONTAIN_CHARACTERS_BEFORE_AFTER_AT_RULE)
    }
}
