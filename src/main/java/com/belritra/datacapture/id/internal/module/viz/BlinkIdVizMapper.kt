/*
 * Converts BlinkID scanning and process results into the SDK's native ID capture model. The entry
 * point toCapturedId builds a NativeCapturedId from three parts: a NativeVizResult filled field by
 * field from the VIZ sub-results, the face and cropped document images, and the detected document
 * quad. The BlinkIdProcessResult helpers report completeness, location, the US REAL ID status and
 * live capture issues on their own, so callers can check them before a full result exists. One
 * shared rule decides every text and date field: the ALPHABETS order, with Latin first, picks
 * which reading wins when a field was read in several alphabets or on several sides.
 */
package com.belritra.datacapture.id.internal.module.viz

import android.graphics.Bitmap
import anonymization.AnonymizationMode
import com.microblink.blinkid.core.result.DateResult
import com.microblink.blinkid.core.result.DriverLicenseDetailedInfo
import com.microblink.blinkid.core.result.StringResult
import com.microblink.blinkid.core.result.classinfo.DocumentClassInfo
import com.microblink.blinkid.core.result.viz.VizResult
import com.microblink.blinkid.core.session.BlinkIdProcessResult
import com.microblink.blinkid.core.session.BlinkIdScanningResult
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.module.common.date.NativeDate
import com.belritra.datacapture.core.internal.sdk.extensions.toByteArray
import com.belritra.datacapture.id.data.CapturedSides
import com.belritra.datacapture.id.data.IdAnonymizationMode
import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdSide
import com.belritra.datacapture.id.data.RegionSpecificSubtype
import com.belritra.datacapture.id.data.UsRealIdStatus
import com.belritra.datacapture.id.internal.module.NativeIdCaptureIssue
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeDrivingLicenseDetails
import com.belritra.datacapture.id.internal.module.data.NativeIdImages
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedIdType
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.data.NativeVizResult
import detection.DetectionStatus
import com.microblink.blinkid.core.result.classinfo.Country
import com.microblink.blinkid.core.result.classinfo.Region
import com.microblink.blinkid.core.result.classinfo.Type
import imageanalysis.result.Alphabet
import imageanalysis.result.ImageAnalysisDetectionStatus
import imageanalysis.result.ImageLocation
import imageanalysis.result.ImageQualityStatus
import imageanalysis.result.ImageSide
import imageanalysis.result.ResultCompletenessLevel
import location.DocumentBounds
import location.Point2

/**
 * True once at least one side is scanned, whether the level is SideScanned or the whole document
 * is done (isComplete, DocumentScanned).
 */
internal fun BlinkIdProcessResult.hasCapturedSide(): Boolean {
    return resultCompleteness.completenessLevel == ResultCompletenessLevel.SideScanned ||
        isComplete
}

/**
 * A location is reported only when detection did not fail and a quad is actually present, so a
 * leftover quad from a failed detection is ignored.
 */
internal fun BlinkIdProcessResult.hasLocation(): Boolean {
    return inputImageAnalysisResult.imageQualityStatus != ImageQualityStatus.DetectionFailed &&
        inputImageAnalysisResult.detectedQuad != null
}

/**
 * Builds a VIZ-typed localized-only result whose location stays null when no quad was detected.
 */
internal fun BlinkIdProcessResult.toLocalizedOnlyId(): NativeLocalizedOnlyId {
    return NativeLocalizedOnlyId.create(
        NativeLocalizedIdType.VIZ
    ).apply {
        location = inputImageAnalysisResult.detectedQuad?.toQuadrilateral()
    }
}

internal fun Point2.toPoint(): Point {
    return Point(
        x.toFloat(),
        y.toFloat()
    )
}

/**
 * Keeps the clockwise corner order top-left, top-right, bottom-right, bottom-left, which
 * rectToQuadrilateral also produces.
 */
internal fun DocumentBounds.toQuadrilateral(): Quadrilateral {
    return Quadrilateral(
        topLeft.toPoint(),
        topRight.toPoint(),
        bottomRight.toPoint(),
        bottomLeft.toPoint(),
    )
}

/**
 * Expands an axis-aligned rectangle into four corners, for example x=10, y=20, width=100,
 * height=50 gives (10,20), (110,20), (110,70), (10,70).
 */
internal fun ImageLocation.rectToQuadrilateral(): Quadrilateral {
    return Quadrilateral(
        Point(x.toFloat(), y.toFloat()),
        Point((x + width).toFloat(), y.toFloat()),
        Point((x + width).toFloat(), (y + height).toFloat()),
        Point(x.toFloat(), (y + height).toFloat()),
    )
}

/**
 * Fills every VIZ field from the sub-results, using processResult only for the back-side support
 * flag and the REAL ID status. For name, document number and date fields it also records where on
 * the card each value was read.
 */
