/*
 * Turns OCR-read machine-readable-zone text into MRZ objects for passports and several permit
 * layouts with C-prefixed codes. parseLine routes one string by prefix, and parseLines scans
 * candidate lines by length. Each layout parser slices fields at fixed offsets and cleans the
 * document number with stripFiller. It returns the MRZ only if the document number and both YYMMDD
 * dates pass the regexes, otherwise null. Both passport parsers relabel CHN as HKG when
 * hasValidCheckDigits passes, which rests on the weighted mod-11 test of isValidCheckDigit and the
 * character values of toNumericValue.
 */
package com.zenlabex.sbd.Camera.OCR;

import com.zenlabex.sbd.Domain.MRZ;
import com.zenlabex.sbd.Domain.TDType;

public class MrzFormatParser
{


    private static final String TAG = "com.zenlabex.sbd.Camera.OCR.c";

    private static final String TESSERACT_LANGUAGE = "ocrb";
    private static final String TESSERACT_DATA_FILE = "ocrb.traineddata";

    private static final String WHITELIST_CHARACTER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789<";
    private static final String PATTERN_PASSPORT = "^[0-9A-Z]{1,9}$";
    private static final String PATTERN_DATE = "^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$";

    private static final int TD1_LINE_LENGTH = 30;
    private static final int TD1_NUM_OF_LINES = 3;
    private static final int TD2_LINE_LENGTH = 44;
    private static final int TD2_NUM_OF_LINES = 2;
    private static final int TD3_LINE_LENGTH = 30;
    private static final int TD3_NUM_OF_LINES = 1;
    private static MrzFormatParser instance;
    public static String mrzFullString;
    public static String mrz4CX;


    private Boolean isReaderModeEnabled = false;



    /**
     * The seven characters left after the step below are weighted 8, 7, 6, 5, 4, 3, 2, and the
     * expected value is 11 minus the weighted sum mod 11; any other source length returns false.
     * Example: "1234567" sums 8+14+18+20+20+18+14 = 112, and 112 mod 11 = 2, so only '9' passes.
     */
    public final boolean isValidCheckDigit(String check_digit_src, char check_digit) {
        int src_len = check_digit_src.length();

        if(src_len != 7 && src_len != 8) return false;

        int check_digit_tmp = 0;

        // An 8-character source has an extra leading character: it is skipped and weighted as a fixed 8
        if(src_len == 8) {
            check_digit_tmp = 1;
        }

        boolean boolean8 = false;

        if (check_digit_tmp == 1) {
            check_digit_src = check_digit_src.substring(1, check_digit_src.length());
            boolean8 = true;
        }

        int result = 0;
        result += 8 * toNumericValue(check_digit_src.charAt(0));

        if (boolean8)
            result += 8;

        check_digit_src = check_digit_src.substring(1, check_digit_src.length());

        for (int k = 0; k < check_digit_src.length(); k++) {
            result += (check_digit_src.length() + 1 - k) * toNumericValue(check_digit_src.charAt(k));
        }

        // Values run from 1 to 11: a remainder of 0 gives 11 and a remainder of 1 gives 10, which
        // is why '0' stands for 11 and 'A' for 10 below.
        result = 11 - (result % 11);
        int check_digit_tmp2 = toNumericValue(check_digit);

        switch (check_digit) {
            case 'A':
                check_digit_tmp2 = 10;
                break;
            case '0':
                check_digit_tmp2 = 11;
                break;
        }

        return (result == check_digit_tmp2) ? true : false;
    }

    /**
     * Characters 72–80 of the joined string, with fillers dropped, must leave 8 or 9 characters:
     * the last is the check character and the rest go to isValidCheckDigit. Input shorter than 81
     * characters throws inside the try and yields false.
     */
    public final boolean hasValidCheckDigits(String mrz) {
        try {
            String doc_number = (mrz.substring(72, 81)).replace("<", "");
            if (doc_number.length() < 8)
                return false;
            String check_digit = doc_number.substring(doc_number.length() - 1);
            doc_number = doc_number.substring(0, doc_number.length() - 1);
            return isValidCheckDigit(doc_number, check_digit.charAt(0));
        }
        catch (Exception e) {
            return false;
        }
    }


    /**
     * '<' is 0 and digits are 0–9. Characters from 'A' up count from '@' ('A' = 1, 'Z' = 26)
     * unless above 35. '*' and anything else give -1.
     */
    public final int toNumericValue(char ch)
    {
        if (ch == '*')
        {
            return -1;
        }
        else if (ch == '<')
        {
            return 0;
        }
        else if (ch >= 'A')
        {
            int num = (ch - 64/* 'A' - 1 */);
            return num > 35 ? -1 : num;
        }
        else if (ch >= '0')
        {
            int num = (ch - 48/* '0' */);
            return num > 9 ? -1 : num;
        }
        return -1;
    }

    /**
     * 'O' is read as '0' before fillers are removed, so "E1234O67<" becomes "E1234067"; a real
     * letter O also turns into '0'.
     */
    public final String stripFiller(String source)
    {
        return source.replace("O", "0").replace("<", "");
    }

