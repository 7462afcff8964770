// Stand-in for the Scheme runtime's Language: the language a module's code is evaluated in.
package gnu.expr;

public abstract class Language {
   private static Language defaultLanguage;

   public static void setDefaults(Language language) {
      defaultLanguage = language;
   }
}