internal fun BlinkIdScanningResult.toNativeVizResult(processResult: BlinkIdProcessResult): NativeVizResult {
    val nativeVizResult = NativeVizResult.create()

    // Holds one entry per sub-result that carries a VIZ result, in sub-result order, so within one
    // alphabet an earlier sub-result wins over a later one.
    val listOfVizDocuments = subResults.mapNotNull { it.vizResult }

    // The first member of the pair is the document type and the second is the region-specific
    // subtype; both are null for unmapped types.
    val documentTypeInfo = documentClassInfo.types
    val documentType = documentTypeInfo.first
    nativeVizResult.documentType = documentType
    nativeVizResult.documentSubtype = documentTypeInfo.second
    // The back counts as captured whenever there is more than one sub-result (see isBackCaptured).
    nativeVizResult.capturedSides = if (isBackCaptured) CapturedSides.FRONT_AND_BACK else CapturedSides.FRONT_ONLY
    nativeVizResult.isBackSideCaptureSupported = isBackSideCaptureSupported(processResult)
    // Only the first name, last name, full name, document number and the three dates also get a
    // field location recorded; the other text fields keep just the value.
    listOfVizDocuments.findStringValue(
        VizResult::firstName,
    ).also {
        nativeVizResult.firstName = it?.getValue()
        nativeVizResult.recordFieldLocation("first name", it)
    }

    // German ID cards take the top-level scanning result's last name first and fall back to the
    // VIZ readings; every other document does the reverse.
    listOfVizDocuments.findStringValue(
        fieldExtractor = VizResult::lastName,
        scanningResult = lastName,
        fieldExtractionPolicy = if (documentType == IdCaptureDocumentType.ID_CARD &&
            documentClassInfo.country == Country.Germany
        ) {
            VizResultPreference.PREFER_SCANNING_RESULT
        } else {
            VizResultPreference.PREFER_VIZ_RESULT
        }
    ).also {
        nativeVizResult.lastName = it?.getValue()
        nativeVizResult.recordFieldLocation("last name", it)
    }
    // When no reading is found the full name becomes an empty string rather than null, unlike the
    // other name fields, and no location is recorded.
    listOfVizDocuments.findStringValue(
        VizResult::fullName
    )?.also {
        nativeVizResult.fullName = it.getValue()
        nativeVizResult.recordFieldLocation("full name", it)
    } ?: run {
        nativeVizResult.fullName = ""
    }
    // The additional name information falls back to the top-level scanning result when no VIZ
    // sub-result has a non-blank value.
    nativeVizResult.additionalNameInformation = listOfVizDocuments.findString(
        VizResult::additionalNameInformation,
        additionalNameInformation,
    )

    // These fields are looked up only in the VIZ sub-results, with no scanning-result fallback,
    // and give null when every reading is blank.
    nativeVizResult.sex = listOfVizDocuments.findString(VizResult::sex)
    nativeVizResult.nationality = listOfVizDocuments.findString(VizResult::nationality)
    nativeVizResult.address = listOfVizDocuments.findString(VizResult::address)
    nativeVizResult.additionalAddressInformation = listOfVizDocuments.findString(
        VizResult::additionalAddressInformation
    )

    listOfVizDocuments.findStringValue(
        VizResult::documentNumber,
    ).also {
        nativeVizResult.documentNumber = it?.getValue()
        nativeVizResult.recordFieldLocation("document number", it)
    }

    nativeVizResult.personalIdNumber = listOfVizDocuments.findString(VizResult::personalIdNumber)
    nativeVizResult.documentAdditionalNumber = listOfVizDocuments.findString(
        VizResult::documentAdditionalNumber
    )
    nativeVizResult.placeOfBirth = listOfVizDocuments.findString(VizResult::placeOfBirth)
    nativeVizResult.race = listOfVizDocuments.findString(VizResult::race)
    nativeVizResult.religion = listOfVizDocuments.findString(VizResult::religion)
    nativeVizResult.profession = listOfVizDocuments.findString(VizResult::profession)
    nativeVizResult.maritalStatus = listOfVizDocuments.findString(VizResult::maritalStatus)
    nativeVizResult.residentialStatus = listOfVizDocuments.findString(VizResult::residentialStatus)
    nativeVizResult.employer = listOfVizDocuments.findString(VizResult::employer)
    nativeVizResult.bloodType = listOfVizDocuments.findString(VizResult::bloodType)
    nativeVizResult.sponsor = listOfVizDocuments.findString(VizResult::sponsor)
    nativeVizResult.mothersName = listOfVizDocuments.findString(VizResult::mothersName)
    nativeVizResult.fathersName = listOfVizDocuments.findString(VizResult::fathersName)
    nativeVizResult.vehicleOwner = listOfVizDocuments.findString(VizResult::vehicleOwner)
    nativeVizResult.issuingAuthority = listOfVizDocuments.findString(VizResult::issuingAuthority)

    // The issuing country comes from the document class info, not from any text read on the card.
    nativeVizResult.issuingCountryIso = documentClassInfo.isoAlpha3CountryCode
    // The jurisdiction is null both when no region is set and for Region.None.
    nativeVizResult.issuingJurisdiction = documentClassInfo.region?.displayName()

    listOfVizDocuments.findDate(
        VizResult::dateOfBirth,
    ).also {
        nativeVizResult.dateOfBirth = it?.getValue()
        nativeVizResult.recordFieldLocation("date of birth", it)
    }

    (
        listOfVizDocuments.findExpiryDate(
            driverLicenseDetailedInfo,
        )
        ).also {
            // The expiry date comes from the VIZ date of expiry, or else from the sole vehicle
            // class entry of the driver licence info (see findExpiryDate).
            nativeVizResult.dateOfExpiry = it?.getValue()
            nativeVizResult.recordFieldLocation("date of expiry", it)
        }

    listOfVizDocuments.findDate(
        VizResult::dateOfIssue,
    ).also {
        nativeVizResult.dateOfIssue = it?.getValue()
        nativeVizResult.recordFieldLocation("date of issue", it)
    }

    // The details are assigned only when the class, restrictions or endorsements hold some text;
    // otherwise the field is left as create() set it.
    driverLicenseDetailedInfo?.toDrivingLicenseDetails()?.let {
        nativeVizResult.drivingLicenseDetails = it
    }

    // The REAL ID status is read from the process result's image analysis, not from the scanned
    // VIZ fields.
    nativeVizResult.usRealIdStatus = processResult.toUsRealIdStatus()

    return nativeVizResult
}

