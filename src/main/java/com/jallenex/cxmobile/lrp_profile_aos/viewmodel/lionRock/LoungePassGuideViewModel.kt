/*
 * Fills the header, terms and instruction-list state of a lounge pass guide screen from localized
 * strings, chosen by pass type and, in one path, cabin class. initPass stores the pass type,
 * landing key and class, then calls one of two loaders according to the exact landing string. Each
 * loader reads the stored passType (and loadLoungePassGuide also reads classType) and writes the
 * observable fields and selectors. A field that a branch does not write keeps its earlier value.
 * Callers must go through initPass first, because the loaders only read state that it sets.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import androidx.lifecycle.MutableLiveData
import localization.LocalizedStrings
import app.travel.model.SelectorModel

class LoungePassGuideViewModel {
    val termAndConHeader = MutableLiveData("")
    val termAndConContent = MutableLiveData("")
    val passGuideHeader = MutableLiveData("")
    /**
     * The pass guide section is shown for NONSHAREABLE and SHAREABLE and hidden for SHARED, while
     * the terms section is shown for all three types.
     */
    val isSessionPassGuideShow = MutableLiveData(false)
    val isSessionTermAndCon = MutableLiveData(false)

    /**
     * These are read only synchronously through .value inside the loaders, and nothing outside
     * this class can observe them.
     */
    private val passType = MutableLiveData<PassType>()
    private val classType = MutableLiveData<CabinClass>()

    /**
     * Only the two exact strings compared in initPass lead to any loading.
     */
    private var landing = ""

    /**
     * Set only by a matching loader branch, so reading it before one has run throws
     * UninitializedPropertyAccessException. SHARED sets it to an empty list.
     */
    lateinit var selectors: List<SelectorModel>

    /**
     * The nonshareable texts and both instruction lists use newLoungePass keys, while the
     * shareable and shared terms use newLoungePassBusinessPlus keys. Cabin class is ignored here,
     * and a null passType falls to else and changes nothing.
     */
    fun loadBusinessPlusGuide() {
        when (passType.value) {
            PassType.NONSHAREABLE -> {
                passGuideHeader.value =
                    LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.instructions.nonSharable.header")
                termAndConHeader.value =
                    LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.terms.nonSharable.header")
                termAndConContent.value =
                    LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.terms.nonSharable.content")
                selectors =
                    LocalizedStrings.getEntries("newLoungePass.nonSharableInstructions.selector")
                isSessionPassGuideShow.value = true
                isSessionTermAndCon.value = true
            }

            PassType.SHAREABLE -> {
                passGuideHeader.value =
                    LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.instructions.sharable.header")
                termAndConHeader.value =
                    LocalizedStrings.getLocalizedString("newLoungePassBusinessPlus.loungePassPage.terms.sharable.header")
                termAndConContent.value =
                    LocalizedStrings.getLocalizedString("newLoungePassBusinessPlus.loungePassPage.terms.sharable.content")
                selectors =
                    LocalizedStrings.getEntries("newLoungePass.sharableInstructions.selector")
                isSessionPassGuideShow.value = true
                isSessionTermAndCon.value = true
            }

            // passGuideHeader is not written here, so it keeps its previous value, which is "" on
            // a first load.
            PassType.SHARED -> {
                termAndConHeader.value =
                    LocalizedStrings.getLocalizedString("newLoungePassBusinessPlus.loungePassPage.terms.shared.header")
                termAndConContent.value =
                    LocalizedStrings.getLocalizedString("newLoungePassBusinessPlus.loungePassPage.terms.shared.content")
                selectors = ArrayList()
                isSessionPassGuideShow.value = false
                isSessionTermAndCon.value = true
            }

            else -> {
                // skip
            }
        }
    }

    /**
     * Same as the business-plus loader except that SHAREABLE also branches on classType and all
     * keys come from the newLoungePass set.
     */
    fun loadLoungePassGuide() {
        when (passType.value) {
            PassType.NONSHAREABLE -> {
                passGuideHeader.value =
                    LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.instructions.nonSharable.header")
                termAndConHeader.value =
                    LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.terms.nonSharable.header")
                termAndConContent.value =
                    LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.terms.nonSharable.content")
                selectors =
                    LocalizedStrings.getEntries("newLoungePass.nonSharableInstructions.selector")
                isSessionPassGuideShow.value = true
                isSessionTermAndCon.value = true
            }

            PassType.SHAREABLE -> {
                // Only FCL takes the class-specific keys; JCL and a null classType both go to
                // else.
                when (classType.value) {
                    CabinClass.FCL -> {
                        passGuideHeader.value =
                            LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.instructions.first.header")
                        termAndConHeader.value =
                            LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.terms.first.header")
                        termAndConContent.value =
                            LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.terms.first.content")
                        selectors =
                            LocalizedStrings.getEntries("newLoungePass.sharableInstructionsfirst.selector")
                    }
                    else -> {
                        passGuideHeader.value =
                            LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.instructions.sharable.header")
                        termAndConHeader.value =
                            LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.terms.sharable.header")
                        termAndConContent.value =
                            LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.terms.sharable.content")
                        selectors =
                            LocalizedStrings.getEntries("newLoungePass.sharableInstructions.selector")
                    }
                }

                // Set after the inner when, so both cabin branches show both sections.
                isSessionPassGuideShow.value = true
                isSessionTermAndCon.value = true
            }

            PassType.SHARED -> {
                termAndConHeader.value =
                    LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.terms.shared.header")
                termAndConContent.value =
                    LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.terms.shared.content")
                selectors = ArrayList()
                isSessionPassGuideShow.value = false
                isSessionTermAndCon.value = true
            }

            else -> {
                // skip
            }
        }
    }

    /**
     * Class matching is exact and case-sensitive: "FCL" gives FCL, while "fcl", "XYZ" or null fall
     * back to JCL. Setting LiveData.value throws off the main thread, so this must be called
     * there.
     */
    fun initPass(passType: PassType, landing: String, classType: String?) {
        this.passType.value = passType
        this.landing = landing
        this.classType.value = CabinClass.values().firstOrNull { it.name == classType } ?: CabinClass.JCL

        // Any other landing leaves every display field at its default and selectors uninitialised.
        if (this.landing == "louge_pass_landing_lion_rock_pass") {
            loadLoungePassGuide()
        } else if (this.landing == "louge_pass_landing_business_plus_pass") {
            loadBusinessPlusGuide()
        }
    }

    enum class PassType {
        NONSHAREABLE, SHAREABLE, SHARED
    }

    /**
     * initPass matches these names against the incoming class string.
     */
    enum class CabinClass {
        FCL, JCL
    }
}
