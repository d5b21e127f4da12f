package com.jallenex.mobile.olss.mmb.contactInfo.viewModels

/**
 * The contact source a passenger picks on the contact-info screen: the member profile's details
 * or newly entered ones. The screen keeps the chosen type's string in ContactInfoViewModel.contactType.
 */
class ContactTypeViewModel {

    enum class ContactType(private val type: String) {
        CONTACT_TYPE_PROFILE("profile"),
        CONTACT_TYPE_NEW("new");

        fun getType(): String = type
    }
}
