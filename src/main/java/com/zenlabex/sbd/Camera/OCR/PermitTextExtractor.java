/*
 * Pulls a permit's expiration date, date of birth and ID out of successive OCR text frames,
 * accepting each value only after it appears in two separate calls to extractFields. The end of
 * the first "date - date" range feeds the expiration. Other lone dates become birth-date
 * candidates only once the expiration is confirmed, and letter-plus-eight-character tokens feed
 * the ID. Counts, range dates, flags and result persist across calls, so one instance covers one
 * scan. Confirmed dates come back as yyMMdd and missing fields as "Not found".
 */
package com.zenlabex.sbd.Camera.OCR;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PermitTextExtractor {

    /**
     * Both formats are set non-lenient below, so impossible dates such as month 13 fail to parse
     * instead of rolling over.
     */
    private static final SimpleDateFormat INPUT_SDF  = new SimpleDateFormat("yyyy.MM.dd");
    private static final SimpleDateFormat OUTPUT_SDF = new SimpleDateFormat("yyMMdd");

    static {
        INPUT_SDF .setLenient(false);
        OUTPUT_SDF.setLenient(false);
    }

    /**
     * Check if "yyyy.MM.dd" format fits real world
     */

    public static boolean isDate(String candidate) {
        try {
            INPUT_SDF.parse(candidate);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * For OCR fix: replace 'I','L' and 'O' with '1' and '0'
     */

    public static String normalizeOcrDigits(String input) {
        return input.replace('I', '1')
                    .replace('L', '1')
                    .replace('O', '0');
    }

    /**
     * Accept a 9-character ID of one letter and eight digits, reading 'O' as '0'; otherwise null
     */

    public static String normalizePermitId(String id) {
        if (id == null || id.length() != 9) return null;

        // The swap happens before the letter check, so an ID starting with 'O' becomes '0' and is
        // rejected.
        id = id.replace('O', '0');
        if (!Character.isLetter(id.charAt(0))) return null;
        if (!id.substring(1).matches("\\d{8}")) return null;
        return id;
    }

    /**
     * Reformats yyyy.MM.dd as yyMMdd, dropping the century, so year 2031 becomes 31. On a parse
     * failure it returns the same "Not found" text used for missing fields.
     */
    public static String toShortDate(String input) {
        try {
            Date d = INPUT_SDF.parse(input);
            return OUTPUT_SDF.format(d);
        } catch (ParseException e) {
            return "Not found";
        }
    }

    private Map<String, Integer> dobCounts = new HashMap<>();
    private Map<String, Integer> expCounts = new HashMap<>();
    private Map<String, Integer> idCounts = new HashMap<>();

    public boolean isFoundDOB = false, isFoundEXP = false, isFoundDoc = false;

    /**
     * Holds every valid date seen at either end of a range, in any call; such dates are never
     * counted as birth dates.
     */
    private final Set<String> rangeDates  = new HashSet<>();
    public Map<String, String> result = new HashMap<>();

    private final Pattern datePattern     = Pattern.compile(
            "[\\dOIL]{4}\\.[\\dOIL]{2}\\.[\\dOIL]{2}");
    private final Pattern rangePattern    = Pattern.compile(
            "([\\dOIL]{4}\\.[\\dOIL]{2}\\.[\\dOIL]{2})\\s*-\\s*([\\dOIL]{4}\\.[\\dOIL]{2}\\.[\\dOIL]{2})");
    /**
     * Allows letters after the first character so OCR slips can match; normalizePermitId then
     * insists on eight digits.
     */
    private final Pattern idPattern     = Pattern.compile(
            "[A-Z][A-Z0-9]{8}");

    /**
     * Extract dob, expiration and permitId
     */

    public Map<String, String> extractFields(String ocrText) {
        if (allFieldsFound()) return new HashMap<>(result);
        // Upper-cases the frame and strips bracketed hh:mm stamps such as "[12:34]". Blank text
        // returns the current result unchanged, which on a first call has no keys yet, because
        // placeholders are only added further down.
        String norm = ocrText.toUpperCase().replaceAll("\\[\\d{2}:\\d{2}\\]", "").trim();
        if (norm.isEmpty()) return new HashMap<>(result);

        Matcher rangeMatcher = rangePattern.matcher(norm);
        // Only the first range in a frame is used, and its end date is the expiration candidate.
        if (rangeMatcher.find()) {
            String fromRaw = rangeMatcher.group(1);
            String toRaw   = rangeMatcher.group(2);
            String from    = normalizeOcrDigits(fromRaw);
            String to      = normalizeOcrDigits(toRaw);
            if (isDate(from)) rangeDates.add(from);
            if (isDate(to)) rangeDates.add(to);

            // Expiration handler: dual OCR confirmation
            if (!isFoundEXP && isDate(to)) {
                expCounts.put(to, expCounts.getOrDefault(to, 0) + 1);
                if (expCounts.get(to) >= 2) {
                    result.put("expiration", toShortDate(to));
                    isFoundEXP = true;
                }
            }
        }

        // DOB handler: expiration must be found first
        if (isFoundEXP && !isFoundDOB) {
            Matcher m = datePattern.matcher(norm);
            // seenDates lets a date count only once per frame, so confirmation needs two frames.
            // Dates equal to the confirmed expiration, or seen in any range, are skipped.
            Set<String> seenDates = new HashSet<>();
            while (m.find()) {
                String raw  = m.group();
                String date = normalizeOcrDigits(raw);
                if (isDate(date)
                        && !rangeDates.contains(date)
                        && !toShortDate(date).equals(result.get("expiration"))
                        && seenDates.add(date)) {
                    dobCounts.put(date, dobCounts.getOrDefault(date, 0) + 1);
                    if (dobCounts.get(date) >= 2) {
                        result.put("dob", toShortDate(date));
                        isFoundDOB = true;
                        break;
                    }
                }
            }
        }

        // Document ID handler: dual OCR confirmation
        if (!isFoundDoc) {
            Matcher idMatcher = idPattern.matcher(norm);
            Set<String> seenIds = new HashSet<>();
            // Each valid ID-shaped match is counted at most once per call.
            while (idMatcher.find()) {
                String idRaw = idMatcher.group();
                String normalizedId = normalizePermitId(idRaw);
                if (normalizedId != null && seenIds.add(normalizedId)) {
                    idCounts.put(normalizedId, idCounts.getOrDefault(normalizedId, 0) + 1);
                    if (idCounts.get(normalizedId) >= 2) {
                        result.put("permitId", normalizedId);
                        isFoundDoc = true;
                        break;
                    }
                }
            }
        }

        // Placeholders fill the missing keys but leave the flags false, so later frames can still
        // replace them.
        if (!result.containsKey("dob")) {
            result.put("dob", "Not found");
        }
        if (!result.containsKey("expiration")) {
            result.put("expiration", "Not found");
        }
        if (!result.containsKey("permitId")) {
            result.put("permitId", "Not found");
        }

        return new HashMap<>(result);
    }

    public boolean allFieldsFound() {
        return isFoundDOB && isFoundEXP && isFoundDoc;
    }
}
