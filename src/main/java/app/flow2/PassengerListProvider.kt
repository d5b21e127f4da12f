/*
 * Builds the list of traveller profiles offered for itinerary sharing, using data cached in shared
 * preferences. The flights getter returns an empty list unless the session is logged in and is a
 * member. Otherwise it reads the cached travel profile and, only when that exists, assembles the
 * member's own entry first, then one entry per travel companion, then one per redemption nominee.
 * The member's entry combines member details, the title from the cached account detail and an
 * optional travel document. Each access rebuilds the list from scratch.
 */
package app.flow2

import state.toTitleCase
import app.login.SessionStore
import app.navigation.ShareItineraryInfo
import app.passenger.ProfileInfoModel
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.utils.SharedPreferenceHelper
import phone.IdentityDocs
import phone.Loyalty
import java.util.Locale

class PassengerListProvider: ShareItineraryInfo {
    /**
     * Both checks read the application context on every access, so the value can change between
     * calls.
     */
    override val isShareEnabled: Boolean get() {
        return SessionStore.isLoggedIn(CXMobileApplication.getAppContext()) &&
                SessionStore.isMember(CXMobileApplication.getAppContext())
    }

    override val flights: List<ProfileInfoModel> get() {

        // Signed-out or non-member sessions get an empty list without any cached profile being
        // read.
        if (!isShareEnabled)
            return emptyList()
        val list = mutableListOf<ProfileInfoModel>()
        // With no cached travel profile the whole block is skipped and the list stays empty, even
        // if nominees are cached.
        SharedPreferenceHelper.getTravelProfile(CXMobileApplication.getAppContext())?.let {
                profileResponseModel ->

            val nomineeResponse = SharedPreferenceHelper.getRedemptionGroupNominees(CXMobileApplication.getAppContext())

            val profile = SharedPreferenceHelper.getMemberAccountDetail(CXMobileApplication.getAppContext())

            // The title comes from the account detail, not from memberDetails, and any null along
            // the chain gives an empty string.
            val title = profile?.profile?.customerRecord?.memberName?.rawTitle.orEmpty()
            // Stays null when memberDetails is null; the document step below can still create an
            // entry from a default ProfileInfoModel.
            var you = profileResponseModel.memberDetails?.let { memberDetail ->
                ProfileInfoModel(
                    title = title,
                    givenName = memberDetail.givenName.orEmpty(),
                    familyName = memberDetail.familyName.orEmpty(),
                    gender = memberDetail.gender.orEmpty(),
                    dateOfBirth = memberDetail.dateOfBirth.orEmpty(),
                    countryCode = memberDetail.mobilePhone?.countryCode.orEmpty(),
                    phoneNumber = memberDetail.mobilePhone?.number.orEmpty(),
                    email = memberDetail.email.orEmpty(),
                    isMember = true,
                    loyalty = Loyalty("",memberDetail.memberID)
                )
            }


            profileResponseModel.travelDocuments?.let { travelDocuments ->
                val document = travelDocuments.firstOrNull {
                    // A document of type "p" in any case, e.g. "P", is preferred; otherwise the
                    // first document is used, and an empty list gives null so nothing is attached.
                    it.travelDocumentType?.lowercase(Locale.ROOT) == "p"
                } ?: travelDocuments.firstOrNull()
                document?.let {
                    val documentNumber = it.travelDocumentNumber.orEmpty()
                    val documentCode = it.travelDocumentType.orEmpty()
                    val expiration = it.expiryDate.orEmpty()
                    val country = it.nationality.orEmpty()

                    // The document is attached only when all four fields are non-empty; one blank
                    // field, such as a missing expiry date, drops the whole document.
                    if (listOf(
                            documentNumber,
                            documentCode,
                            expiration,
                            country
                        ).all { it.isNotEmpty() }
                    ) {
                        // copy keeps every member field and replaces only travelerDocument;
                        // without member details the entry holds just the document on a default
                        // model.
                        you = (you ?: ProfileInfoModel()).copy(
                            travelerDocument =
                            IdentityDocs(
                                documentID = documentNumber,
                                documentType = documentCode,
                                nationality = country,
                                expiryDate = expiration
                            )
                        )
                    }

                }
            }
            // Adding the member first keeps the order member, then companions, then nominees.
            you?.let { list.add(it) }

            profileResponseModel.travelCompanionProfiles?.forEach {
                // A null companion title becomes an empty string; otherwise it is passed through
                // toTitleCase.
                val title = it.title?.let {
                    toTitleCase(it)
                }?: ""
                val givenName = it.givenName
                val familyName = it.familyName
                val gender = it.gender.orEmpty()
                val dateOfBirth = it.dateOfBirth


                // Companion document fields are passed as they are, without the non-empty check
                // applied to the member's own document.
                val identityDocs = IdentityDocs(
                    documentID = it.travelDocumentNumber,
                    documentType = it.travelDocumentType,
                    nationality = it.nationality,
                    expiryDate = it.expiryDate
                )

                val profileInfoModel = ProfileInfoModel(
                    title = title,
                    givenName = givenName,
                    familyName = familyName,
                    gender = gender,
                    dateOfBirth = dateOfBirth,
                    travelerDocument = identityDocs
                )

                list.add(profileInfoModel)
            }
            nomineeResponse?.nomineeRecord?.forEach {
                // A member number of "0" is treated like a missing one, so no Loyalty is attached
                // to that nominee.
                val memberNumber = it.nomineeMemberNumber?.takeIf{it != "0"}
                val title = it.title?.let {
                    toTitleCase(it)
                }?: ""
                val givenName = it.givenName.orEmpty()
                val familyName = it.familyName.orEmpty()

                // Nominee entries set only title, names and loyalty; every other field keeps its
                // ProfileInfoModel default.
                val profileInfoModel = ProfileInfoModel(
                    title = title,
                    givenName = givenName,
                    familyName = familyName,
                    loyalty = memberNumber?.let { Loyalty("",it) }
                )

                list.add(profileInfoModel)
            }

        }
        return list
    }
}
