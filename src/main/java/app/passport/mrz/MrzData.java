/*
 * Holds the fields decoded from one machine-readable zone, with the raw input kept in Source;
 * MrzParser assigns the public fields directly, and any field a parser does not assign stays null.
 * Static helpers map MRZ characters to numbers and run a weighted mod-11 check over OptionalData.
 */
package app.passport.mrz;

public class MrzData {
   public String DateOfBirth;
   public String DocumentCode;
   public String DocumentNumber;
   public String ExpiryDate;
   public String FirstName;
   public String Gender;
   public String IssuingState;
   public String LastName;
   public String Nationality;
   public String OptionalData;
   public String Source;

   public MrzData(String source) {
      this.Source = source;
   }

   /**
    * Maps an MRZ character to a number: the filler '<' gives 0, '0' to '9' give 0 to 9, and 'A' to
    * 'Z' give 10 to 35 (for example 'C' is 67 - 55 = 12); any other character, lower case
    * included, gives -1.
    */
   public static int charToValue(char c) {
      if (c == '<') {
         return 0;
      } else {
         boolean isAlphabet;
         if (c >= 'A' && c <= 'Z') {
            isAlphabet = true;
         } else {
            isAlphabet = false;
         }

         if (!isAlphabet) {
            boolean isNumber;
            if (c >= '0' && c <= '9') {
               isNumber = true;
            } else {
               isNumber = false;
            }

            if (!isNumber) {
               return -1;
            }
         }

         return isAlphabet ? c - 55 : c - 48;
      }
   }

   public static MrzResult2 parse(String mrz) {
      return MrzParser.parseMrz(mrz);
   }

   public boolean isMainlandTravelPermit() {
      return this.DocumentCode.equals("CF") || this.DocumentCode.equals("CR") || this.DocumentCode.equals("CT");
   }

   /**
    * Needs a non-null OptionalData, which only the TD2 and TD3 parsers assign, of exactly eight
    * characters; the position-weighted sum, starting from 522, must then be a multiple of 11.
    */
   public boolean isOptionalDataChecksumValid() {
      if (this.OptionalData.length() != 8) {
         return false;
      } else {
         int sum = 522;

         // characters are weighted by their position counted from the end, starting at 1
         for(int i = 0; i < this.OptionalData.length(); ++i) {
            String optionalData = this.OptionalData;
            sum += (i + 1) * charToValue(optionalData.charAt(optionalData.length() - i - 1));
         }

         if (sum % 11 == 0) {
            return true;
         } else {
            return false;
         }
      }
   }
}
