/*
 * Changes a font for the whole process by writing, through reflection, a new Typeface into a
 * static field of android.graphics.Typeface.
 */
package boxapp.guesswho.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class TypefaceUtil {

    /**
     * Replaces the Typeface static field named defaultFontName (e.g. "SERIF") with the typeface
     * made from the asset fontAssetPath, so views drawn in that typeface show the asset font.
     */
    public static void overrideFont(Context context, String defaultFontName, String fontAssetPath) {
        try {
            Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), fontAssetPath);
            // An unknown field name throws NoSuchFieldException, and a missing asset also throws.
            // Both are caught below, so a failure only prints a stack trace and leaves the fonts
            // as they were.
            Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontName);
            defaultFontTypefaceField.setAccessible(true);
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
