package com.zenlabex.sbd.Camera.OCR;

import com.zenlabex.sbd.Domain.TDType;

/**
 * Receives the fields extracted from a recognized MRZ.
 */
public interface MrzListener {
    /**
     * Invoked when OCR process is completed and some document values are extracted
     *
     * @param fullString           Raw document string
     * @param surname              Parsed document surname value
     * @param givenName         Parsed document given name value
     * @param documentNumber Parsed document number value
     * @param isOldHksarPassport   is Old HKSAR Passport
     */
    void onMrzResult(
            String fullString,
            String surname,
            String givenName,
            String documentNumber,
            Boolean isOldHksarPassport,
            TDType tdType,
            String dateOfBirth
    );
}