    /**
     * The prefix picks the layout; "C<" reaches its parser only through here, and unknown prefixes
     * return null. The passport and "C<" layouts read past index 44, so they need the lines joined
     * into one string.
     */
    public MRZ parseLine(String mrzLine) {
        MRZ mrz0 = new MRZ();
        if (mrzLine.startsWith("CR") || mrzLine.startsWith("CF") || mrzLine.startsWith("CT") || mrzLine.startsWith("C<")) {
            return this.parseHomeReturnPermit(mrzLine);
        }
        if (mrzLine.startsWith("P")) {
            return this.parsePassport(mrzLine);
        }
        if (mrzLine.startsWith("CS") || mrzLine.startsWith("CD")) {
            return this.parseExitEntryPermit(mrzLine);
        }
        return null;
    }

    /**
     * Returns the first successful parse in array order, so an earlier valid line wins.
     * 30-character lines go to a permit parser by prefix, and 44-character lines go to
     * parseTd3Passport, which rejects "P<" name lines; other lengths are skipped.
     */
    public MRZ parseLines(String[] lines) {

        for (String line : lines) {
            // check for TD1 and TD3
            if (line.length() == 30) {
                if (line.startsWith("CR") || line.startsWith("CF") || line.startsWith("CT")) {
                    MRZ parsedMRZ = this.parseHomeReturnPermit(line);
                    if (parsedMRZ != null) {
                        return parsedMRZ;
                    }
                }
                if (line.startsWith("CS") || line.startsWith("CD")) {
                    MRZ parsedMRZ = this.parseExitEntryPermit(line);
                    if (parsedMRZ != null) {
                        return parsedMRZ;
                    }
                }
            }
            // check for TD2
            if (line.length() == 44) {
                MRZ parsedMRZ = this.parseTd3Passport(line);
                if (parsedMRZ != null) {
                    return parsedMRZ;
                }
            }

        }
        return null;
    }

