/*
 * Takes OCR text lines one call at a time and settles on one MRZ once the same parse is seen
 * twice. Lines of 30 or 44 characters pile up in mrzLines, and the whole list is reparsed with
 * MrzFormatParser.parseLines on each call. mrzMap records each parsed full string; on the repeat
 * the HKSAR age rule is applied, the MRZ is stored under "mrz", and isFoundKey stops further
 * parsing. State lasts across calls, so one instance serves one scan.
 */
package com.zenlabex.sbd.Camera.OCR;

import com.zenlabex.sbd.Domain.MRZ;
import com.zenlabex.sbd.Domain.TDType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MrzLineAccumulator {


    // dual OCR to confirm
    private Map<String, Integer> mrzMap = new HashMap<>();

    // result with mrz
    public Map<String, MRZ> result = new HashMap<>();

    // state flags
    public boolean isFoundKey = false;

    public boolean isFoundName = false;

    private boolean needFullMRZ = false;


    // for storing line
    List<String> mrzLines = new ArrayList<>();

    // half mrz whose name is filled in later
    private MRZ halfMRZ = null;


    private Map<String, Integer> surnameCount = new HashMap<>();
    private Map<String, Integer> givenNameCount = new HashMap<>();

    /**
     * yyyyMMdd cut-off for the estimated issue date of an HKG passport; because it is public and
     * static, a change affects every instance.
     */
    public static String conditionDate = "20190514";

    private final int TD1_LINE_LENGTH = 30;
    private final int TD2_LINE_LENGTH = 44;


    public Map<String, MRZ> processLine(String line) {
        if (!isFoundKey && !needFullMRZ) {
            if (line.length() == TD1_LINE_LENGTH || line.length() == TD2_LINE_LENGTH) {
                mrzLines.add(line.toUpperCase(Locale.ROOT));
            }

            // The earliest parsable line in mrzLines wins and stays first, so once found it is
            // counted again on the next call whatever new line arrives.
            MRZ mrz = new MrzFormatParser().parseLines(mrzLines.toArray(new String[0]));
            if(mrz != null) {
                String fullString = mrz.getFullString();
                if (!mrzMap.containsKey(fullString)) {
                    mrzMap.put(fullString, 1);
                } else {
                    boolean oldHkgPassport = false;
                    if (mrz.getIssuerCountry().equals("HKG")) {
                        java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("yyyyMMdd", Locale.ROOT);
                        Date now = java.util.Calendar.getInstance().getTime();
                        // Date.getYear counts from 1900, so this is the two-digit year from 2000
                        // on; a two-digit birth year above it is read as 19xx, otherwise as 20xx.
                        int currentYear = now.getYear() - 100;
                        try {
                            int birthYear = Integer.parseInt(mrz.getDateOfBirth().substring(0, 2));
                            Date birthDate = birthYear > currentYear ? dateFormat.parse("19" + mrz.getDateOfBirth()) : dateFormat.parse("20" + mrz.getDateOfBirth());
                            Date expirationDate = dateFormat.parse("20" + mrz.getExpiryDate());
                            Calendar calendar = java.util.Calendar.getInstance();
                            calendar.setTime(expirationDate);
                            // Subtracting yyyyMMdd numbers and dividing by 10000 gives full years,
                            // e.g. 270289 means 27. At 21 or over the issue date is taken as
                            // expiry minus 10 years, else minus 5, and an issue date before
                            // conditionDate marks the passport as old.
                            if ((Integer.parseInt(dateFormat.format(now)) - Integer.parseInt(dateFormat.format(birthDate))) / 10000 >= 21) {
                                calendar.add(Calendar.YEAR, -10);
                            } else {
                                calendar.add(Calendar.YEAR, -5);
                            }

                            expirationDate = calendar.getTime();
                            Date condiDate = dateFormat.parse(conditionDate);
                            if (expirationDate.getTime() < condiDate.getTime()) {
                                oldHkgPassport = true;
                            }


                        } catch (Exception e) {
                            // On any parse failure, oldHkgPassport stays false.
                            e.printStackTrace();
                        }

                    }
                    if (mrz.getIssuerCountry().equals("HKG") && oldHkgPassport) {
                        mrz.setIsOldHksarPassport(true);
                    } else {
                        mrz.setIsOldHksarPassport(false);
                    }
                    // A passport is stored with blank names and kept as halfMRZ; other document
                    // types go in unchanged.
                    if (mrz.getDocumentType() != TDType.Passport) {
                        this.isFoundKey = true;
                        this.result.put("mrz", mrz);
                    } else {
                        this.halfMRZ = mrz;
                        mrz.setSurname("");
                        mrz.setGivenName("");
                        this.isFoundKey = true;
                        this.result.put("mrz", mrz);
                    }

                }
            }
        }

        if (needFullMRZ && !isFoundName) {

            if (line.startsWith("P") && line.endsWith("<<") && line.length()<=44) {
                try{
                    String surname = getSurname(line);
                    String givenName = getGivenName(line);

                    if (surnameCount.containsKey(surname) && givenNameCount.containsKey(givenName)) {

                        int len = 44;
                        String lineToU44 = String.format("%-" + len + "s", line).replace(' ', '<');

                        halfMRZ.setSurname(surname);
                        halfMRZ.setGivenName(givenName);
                        String newMrzFullString = lineToU44 + halfMRZ.getFullString().substring(Math.max(0, halfMRZ.getFullString().length() - 44));
                        halfMRZ.setFullString(newMrzFullString);
                        this.isFoundKey = true;
                        this.result.put("mrz", halfMRZ);
                    }

                    if (!surnameCount.containsKey(surname)) {
                        surnameCount.put(surname, 1);
                    }
                    if (!givenNameCount.containsKey(givenName)) {
                        givenNameCount.put(givenName, 1);
                    }}catch (Exception e){
                    System.err.println("Failed to parse MRZ line: " + e.getMessage());
                }
            }
        }

        // The "mrz" key is always present and holds null until confirmed; callers get a new map,
        // though the MRZ inside is shared.
        if (!result.containsKey("mrz")) {
            result.put("mrz", null);
        }

        return new HashMap<>(result);

    }


    /**
     * Reads from index 5 to the first "<<" and deletes every '<', so "P<XXXDOE<<JANE<<" gives
     * "DOE" and "P<XXXLEE<KIM<<" gives "LEEKIM". Without "<<" the whole rest is used, and null or
     * fewer than 5 characters gives an empty string.
     */
    public String getSurname(String line){
        String surname = "";
        if (line != null && line.length() >= 5) {
            String namePart = line.substring(5);
            int doubleChevronIndex = namePart.indexOf("<<");
            if (doubleChevronIndex == -1) {
                return namePart.trim().replace("<", "");
            }
            surname = namePart.substring(0, doubleChevronIndex).replace("<", "").trim();
        }
        return surname;
    }

    /**
     * Takes what follows the first "<<" after index 5, with '<' turned into spaces and the result
     * trimmed: "P<XXXDOE<<JANE<MARY<<" gives "JANE MARY". A missing separator, or nothing after
     * it, gives an empty string.
     */
    public String getGivenName(String line) {
        String givenName = "";
        if (line != null && line.length() >= 5) {
            String namePart = line.substring(5);
            int doubleChevronIndex = namePart.indexOf("<<");
            if (doubleChevronIndex != -1 && doubleChevronIndex + 2 < namePart.length()) {
                givenName = namePart.substring(doubleChevronIndex + 2).replace("<", " ").trim();
            }
        }
        return givenName;
    }

}
