/*
 * Decodes an MRZ given as one string with its lines joined, picks the layout from the total
 * length, and cuts fields at fixed offsets. Each format parser builds a name-to-{offset, length}
 * map, passes it to extractFields, strips '<' filler from some fields, then checks code, number,
 * birth date, expiry date and, where present, name, in that order. The first failed check returns
 * an MrzResult2 holding only an error message; otherwise a new MrzData is filled and wrapped.
 * parseMrz only passes each parser input long enough for its offsets, while a direct call with
 * shorter input makes substring throw.
 */
package app.passport.mrz;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class MrzParser {
   private static final int CHINA_EXIT_ENTRY_PERMIT_LINE_LENGTH = 30;
   private static final int CHINA_EXIT_ENTRY_PERMIT_NUM_OF_LINES = 1;
   public static String HKSAR_PASSPORT_BEFORE_SUPPORTING_NFC;
   /**
    * Two-letter codes that parseMrz compares with the start of a 90-character MRZ to send it to
    * parseMainlandTravelPermit instead of parseTd1.
    */
   private static final String[] MAINLAND_TRAVEL_PERMIT_PREFIX;
   /**
    * YYMMDD with any two-digit year, month 01 to 12 and day 01 to 31 in every month; the parsers
    * write the same expression inline, so a change here must be repeated there.
    */
   private static final String PATTERN_DATE = "^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$";
   /**
    * Digits and upper-case letters only, one to nine characters once the '<' filler has been
    * removed.
    */
   private static final String PATTERN_PASSPORT = "^[0-9A-Z]{1,9}$";
   private static final int TD1_LINE_LENGTH = 30;
   private static final int TD1_NUM_OF_LINES = 3;
   private static final int TD2_LINE_LENGTH = 36;
   private static final int TD2_NUM_OF_LINES = 2;
   private static final int TD3_LINE_LENGTH = 44;
   private static final int TD3_NUM_OF_LINES = 2;

   static {
      MAINLAND_TRAVEL_PERMIT_PREFIX = new String[]{"CF", "CR", "CT"};
      HKSAR_PASSPORT_BEFORE_SUPPORTING_NFC = "20190514";
   }

   /**
    * Cuts each named field out of mrz as the substring starting at position[0] with length
    * position[1], so {2, 9} yields characters 2 through 10. Each array needs at least two ints and
    * the span must lie inside mrz, or substring throws. Fields are independent, so the map's
    * iteration order does not affect the result.
    */
   public static Map<String, String> extractFields(String mrz, Map<String, int[]> fieldPositionMap) {
      Map<String, String> fieldValueMap = new HashMap<>();
      Iterator<Entry<String, int[]>> iterator = fieldPositionMap.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry<String, int[]> entry = iterator.next();
         int[] position = entry.getValue();
         String key = entry.getKey();
         int start = position[0];
         int len = position[1];
         fieldValueMap.put(key, mrz.substring(start, start + len));
      }

      return fieldValueMap;
   }

   /**
    * Reads one 30-character line where the expiry date at offset 13 comes before the birth date at
    * 21; IssuingState is set to CHN rather than read, and name, gender and nationality stay null.
    */
   public static MrzResult2 parseChinaExitEntryPermit(String mrz) {
      Map<String, int[]> fieldPositionMap = new HashMap<>();
      fieldPositionMap.put("DocumentCode", new int[]{0, 2});
      fieldPositionMap.put("DocumentNumber", new int[]{2, 9});
      fieldPositionMap.put("DateOfBirth", new int[]{21, 6});
      fieldPositionMap.put("ExpiryDate", new int[]{13, 6});
      Map<String, String> fieldValueMap = extractFields(mrz, fieldPositionMap);
      String docCode = fieldValueMap.get("DocumentCode");
      // Filler is removed before the {1,9} check, so "E1234<<<<" becomes "E1234", while a number
      // made only of '<' becomes empty and fails.
      String docNumber = fieldValueMap.get("DocumentNumber").replaceAll("<", "");
      String dateOfBirth = fieldValueMap.get("DateOfBirth");
      String expiryDate = fieldValueMap.get("ExpiryDate");
      // The two-character code must begin CS or CD; a C< or CF code is rejected here.
      if (!docCode.startsWith("CS") && !docCode.startsWith("CD")) {
         return new MrzResult2("ChinaExitEntryPermit document code " + docCode + " does not start with CS/CD");
      } else if (!docNumber.matches("^[0-9A-Z]{1,9}$")) {
         return new MrzResult2("ChinaExitEntryPermit document number " + docNumber + " does not match required pattern");
      } else if (!dateOfBirth.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")) {
         return new MrzResult2("ChinaExitEntryPermit date of birth " + dateOfBirth + " does not match required pattern");
      } else if (!expiryDate.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")) {
         return new MrzResult2("ChinaExitEntryPermit expiry date " + expiryDate + " does not match required pattern");
      } else {
         MrzData mrzData = new MrzData(mrz);
         mrzData.DocumentCode = docCode;
         mrzData.DocumentNumber = docNumber;
         mrzData.IssuingState = "CHN";
         mrzData.DateOfBirth = dateOfBirth;
         mrzData.ExpiryDate = expiryDate;
         return new MrzResult2(mrzData);
      }
   }

   public static MrzResult2 parseMrz(String mrz) {
      // the total length of the MRZ lines selects the document format
      int len = mrz.length();
      // Each accepted length is line length times line count: 30 x 1 for the exit-entry permit, 36
      // x 2 = 72 for TD2, 44 x 2 = 88 for TD3, and 30 x 3 = 90 shared by TD1 and the mainland
      // travel permit.
      if (len != 30) {
         if (len != 72) {
            if (len != 88) {
               if (len != 90) {
                  return new MrzResult2("Unrecognized format of MRZ: ".concat(mrz));
               } else {
                  String prefix = mrz.substring(0, 2);
                  boolean matched = false;

                  boolean equal;
                  // Stops right after the first prefix equal to the input's first two characters,
                  // because the update clause copies equal into matched before the condition is
                  // tested again.
                  for(int i = 0; i < MAINLAND_TRAVEL_PERMIT_PREFIX.length && !matched; matched = equal) {
                     equal = prefix.equals(MAINLAND_TRAVEL_PERMIT_PREFIX[i]);
                     ++i;
                  }

                  // A 90-character input starting "C<" is not in the prefix list, so it goes to
                  // parseTd1, which accepts any code starting with C.
                  return matched ? parseMainlandTravelPermit(mrz) : parseTd1(mrz);
               }
            } else {
               return parseTd3(mrz);
            }
         } else {
            return parseTd2(mrz);
         }
      } else {
         return parseChinaExitEntryPermit(mrz);
      }
   }

   /**
    * Offsets depend on the first two characters: CF and CR read a nine-character number at 2, CT
    * an eight-character one, and C< reads its fields from the second 30-character line. parseMrz
    * sends only CF, CR and CT here, so the C< branch runs only on a direct call. DocumentCode is
    * stored as those two characters and IssuingState is set to CHN.
    */
   public static MrzResult2 parseMainlandTravelPermit(String mrz) {
      String docCode = mrz.substring(0, 2);
      Map<String, int[]> map = new HashMap<>();
      switch(docCode) {
      case "C<":
         map.put("DocumentNumber", new int[]{45, 8});
         map.put("DateOfBirth", new int[]{30, 6});
         map.put("ExpiryDate", new int[]{38, 6});
         break;
      case "CF":
      case "CR":
         map.put("DocumentNumber", new int[]{2, 9});
         map.put("ExpiryDate", new int[]{15, 6});
         map.put("DateOfBirth", new int[]{23, 6});
         break;
      case "CT":
         map.put("DocumentNumber", new int[]{2, 8});
         map.put("ExpiryDate", new int[]{15, 6});
         map.put("DateOfBirth", new int[]{23, 6});
         break;
      default:
         return new MrzResult2("MainlandTravelPermit document code " + mrz.substring(0, 2) + " does not start with CF/CR/CT/C<");
      }

      Map<String, String> fieldValueMap = extractFields(mrz, map);
      String docNumber = fieldValueMap.get("DocumentNumber").replaceAll("<", "");
      String dateOfBirth = fieldValueMap.get("DateOfBirth");
      String expiryDate = fieldValueMap.get("ExpiryDate");
      if (!docNumber.matches("^[0-9A-Z]{1,9}$")) {
         return new MrzResult2("MainlandTravelPermit document number " + docNumber + " does not match required pattern");
      } else if (!dateOfBirth.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")) {
         return new MrzResult2("MainlandTravelPermit date of birth " + dateOfBirth + " does not match required pattern");
      } else if (!expiryDate.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")) {
         return new MrzResult2("MainlandTravelPermit expiry date " + expiryDate + " does not match required pattern");
      } else {
         MrzData mrzData = new MrzData(mrz);
         mrzData.DocumentCode = docCode;
         mrzData.DocumentNumber = docNumber;
         mrzData.IssuingState = "CHN";
         mrzData.DateOfBirth = dateOfBirth;
         mrzData.ExpiryDate = expiryDate;
         return new MrzResult2(mrzData);
      }
   }

   /**
    * Splits a name field at its first "<<" and turns each remaining '<' into a space:
    * "SMITH<<JOHN<PAUL<<<<" gives "SMITH" and "JOHN PAUL", since trailing filler becomes spaces
    * that trim removes, and only the second part is trimmed. With no "<<" the split has one
    * element and null is returned, which the TD parsers report as a name error; an all-filler
    * field gives two empty strings instead.
    */
   public static String[] splitName(String name) {
      String[] namePart = name.split("<<", 2);
      if (namePart.length != 2) {
         return null;
      } else {
         namePart[0] = namePart[0].replaceAll("<", " ");
         namePart[1] = namePart[1].replaceAll("<", " ").trim();
         return namePart;
      }
   }

   /**
    * Reads three 30-character lines: code, issuing state and number on the first, birth date at
    * 30, gender at 37 and expiry at 38 on the second, and the whole third line as the name.
    * Nationality and OptionalData stay null. A null name split is reported only after code, number
    * and both dates pass, and Gender is stored as read, so a '<' there is kept.
    */
   public static MrzResult2 parseTd1(String mrz) {
      Map<String, int[]> fieldPositionMap = new HashMap<>();
      fieldPositionMap.put("DocumentCode", new int[]{0, 2});
      fieldPositionMap.put("IssuingState", new int[]{2, 3});
      fieldPositionMap.put("DocumentNumber", new int[]{5, 9});
      fieldPositionMap.put("DateOfBirth", new int[]{30, 6});
      fieldPositionMap.put("Gender", new int[]{37, 1});
      fieldPositionMap.put("ExpiryDate", new int[]{38, 6});
      fieldPositionMap.put("FullName", new int[]{60, 30});
      Map<String, String> fieldValueMap = extractFields(mrz, fieldPositionMap);
      String docCode = fieldValueMap.get("DocumentCode");
      String docNumber = fieldValueMap.get("DocumentNumber").replaceAll("<", "");
      String dateOfBirth = fieldValueMap.get("DateOfBirth");
      String expiryDate = fieldValueMap.get("ExpiryDate");
      String issuingState = fieldValueMap.get("IssuingState").replaceAll("<", "");
      String name = fieldValueMap.get("FullName");
      String[] nameParts = splitName(name);
      // Only the first character of the code is checked; it must be I, A or C.
      if (!docCode.startsWith("I") && !docCode.startsWith("A") && !docCode.startsWith("C")) {
         return new MrzResult2("TD1 document code " + docCode + " does not start with I/A/C");
      } else if (!docNumber.matches("^[0-9A-Z]{1,9}$")) {
         return new MrzResult2("TD1 document number " + docNumber + " does not match required pattern");
      } else if (!dateOfBirth.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")) {
         return new MrzResult2("TD1 date of birth " + dateOfBirth + " does not match required pattern");
      } else if (!expiryDate.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")) {
         return new MrzResult2("TD1 expiry date " + expiryDate + " does not match required pattern");
      } else if (nameParts == null) {
         return new MrzResult2("TD1 name " + name + "does not match required pattern");
      } else {
         MrzData mrzData = new MrzData(mrz);
         mrzData.DocumentCode = docCode;
         mrzData.DocumentNumber = docNumber;
         mrzData.IssuingState = issuingState;
         mrzData.DateOfBirth = dateOfBirth;
         mrzData.ExpiryDate = expiryDate;
         mrzData.Gender = fieldValueMap.get("Gender");
         mrzData.LastName = nameParts[0];
         mrzData.FirstName = nameParts[1];
         return new MrzResult2(mrzData);
      }
   }

   /**
    * Reads two 36-character lines: the name fills the rest of the first line from offset 5 (31
    * characters), and the second line starts at 36 with number, nationality, birth date, gender,
    * expiry, and seven characters of optional data at 64. Nationality, issuing state and optional
    * data lose their '<' filler, so an all-filler field becomes an empty string rather than null.
    */
   public static MrzResult2 parseTd2(String mrz) {
      Map<String, int[]> fieldPositionMap = new HashMap<>();
      fieldPositionMap.put("DocumentCode", new int[]{0, 2});
      fieldPositionMap.put("IssuingState", new int[]{2, 3});
      fieldPositionMap.put("FullName", new int[]{5, 31});
      fieldPositionMap.put("DocumentNumber", new int[]{36, 9});
      fieldPositionMap.put("Nationality", new int[]{46, 3});
      fieldPositionMap.put("DateOfBirth", new int[]{49, 6});
      fieldPositionMap.put("Gender", new int[]{56, 1});
      fieldPositionMap.put("ExpiryDate", new int[]{57, 6});
      fieldPositionMap.put("OptionalData", new int[]{64, 7});
      Map<String, String> fieldValueMap = extractFields(mrz, fieldPositionMap);
      String docCode = fieldValueMap.get("DocumentCode");
      String docNumber = fieldValueMap.get("DocumentNumber").replaceAll("<", "");
      String dateOfBirth = fieldValueMap.get("DateOfBirth");
      String expiryDate = fieldValueMap.get("ExpiryDate");
      String nationality = fieldValueMap.get("Nationality").replaceAll("<", "");
      String issuingState = fieldValueMap.get("IssuingState").replaceAll("<", "");
      String name = fieldValueMap.get("FullName");
      String[] nameParts = splitName(name);
      String optionalData = fieldValueMap.get("OptionalData").replaceAll("<", "");
      if (!docCode.startsWith("I") && !docCode.startsWith("A") && !docCode.startsWith("C")) {
         return new MrzResult2("TD2 document code " + docCode + " does not start with I/A/C");
      } else if (!docNumber.matches("^[0-9A-Z]{1,9}$")) {
         return new MrzResult2("TD2 document number " + docNumber + " does not match required pattern");
      } else if (!dateOfBirth.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")) {
         return new MrzResult2("TD2 date of birth " + dateOfBirth + " does not match required pattern");
      } else if (!expiryDate.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")) {
         return new MrzResult2("TD2 expiry date " + expiryDate + " does not match required pattern");
      } else if (nameParts == null) {
         return new MrzResult2("TD2 name " + name + "does not match required pattern");
      } else {
         MrzData mrzData = new MrzData(mrz);
         mrzData.DocumentCode = docCode;
         mrzData.DocumentNumber = docNumber;
         mrzData.IssuingState = issuingState;
         mrzData.Nationality = nationality;
         mrzData.DateOfBirth = dateOfBirth;
         mrzData.ExpiryDate = expiryDate;
         mrzData.Gender = fieldValueMap.get("Gender");
         mrzData.LastName = nameParts[0];
         mrzData.FirstName = nameParts[1];
         mrzData.OptionalData = optionalData;
         return new MrzResult2(mrzData);
      }
   }

   /**
    * Same flow as parseTd2 on two 44-character lines: the name takes 39 characters from offset 5,
    * the second line starts at 44, and optional data is 14 characters at 72. Only codes starting
    * with P pass the first check.
    */
   public static MrzResult2 parseTd3(String mrz) {
      Map<String, int[]> fieldPositionMap = new HashMap<>();
      fieldPositionMap.put("DocumentCode", new int[]{0, 2});
      fieldPositionMap.put("IssuingState", new int[]{2, 3});
      fieldPositionMap.put("FullName", new int[]{5, 39});
      fieldPositionMap.put("DocumentNumber", new int[]{44, 9});
      fieldPositionMap.put("Nationality", new int[]{54, 3});
      fieldPositionMap.put("DateOfBirth", new int[]{57, 6});
      fieldPositionMap.put("Gender", new int[]{64, 1});
      fieldPositionMap.put("ExpiryDate", new int[]{65, 6});
      fieldPositionMap.put("OptionalData", new int[]{72, 14});
      Map<String, String> fieldValueMap = extractFields(mrz, fieldPositionMap);
      String docCode = fieldValueMap.get("DocumentCode");
      String docNumber = fieldValueMap.get("DocumentNumber").replaceAll("<", "");
      String dateOfBirth = fieldValueMap.get("DateOfBirth");
      String expiryDate = fieldValueMap.get("ExpiryDate");
      String nationality = fieldValueMap.get("Nationality").replaceAll("<", "");
      String issuingState = fieldValueMap.get("IssuingState").replaceAll("<", "");
      String name = fieldValueMap.get("FullName");
      String[] nameParts = splitName(name);
      String optionalData = fieldValueMap.get("OptionalData").replaceAll("<", "");
      if (!docCode.startsWith("P")) {
         return new MrzResult2("TD3 document code " + docCode + " does not start with P");
      } else if (!docNumber.matches("^[0-9A-Z]{1,9}$")) {
         return new MrzResult2("TD3 document number " + docNumber + " does not match required pattern");
      } else if (!dateOfBirth.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")) {
         return new MrzResult2("TD3 date of birth " + dateOfBirth + " does not match required pattern");
      } else if (!expiryDate.matches("^[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])$")) {
         return new MrzResult2("TD3 expiry date " + expiryDate + " does not match required pattern");
      } else if (nameParts == null) {
         return new MrzResult2("TD3 name " + name + "does not match required pattern");
      } else {
         MrzData mrzData = new MrzData(mrz);
         mrzData.DocumentCode = docCode;
         mrzData.DocumentNumber = docNumber;
         mrzData.IssuingState = issuingState;
         mrzData.Nationality = nationality;
         mrzData.DateOfBirth = dateOfBirth;
         mrzData.ExpiryDate = expiryDate;
         mrzData.Gender = fieldValueMap.get("Gender");
         mrzData.LastName = nameParts[0];
         mrzData.FirstName = nameParts[1];
         mrzData.OptionalData = optionalData;
         return new MrzResult2(mrzData);
      }
   }
}
