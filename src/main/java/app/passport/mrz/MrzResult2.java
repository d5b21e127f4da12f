/*
 * Holds a parse outcome; each constructor sets either mrz or error, leaving the other null.
 */
package app.passport.mrz;

public class MrzResult2 {
   public MrzData mrz;
   public String error;

   public MrzResult2(MrzData mrz) {
      this.mrz = mrz;
   }

   public MrzResult2(String error) {
      this.error = error;
   }
}