/**
 * Returns the first value that is neither null nor blank, or null when every value is missing or
 * blank.
 */
private fun StringResult.firstNonBlank(): String? {
    return getValues().firstOrNull { !it.isNullOrBlank() }
}

/**
 * Only image anonymization is passed down, so the modes that differ only in field anonymization
 * map to the same engine mode.
 */
internal val IdAnonymizationMode.blinkIdMode: AnonymizationMode
    get() {
        return when (this) {
            IdAnonymizationMode.NONE -> AnonymizationMode.None
            IdAnonymizationMode.FIELDS_ONLY -> AnonymizationMode.None
            IdAnonymizationMode.IMAGES_ONLY -> AnonymizationMode.ImageOnly
            IdAnonymizationMode.FIELDS_AND_IMAGES -> AnonymizationMode.ImageOnly
        }
    }

/**
 * True only at DocumentScanned; a single SideScanned side does not count as complete.
 */
internal val BlinkIdProcessResult.isComplete: Boolean
    get() {
        return resultCompleteness.completenessLevel == ResultCompletenessLevel.DocumentScanned
    }

private val BlinkIdProcessResult.isScanningWrongSide: Boolean
    get() {
        return inputImageAnalysisResult.imageQualityStatus == ImageQualityStatus.ScanningWrongSide
    }

/**
 * A wrong-side scan is checked first and overrides any detection status. Otherwise the
 * camera-too-close, edge-proximity and partial-visibility statuses all collapse into
 * DOCUMENT_ONLY_PARTIALLY_VISIBLE. Any other status gives null, meaning no issue.
 */
internal val BlinkIdProcessResult.detectionIssue: NativeIdCaptureIssue?
    get() {
        if (isScanningWrongSide) {
            return NativeIdCaptureIssue.SCANNING_WRONG_SIDE
        }

        return when (inputImageAnalysisResult.documentDetectionStatus) {
            DetectionStatus.CameraTooFar -> NativeIdCaptureIssue.CAMERA_TOO_FAR
            DetectionStatus.CameraTooClose -> NativeIdCaptureIssue.DOCUMENT_ONLY_PARTIALLY_VISIBLE
            DetectionStatus.DocumentTooCloseToCameraEdge -> NativeIdCaptureIssue.DOCUMENT_ONLY_PARTIALLY_VISIBLE
            DetectionStatus.DocumentPartiallyVisible -> NativeIdCaptureIssue.DOCUMENT_ONLY_PARTIALLY_VISIBLE
            else -> null
        }
    }

