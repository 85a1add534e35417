/*
 * Starts app-wide services when the process is created: crash reporting, then creating and opening
 * the SQLite database through SqlHelper, then replacing the SERIF font with a bundled typeface,
 * then initializing mobile ads. It also holds shared constants such as table names, game durations
 * in milliseconds and ad ids. An ad counter is kept in the "adCounter" SharedPreferences file,
 * read by getAdCounter and written by saveAdCounter.
 */
package boxapp.guesswho.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;

import boxapp.guesswho.data.SqlHelper;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;

public class App extends Application {

    public static final String font = "fonts/Tillana-ExtraBold.ttf";

    public static final String ALL_WHO_TABLE = "all_who";
    public static final String ALL_WHAT_TABLE = "all_what";

    public static final String TV_TABLE = "tv";
    public static final String MUSIC_TABLE = "music";
    public static final String BOOKS_TABLE = "books";
    public static final String SPORT_WHO_TABLE = "sport_who";
    public static final String SPORT_WHAT_TABLE = "sport_what";
    public static final String GEO_TABLE = "geo";

    /**
     * Durations are in milliseconds: 60000, 120000 and 180000. TimeFragment sends these to its
     * host.
     */
    public static final int ONE_MIN = 60 * 1000;
    public static final int TWO_MIN = 2 * ONE_MIN;
    public static final int THREE_MIN = 3 * ONE_MIN;


    public static final String InterstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static final String BannerId = "YOUR_BANNER_AD_UNIT_ID";
    public static final String AdMobId = "YOUR_ADMOB_APP_ID";

    /**
     * Plain mutable holder; getAdCounter builds a fresh one on each call, so a change lasts only
     * once it is passed to saveAdCounter.
     */
    public static class AdCounter {
        public int count = 0;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());

        // Runs before the font and ads setup; if opening the database throws SQLException,
        // onCreate ends there.
        openDB();

        // Font
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", font);

        // Ads
        MobileAds.initialize(this, AdMobId);

    }

    /**
     * Reads the stored count on each call and gives 0 when nothing has been saved.
     */
    public static AdCounter getAdCounter(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("adCounter", Context.MODE_PRIVATE);
        AdCounter adCounter = new AdCounter();
        adCounter.count = sharedPreferences.getInt("count", 0);
        return adCounter;
    }

    public static void saveAdCounter(Context context, AdCounter adCounter) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("adCounter", Context.MODE_PRIVATE);
        SharedPreferences.Editor sp = sharedPreferences.edit();
        sp.putInt("count", adCounter.count);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // following getAdCounter already sees the new count.
        sp.apply(); // save in background thread
    }


    /**
     * A failure in createDatabase is only printed and startup still goes on to openDatabase, while
     * an SQLException from openDatabase is rethrown.
     */
    private void openDB() {
        // Create DB
        SqlHelper myDBHelper = new SqlHelper(this);
        try {
            myDBHelper.createDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Open DB
        try {
            myDBHelper.openDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }
    }
}