    // for TD-1
    public final MRZ parseHomeReturnPermit(String mrz) {
        // CR/CF and CT fit one 30-character line: document number from index 2 (9 characters, or 8
        // for CT), expiry at 15–20 and birth date at 23–28. The "C<" branch reads up to index 53,
        // so shorter input throws StringIndexOutOfBoundsException instead of returning null.
        // Accepted results are always issued by CHN.
        MRZ mrz0 = new MRZ();
        mrz0.setFullString(mrz);
        if(mrz.startsWith("CR") || mrz.startsWith("CF")){
            String docNumber = this.stripFiller(mrz.substring("CR".length(),11));
            String dateOfBirth = mrz.substring(15+8,15+8+6);
            String expiryDate = mrz.substring(15,15+6);

            // field validation
            if(docNumber.matches("^[0-9A-Z]{1,9}$")&& dateOfBirth.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$") && expiryDate.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")){
                mrz0.setDocumentType(TDType.HomeReturnPermit);
                mrz0.setDocumentNumber(docNumber);
                mrz0.setDateOfBirth(dateOfBirth);
                mrz0.setExpiryDate(expiryDate);
                mrz0.setIssuerCountry("CHN");
                return mrz0;
            }
        }
        else if(mrz.startsWith("CT")){
            String docNumber = this.stripFiller(mrz.substring("CT".length(),"CT".length()+8));
            String dateOfBirth = mrz.substring(15+8,15+8+6);
            String expiryDate = mrz.substring(15,15+6);
            // field validation
            if(docNumber.matches("^[0-9A-Z]{1,9}$")&& dateOfBirth.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$") && expiryDate.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")){
                mrz0.setDocumentType(TDType.HomeReturnPermitTaiwan);
                mrz0.setDocumentNumber(docNumber);
                mrz0.setDateOfBirth(dateOfBirth);
                mrz0.setExpiryDate(expiryDate);
                mrz0.setIssuerCountry("CHN");
                return mrz0;
            }
        }
        else if(mrz.startsWith("C<")){
            String docNumber = this.stripFiller(mrz.substring(45,54));

            String dateOfBirth = mrz.substring(30,36);
            String expiryDate = mrz.substring(38,44);
            // field validation
            if(docNumber.matches("^[0-9A-Z]{1,9}$")&& dateOfBirth.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$") && expiryDate.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")){
                mrz0.setDocumentType(TDType.HomeReturnPermitOld);
                mrz0.setDocumentNumber(docNumber);
                mrz0.setDateOfBirth(dateOfBirth);
                mrz0.setExpiryDate(expiryDate);
                mrz0.setIssuerCountry("CHN");
                return mrz0;
            }
        }
        return null;
    }

    // for a full two-line passport MRZ
    public final MRZ parsePassport(String mrz) {
        // Expects both lines joined, with a 44-character first line. The issuer is at 2–4, then
        // document number at 44–52, nationality at 54–56, birth date at 57–62 and expiry at 65–70.
        // Input shorter than 71 characters throws StringIndexOutOfBoundsException, and dates get
        // no 'O'-to-'0' correction here.
        MRZ mrz0 = new MRZ();
        mrz0.setFullString(mrz);
        if(mrz.startsWith("P")){


            String issuingCountry = mrz.substring(2,2+3);
            String docNumber = this.stripFiller(mrz.substring(2+42,2+42+9));
            String dateOfBirth = mrz.substring(57,63);
            String expiryDate = mrz.substring(65,71);
            String nationality = mrz.substring(54,57);

            String nameString = mrz.substring(0, 44);
            // Names start at index 5. With a "<<" separator, "P<XXXDOE<<JANE<MARY<<<" gives
            // surname "DOE" and given "JANE<MARY<<<", which the cleanup below turns into "JANE
            // MARY". Without "<<", the first single '<' splits them, and with no '<' the given
            // name is empty.
            int doubleChevronIndex = nameString.indexOf("<<", 5);
            String surname, givenName;
            if (doubleChevronIndex == -1) {
                surname = nameString.substring(5);
                int secondChevronIndex = surname.indexOf("<");
                if (secondChevronIndex != -1) {
                    String remainingSurname = surname.substring(0, secondChevronIndex);
                    givenName = surname.substring(secondChevronIndex + 1);
                    surname = remainingSurname;
                } else {
                    givenName = "";
                }
            } else {
                surname = nameString.substring(5, doubleChevronIndex);
                givenName = nameString.substring(doubleChevronIndex + 2);
            }

            // field validation
            if(docNumber.matches("^[0-9A-Z]{1,9}$")&& dateOfBirth.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$") && expiryDate.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")) {
                mrz0.setDocumentType(TDType.Passport);
                mrz0.setDocumentNumber(docNumber);
                mrz0.setDateOfBirth(dateOfBirth);
                mrz0.setExpiryDate(expiryDate);
                mrz0.setIssuerCountry(issuingCountry);
                surname = surname.replace("<", " ").trim();
                givenName = givenName.replace("<", " ").trim();
                mrz0.setSurname(surname);
                mrz0.setGivenName(givenName);
                // A CHN nationality becomes HKG only if characters 72–80 pass hasValidCheckDigits;
                // otherwise the first-line issuer stays.
                if(nationality.equals("CHN") && hasValidCheckDigits(mrz)){
                    mrz0.setIssuerCountry("HKG");
                }
                return mrz0;
            }
        }
        return null;
    }

    /**
     * Handles a lone second passport line by putting a placeholder 'P' line in front, so the
     * parsePassport offsets apply to the joined string; "P<" name lines are rejected at once. The
     * issuer is read from 54–56, the nationality slot, and 'O' becomes '0' in both dates. No names
     * are set, and the joined string is kept as the full string.
     */
    public final MRZ parseTd3Passport(String mrz) {

        if(mrz.startsWith("P<")){
            return null;
        }

        String mrzM = "P<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<" + mrz;

        MRZ mrz0 = new MRZ();
        mrz0.setFullString(mrzM);
        if(mrzM.startsWith("P")){
            String issuingCountry = mrzM.substring(2+42+10,2+42+10+3);
            String docNumber = this.stripFiller(mrzM.substring(2+42,2+42+9));

            String dateOfBirthRaw = mrzM.substring(57,63);
            String expiryDateRaw = mrzM.substring(65,71);
            String dateOfBirth = dateOfBirthRaw.replace('O', '0');
            String expiryDate = expiryDateRaw.replace('O', '0');

            if(docNumber.matches("^[0-9A-Z]{1,9}$")&& dateOfBirth.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$") && expiryDate.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")) {
                mrz0.setDocumentType(TDType.Passport);
                mrz0.setDocumentNumber(docNumber);
                mrz0.setDateOfBirth(dateOfBirth);
                mrz0.setExpiryDate(expiryDate);
                mrz0.setIssuerCountry(issuingCountry);
                if(issuingCountry.equals("CHN") && hasValidCheckDigits(mrzM)){
                    mrz0.setIssuerCountry("HKG");
                }
                return mrz0;
            }
        }
        return null;
    }

    public final MRZ parseExitEntryPermit(String mrz) {
        // Single-line offsets: document number at 2–10, expiry at 13–18 and birth date at 21–26,
        // so at least 27 characters are needed; the issuer is always CHN.
        MRZ mrz0 = new MRZ();
        mrz0.setFullString(mrz);
        if(mrz.startsWith("CS")||mrz.startsWith("CD")){
            String docNumber = this.stripFiller(mrz.substring(2,2+9));
            String dateOfBirth = mrz.substring(15+6,15+6+6);
            String expiryDate = mrz.substring(15-2,15+6-2);
            // field validation
            if(docNumber.matches("^[0-9A-Z]{1,9}$")&& dateOfBirth.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$") && expiryDate.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")){
                mrz0.setDocumentType(TDType.ExitEntryPermit);
                mrz0.setDocumentNumber(docNumber);
                mrz0.setDateOfBirth(dateOfBirth);
                mrz0.setExpiryDate(expiryDate);
                mrz0.setIssuerCountry("CHN");
                return mrz0;
            }
        }
        return null;
    }
}