internal fun Region.displayName(): String? {
    return when (this) {
        Region.None -> null
        Region.AustralianCapitalTerritory -> "Australian Capital Territory"
        Region.NewSouthWales -> "New South Wales"
        Region.NorthernTerritory -> "Northern Territory"
        Region.Queensland -> "Queensland"
        Region.SouthAustralia -> "South Australia"
        Region.Tasmania -> "Tasmania"
        Region.WesternAustralia -> "Western Australia"
        Region.Victoria -> "Victoria"
        Region.Alberta -> "Alberta"
        Region.BritishColumbia -> "British Columbia"
        Region.Manitoba -> "Manitoba"
        Region.NewBrunswick -> "New Brunswick"
        Region.NewfoundlandAndLabrador -> "Newfoundland and Labrador"
        Region.NorthwestTerritories -> "Northwest Territories"
        Region.NovaScotia -> "Nova Scotia"
        Region.Nunavut -> "Nunavut"
        Region.PrinceEdwardIsland -> "Prince Edward Island"
        Region.Quebec -> "Quebec"
        Region.Saskatchewan -> "Saskatchewan"
        Region.AndhraPradesh -> "Andhra Pradesh"
        Region.Gujarat -> "Gujarat"
        Region.Haryana -> "Hary\u0101na"
        Region.Karnataka -> "Karnataka"
        Region.Kerala -> "Kerala"
        Region.MadhyaPradesh -> "Madhya Pradesh"
        Region.Maharashtra -> "Maharashtra"
        Region.Punjab -> "Punjab"
        Region.TamilNadu -> "Tamil Nadu"
        Region.Aguascalientes -> "Aguascalientes"
        Region.BajaCalifornia -> "Baja California"
        Region.BajaCaliforniaSur -> "Baja California Sur"
        Region.Campeche -> "Campeche"
        Region.Chiapas -> "Chiapas"
        Region.Chihuahua -> "Chihuahua"
        Region.CiudadDeMexico -> "Mexico City"
        Region.Coahuila -> "Coahuila"
        Region.Colima -> "Colima"
        Region.Durango -> "Durango"
        Region.Guanajuato -> "Guanajuato"
        Region.Guerrero -> "Guerrero"
        Region.GuerreroAcapulcoDeJuarez -> "Guerrero Acapulco de Ju\u00e1rez"
        Region.GuerreroCocula -> "Cocula, Guerrero"
        Region.GuerreroJuchitan -> "Juchit\u00e1n, Guerrero"
        Region.GuerreroTepecoacuilco -> "Tepecoacuilco de Trujano, Guerrero"
        Region.GuerreroTlacoapa -> "Tlacoapa, Guerrero"
        Region.Hidalgo -> "Hidalgo"
        Region.Jalisco -> "Jalisco"
        Region.Mexico -> "M\u00e9xico"
        Region.Michoacan -> "Michoac\u00e1n"
        Region.Morelos -> "Morelos"
        Region.Nayarit -> "Nayarit"
        Region.NuevoLeon -> "Nuevo Le\u00f3n"
        Region.Oaxaca -> "Oaxaca"
        Region.Puebla -> "Puebla"
        Region.Queretaro -> "Quer\u00e9taro"
        Region.QuintanaRoo -> "Quintana Roo"
        Region.QuintanaRooBenitoJuarez -> "Benito Ju\u00e1rez, Quintana Roo"
        Region.QuintanaRooCozumel -> "Cozumel, Quintana Roo"
        Region.QuintanaRooSolidaridad -> "Solidaridad, Quintana Roo"
        Region.SanLuisPotosi -> "San Luis Potos\u00ed"
        Region.SaoPaolo -> "S\u00e3o Paulo"
        Region.Sinaloa -> "Sinaloa"
        Region.Sonora -> "Sonora"
        Region.Tabasco -> "Tabasco"
        Region.Tamaulipas -> "Tamaulipas"
        Region.Tlaxcala -> "Tlaxcala"
        Region.Veracruz -> "Veracruz"
        Region.Yucatan -> "Yucatan"
        Region.Zacatecas -> "Zacatecas"
        Region.KhyberPakhtunkhwa -> "Khyber Pakhtunkhwa"
        Region.Alabama -> "Alabama"
        Region.Alaska -> "Alaska"
        Region.Arizona -> "Arizona"
        Region.Arkansas -> "Arkansas"
        Region.California -> "California"
        Region.Colorado -> "Colorado"
        Region.Connecticut -> "Connecticut"
        Region.Delaware -> "Delaware"
        Region.DistrictOfColumbia -> "District of Columbia"
        Region.Florida -> "Florida"
        Region.Georgia -> "Georgia"
        Region.Hawaii -> "Hawaii"
        Region.Idaho -> "Idaho"
        Region.Illinois -> "Illinois"
        Region.Indiana -> "Indiana"
        Region.Iowa -> "Iowa"
        Region.Kansas -> "Kansas"
        Region.Kentucky -> "Kentucky"
        Region.Louisiana -> "Louisiana"
        Region.Maine -> "Maine"
        Region.Maryland -> "Maryland"
        Region.Massachusetts -> "Massachusetts"
        Region.Michigan -> "Michigan"
        Region.Minnesota -> "Minnesota"
        Region.Mississippi -> "Mississippi"
        Region.Missouri -> "Missouri"
        Region.Montana -> "Montana"
        Region.Nebraska -> "Nebraska"
        Region.Nevada -> "Nevada"
        Region.NewHampshire -> "New Hampshire"
        Region.NewJersey -> "New Jersey"
        Region.NewMexico -> "New Mexico"
        Region.NewYork -> "New York"
        Region.NewYorkCity -> "New York City"
        Region.NorthCarolina -> "North Carolina"
        Region.NorthDakota -> "North Dakota"
        Region.Ohio -> "Ohio"
        Region.Oklahoma -> "Oklahoma"
        Region.Ontario -> "Ontario"
        Region.Oregon -> "Oregon"
        Region.Pennsylvania -> "Pennsylvania"
        Region.RhodeIsland -> "Rhode Island"
        Region.SouthCarolina -> "South Carolina"
        Region.SouthDakota -> "South Dakota"
        Region.Tennessee -> "Tennessee"
        Region.Texas -> "Texas"
        Region.Utah -> "Utah"
        Region.Vermont -> "Vermont"
        Region.Virginia -> "Virginia"
        Region.Washington -> "Washington"
        Region.WestVirginia -> "West Virginia"
        Region.Wisconsin -> "Wisconsin"
        Region.Wyoming -> "Wyoming"
        Region.Yukon -> "Yukon"
        Region.Alagoas -> "Alagoas"
        Region.Ceara -> "Cear\u00e1"
        Region.DistritoFederal -> "Distrito Federal"
        Region.Goias -> "Goi\u00e1s"
        Region.Maranhao -> "Maranh\u00e3o"
        Region.MatoGrosso -> "Mato Grosso"
        Region.MinasGerais -> "Minas Gerais"
        Region.Para -> "Par\u00e1"
        Region.Parana -> "Paran\u00e1"
        Region.Pernambuco -> "Pernambuco"
        Region.RioDeJaneiro -> "Rio de Janeiro"
        Region.RioGrandeDoSul -> "Rio Grande do Sul"
        Region.SantaCatarina -> "Santa Catarina"
        Region.Sergipe -> "Sergipe"
        Region.Bangsamoro -> "Bangsamoro"
    }
}

/**
 * Gathers every reading of one field across all VIZ sub-results and all alphabets and, when given,
 * the top-level scanning result, then orders the candidates by the chosen policy. It returns the
 * first candidate with non-blank trimmed text, or null when none qualifies. For example, with
 * Latin first, a front side that is blank in Latin and a back side that reads a value in Latin,
 * the back's Latin value wins over the front's reading in any other alphabet.
 */
private fun List<VizResult>.findStringValue(
    fieldExtractor: (VizResult) -> StringResult?,
    scanningResult: StringResult? = null,
    fieldExtractionPolicy: VizResultPreference = VizResultPreference.PREFER_VIZ_RESULT,
): FieldValue<String>? {
    // Sub-results that lack this field are dropped here, so an empty list simply yields no VIZ
    // candidates.
    val fieldResults = mapNotNull(fieldExtractor)
    // all values read in one alphabet come before those of the next alphabet
    val vizValues = ALPHABETS.flatMap { alphabet ->
        fieldResults.map { stringResult ->
            stringResult.toStringField(alphabet)
        }
    }

    // Empty when no scanning result is given, so the policy then reduces to the VIZ candidates
    // alone.
    val scanningResultValues = ALPHABETS.mapNotNull { alphabet ->
        scanningResult?.toStringField(alphabet)
    }

    // The policy only swaps which group comes first; alphabet order is kept within each group.
    val fields = when (fieldExtractionPolicy) {
        VizResultPreference.PREFER_VIZ_RESULT -> vizValues + scanningResultValues
        VizResultPreference.PREFER_SCANNING_RESULT -> scanningResultValues + vizValues
    }

    // Blank values stay in the list up to this point so that the preference order is kept intact.
    return fields.firstOrNull { it.getValue()?.isNotBlank() == true }
}

/**
 * Missing text becomes an empty trimmed string, which findStringValue skips as blank. The bounds
 * are null when no location exists for that alphabet, and any side other than First is reported as
 * BACK.
 */
private fun StringResult.toStringField(alphabetType: Alphabet): FieldValue<String> {
    return FieldValue(
        value = getValue(alphabetType).orEmpty().trim(),
        bounds = getLocation(alphabetType)?.rectToQuadrilateral(),
        side = if (getSide(alphabetType) == ImageSide.First) {
            IdSide.FRONT
        } else {
            IdSide.BACK
        },
    )
}

/**
 * Takes the same path as findStringValue with the default VIZ-first policy but keeps only the
 * text, dropping bounds and side.
 */
private fun List<VizResult>.findString(
    field: (VizResult) -> StringResult?,
    scanningResult: StringResult? = null,
): String? {
    return findStringValue(field, scanningResult)?.getValue()
}

/**
 * Returns the first complete date, taking alphabets in ALPHABETS order and, within one alphabet,
 * sub-results in order. Dates missing a day, month or year are skipped, and there is no blank-text
 * check as there is for strings.
 */
private fun List<VizResult>.findDate(
    field: (VizResult) -> DateResult<StringResult>?,
): FieldValue<NativeDate>? {
    val dateResults = mapNotNull(field)
    // all dates read in one alphabet come before those of the next alphabet
    return ALPHABETS
        .flatMap { alphabet ->
            dateResults.mapNotNull { dateResult ->
                dateResult.parseDateField(alphabet)
            }
        }
        .firstOrNull()
}

/**
 * The vehicle-class fallback is used only when exactly one vehicle class entry exists; with zero
 * or two or more entries the result is null. The fallback date is then parsed in the first
 * alphabet that gives a complete date.
 */
private fun List<VizResult>.findExpiryDate(
    driverLicenseInfo: DriverLicenseDetailedInfo<StringResult>?,
): FieldValue<NativeDate>? {
    // if expiry date is found ok
    findDate(VizResult::dateOfExpiry)?.let {
        return it
    }

    // if we have not found one
    // and we have one vehicle class info only
    // keep it as the expiry date
    return driverLicenseInfo?.vehicleClassesInfo.orEmpty().let { infos ->
        if (infos.size == 1) {
            infos.first().getExpiryDate()
        } else {
            null
        }
    }?.let { blinkIdExpiry ->
        ALPHABETS.firstNotNullOfOrNull { alphabet ->
            blinkIdExpiry.parseDateField(alphabet)
        }
    }
}

/**
 * A date counts as complete only when the day, month and year are all present; the original string
 * is not needed.
 */
private val DateResult<*>.isComplete: Boolean
    get() = day != null && month != null && year != null

/**
 * Returns null for an incomplete date. Bounds and side come from the original string for the
 * requested alphabet and stay null when that string is absent.
 */
private fun DateResult<StringResult>.parseDateField(
    alphabetType: Alphabet,
): FieldValue<NativeDate>? {
    // The non-null assertions below hold because takeIf has already required the day, month and
    // year to be present.
    return takeIf { it.isComplete }
        ?.let {
            FieldValue(
                value = NativeDate.create(it.day!!, it.month!!, it.year!!),
                bounds = originalString?.getLocation(alphabetType)?.rectToQuadrilateral(),
                side = originalString?.let { string ->
                    if (string.getSide(alphabetType) == ImageSide.First) {
                        IdSide.FRONT
                    } else {
                        IdSide.BACK
                    }
                },
            )
        }
}

/**
 * The when covers all three detection statuses, so every case maps to one REAL ID status and none
 * gives null.
 */
private fun BlinkIdProcessResult.toUsRealIdStatus(): UsRealIdStatus {
    return when (inputImageAnalysisResult.realIdDetectionStatus) {
        ImageAnalysisDetectionStatus.NotAvailable -> UsRealIdStatus.NOT_AVAILABLE
        ImageAnalysisDetectionStatus.NotDetected -> UsRealIdStatus.NOT_REAL_ID_COMPLIANT
        ImageAnalysisDetectionStatus.Detected -> UsRealIdStatus.REAL_ID_COMPLIANT
    }
}

/**
 * The location is stored under the given field name only when both bounds and side are known;
 * otherwise nothing is recorded for that field.
 */
private fun NativeVizResult.recordFieldLocation(
    fieldName: String,
    value: FieldValue<*>?,
) {
    if (value?.getBounds() != null && value.getSide() != null) {
        setFieldLocation(
            fieldName,
            value.getBounds(),
            value.getSide(),
        )
    }
}

/**
 * More than one sub-result is treated as a captured back side.
 */
private val BlinkIdScanningResult.isBackCaptured: Boolean
    get() = subResults.size > 1

/**
 * True when the engine stops at a scanned side and awaits another, or when the back has already
 * been captured.
 */
private fun BlinkIdScanningResult.isBackSideCaptureSupported(
    processResult: BlinkIdProcessResult,
): Boolean {
    return processResult.resultCompleteness.completenessLevel == ResultCompletenessLevel.SideScanned ||
        isBackCaptured
}

/**
 * Each image getter returns null when the engine has no image of that kind.
 */
private val BlinkIdScanningResult.faceImage: Bitmap?
    get() = getFaceImage()?.getBitmap()

private val BlinkIdScanningResult.croppedDocumentFrontSide: Bitmap?
    get() = getCroppedDocumentImage(ImageSide.First)?.getBitmap()

private val BlinkIdScanningResult.croppedDocumentBackSide: Bitmap?
    get() = getCroppedDocumentImage(ImageSide.Second)?.getBitmap()

/**
 * Each image is set only when its bitmap exists and converts to bytes; any image that is missing
 * is simply left unset.
 */
private fun BlinkIdScanningResult.toNativeIdImages(): NativeIdImages {
    val nativeImages = NativeIdImages.create()
    faceImage?.toByteArray()?.let {
        nativeImages.face = it
    }
    croppedDocumentFrontSide?.toByteArray()?.let {
        nativeImages.setCroppedDocument(IdSide.FRONT, it)
    }
    croppedDocumentBackSide?.toByteArray()?.let {
        nativeImages.setCroppedDocument(IdSide.BACK, it)
    }

    return nativeImages
}

/**
 * Assembles the final result from the VIZ fields, the images and the detected quad, which may be
 * null.
 */
internal fun BlinkIdScanningResult.toCapturedId(
    processResult: BlinkIdProcessResult,
): NativeCapturedId {
    return NativeCapturedId.create().apply {
        vizResult = toNativeVizResult(processResult)
        images = toNativeIdImages()
        location = processResult.inputImageAnalysisResult.detectedQuad?.toQuadrilateral()
    }
}

/**
 * Uses the first non-blank value of each of the three fields, or an empty string when a field is
 * missing.
 */
private fun DriverLicenseDetailedInfo<StringResult>.toDrivingLicenseDetails(): NativeDrivingLicenseDetails? {
    val vehicleClass = vehicleClass?.firstNonBlank().orEmpty()
    val restrictions = restrictions?.firstNonBlank().orEmpty()
    val endorsements = endorsements?.firstNonBlank().orEmpty()

    // Returns null when all three are empty, so the caller leaves the driving licence details
    // unset.
    return if (vehicleClass.isNotEmpty() || restrictions.isNotEmpty() || endorsements.isNotEmpty()) {
        NativeDrivingLicenseDetails.createWithBlinkIdData(
            vehicleClass,
            restrictions,
            endorsements,
        )
    } else {
        null
    }
}

/**
 * Maps the engine's document type to a document type and, for region-specific documents, a subtype
 * as well; some types also depend on the issuing country.
 */
private val DocumentClassInfo.types: Pair<IdCaptureDocumentType?, RegionSpecificSubtype?>
    get() {

        // Helper function to simplify wrapping the results into the appropriate objects for the return value.
        fun RegionSpecificSubtype?.regionSpecificPair(): Pair<IdCaptureDocumentType?, RegionSpecificSubtype?> {
            // A null subtype gives (null, null), so a country with no matching subtype leaves the
            // document untyped instead of tagging it REGION_SPECIFIC.
            return this?.let { Pair(IdCaptureDocumentType.REGION_SPECIFIC, it) } ?: Pair(null, null)
        }

        // There is no else branch, so every Type entry plus null must be listed here for this to
        // compile.
        return when (type) {
            // An absent or None type leaves both the type and the subtype null.
            Type.None, null -> null to null
            Type.Id,
            Type.VoterId,
            Type.PassportCard,
            Type.ProofOfRegistration,
            Type.NonVoterId,
            Type.ProofOfAgeCard,
            Type.MedicalMarijuanaId -> IdCaptureDocumentType.ID_CARD to null
            Type.Dl,
            Type.DlPublicServicesCard,
            Type.ProfessionalDl,
            Type.DriverCard,
            Type.DrivingPrivilegeCard,
            Type.DriverQualificationCard,
            Type.ProvisionalDl -> IdCaptureDocumentType.DRIVER_LICENSE to null
            Type.Passport,
            Type.AlienPassport,
            Type.ConsularPassport,
            Type.MinorsPassport,
            Type.RefugeePassport -> IdCaptureDocumentType.PASSPORT to null
            Type.ResidencePermit,
            Type.ResidentId,
            Type.TemporaryResidencePermit,
            Type.AlienId,
            Type.SpecialId,
            Type.RegistrationCertificate -> IdCaptureDocumentType.RESIDENCE_PERMIT to null
            Type.Visa,
            Type.ImmigrantVisa -> IdCaptureDocumentType.VISA_ICAO to null
            Type.HealthInsuranceCard,
            Type.InterimHealthInsuranceCard,
            Type.ReciprocalHealthInsuranceCard -> IdCaptureDocumentType.HEALTH_INSURANCE_CARD to null
            Type.AddressCard -> RegionSpecificSubtype.HUNGARY_ADDRESS_CARD.regionSpecificPair()
            Type.AfghanCitizenCard -> RegionSpecificSubtype.PAKISTAN_AFGHAN_CITIZEN_CARD.regionSpecificPair()
            Type.AsicCard -> RegionSpecificSubtype.AUSTRALIA_ASIC_CARD.regionSpecificPair()
            Type.AsylumRequest -> RegionSpecificSubtype.UK_ASYLUM_REQUEST.regionSpecificPair()
            Type.BorderCrossingCard -> RegionSpecificSubtype.US_BORDER_CROSSING_CARD.regionSpecificPair()
            Type.CitizenshipCertificate -> RegionSpecificSubtype.CANADA_CITIZENSHIP_CERTIFICATE.regionSpecificPair()
            // For country-dependent types, any country not listed gives a null subtype and so the
            // pair (null, null).
            Type.ConsularId -> when (country) {
                Country.Pakistan -> RegionSpecificSubtype.PAKISTAN_CONSULAR_ID
                Country.Guatemala -> RegionSpecificSubtype.GUATEMALA_CONSULAR_ID
                Country.Mexico -> RegionSpecificSubtype.MEXICO_CONSULAR_ID
                else -> null
            }.regionSpecificPair()
            Type.ConsularVoterId -> RegionSpecificSubtype.MEXICO_CONSULAR_VOTER_ID.regionSpecificPair()
            Type.Eid -> RegionSpecificSubtype.GERMANY_EID.regionSpecificPair()
            Type.EmploymentPass -> RegionSpecificSubtype.SINGAPORE_EMPLOYMENT_PASS.regionSpecificPair()
            Type.FinCard -> RegionSpecificSubtype.SINGAPORE_FIN_CARD.regionSpecificPair()
            Type.GlobalEntryCard -> RegionSpecificSubtype.US_GLOBAL_ENTRY_CARD.regionSpecificPair()
            Type.GreenCard -> RegionSpecificSubtype.US_GREEN_CARD.regionSpecificPair()
            Type.MilitaryId -> RegionSpecificSubtype.US_COMMON_ACCESS_CARD.regionSpecificPair()
            Type.MinorsId -> when (country) {
                Country.Belgium -> RegionSpecificSubtype.BELGIUM_MINORS_ID
                Country.Colombia -> RegionSpecificSubtype.COLOMBIA_MINORS_ID
                Country.Peru -> RegionSpecificSubtype.PERU_MINORS_ID
                Country.Bolivia -> RegionSpecificSubtype.BOLIVIA_MINORS_ID
                else -> null
            }.regionSpecificPair()
            Type.MinorsPublicServicesCard -> RegionSpecificSubtype.CANADA_MINORS_PUBLIC_SERVICES_CARD.regionSpecificPair()
            Type.MultipurposeId -> RegionSpecificSubtype.PHILIPPINES_MULTIPURPOSE_ID.regionSpecificPair()
            Type.MyKas -> RegionSpecificSubtype.MALAYSIA_MYKAS.regionSpecificPair()
            Type.MyKad -> RegionSpecificSubtype.MALAYSIA_MYKAD.regionSpecificPair()
            Type.MyKid -> RegionSpecificSubtype.MALAYSIA_MYKID.regionSpecificPair()
            Type.MyPr -> RegionSpecificSubtype.MALAYSIA_MYPR.regionSpecificPair()
            Type.MyPolis -> RegionSpecificSubtype.MALAYSIA_MYPOLIS.regionSpecificPair()
            Type.MyTentera -> RegionSpecificSubtype.MALAYSIA_MYTENTERA.regionSpecificPair()
            Type.NbiClearance -> RegionSpecificSubtype.PHILIPPINES_NBI_CLEARANCE.regionSpecificPair()
            Type.NexusCard -> RegionSpecificSubtype.US_NEXUS_CARD.regionSpecificPair()
            Type.PanCard -> RegionSpecificSubtype.INDIA_PAN_CARD.regionSpecificPair()
            Type.PostalId -> RegionSpecificSubtype.PHILIPPINES_POSTAL_ID.regionSpecificPair()
            Type.ProfessionalId -> RegionSpecificSubtype.MEXICO_PROFESSIONAL_ID.regionSpecificPair()
            Type.PublicServicesCard -> when (country) {
                Country.Ireland -> RegionSpecificSubtype.IRELAND_PUBLIC_SERVICES_CARD
                Country.Canada -> RegionSpecificSubtype.CANADA_MINORS_PUBLIC_SERVICES_CARD
                else -> null
            }.regionSpecificPair()
            Type.RefugeeId -> RegionSpecificSubtype.MALAYSIA_REFUGEE_ID.regionSpecificPair()
            Type.SisId -> RegionSpecificSubtype.SWEDEN_SIS_ID.regionSpecificPair()
            Type.SocialSecurityCard -> when (country) {
                Country.Canada -> RegionSpecificSubtype.CANADA_SOCIAL_SECURITY_CARD
                Country.Philippines -> RegionSpecificSubtype.PHILIPPINES_SOCIAL_SECURITY_CARD
                Country.Sweden -> RegionSpecificSubtype.SWEDEN_SOCIAL_SECURITY_CARD
                Country.Usa -> RegionSpecificSubtype.US_SOCIAL_SECURITY_CARD
                else -> null
            }.regionSpecificPair()
            Type.SPass -> RegionSpecificSubtype.SINGAPORE_S_PASS.regionSpecificPair()
            Type.TaxId -> when (country) {
                Country.Mexico -> RegionSpecificSubtype.MEXICO_TAX_ID
                Country.Philippines -> RegionSpecificSubtype.PHILIPPINES_TAX_ID
                else -> null
            }.regionSpecificPair()
            Type.TemporaryProtectionPermit -> RegionSpecificSubtype.COLOMBIA_TEMPORARY_PROTECTION_PERMIT.regionSpecificPair()
            Type.TribalId -> RegionSpecificSubtype.CANADA_TRIBAL_ID.regionSpecificPair()
            Type.TwicCard -> RegionSpecificSubtype.US_TWIC_CARD.regionSpecificPair()
            Type.UniformedServicesId -> RegionSpecificSubtype.US_UNIFORMED_SERVICES_ID.regionSpecificPair()
            Type.VehicleRegistration -> RegionSpecificSubtype.UAE_VEHICLE_REGISTRATION_CARD.regionSpecificPair()
            Type.VeteranId -> RegionSpecificSubtype.US_VETERAN_ID.regionSpecificPair()
            Type.WeaponPermit -> when (country) {
                Country.Canada -> RegionSpecificSubtype.CANADA_WEAPON_PERMIT
                Country.Usa -> RegionSpecificSubtype.US_WEAPON_PERMIT
                else -> null
            }.regionSpecificPair()
            Type.WorkPermit -> when (country) {
                Country.Philippines -> RegionSpecificSubtype.PHILIPPINES_WORK_PERMIT
                Country.Usa -> RegionSpecificSubtype.US_WORK_PERMIT
                Country.Singapore -> RegionSpecificSubtype.SINGAPORE_WORK_PERMIT
                else -> null
            }.regionSpecificPair()
            Type.IKad -> RegionSpecificSubtype.MALAYSIA_IKAD.regionSpecificPair()
            Type.EsaadCard -> RegionSpecificSubtype.UAE_ESAAD_CARD.regionSpecificPair()
            // These types are recognised by the engine but get no document type or subtype.
            Type.ExitEntryPermit -> null to null
            Type.MainlandTravelPermitTaiwan -> null to null
            Type.BidoonCard -> null to null
            Type.Pass -> null to null
            Type.MyNumberCard -> null to null
        }
    }

// ensuring Latin alphabets are checked before others
private val ALPHABETS = Alphabet.entries.sortedByDescending { it == Alphabet.Latin }
