/*
 * Drives MainActivity under Robolectric through the screens a player sees. Helpers start the
 * activity, click views, move the paused main looper's clock with idle, and read the fragment in
 * fragment_content, its list rows and the background color. Each test builds its own activity
 * through start(), and tearDown closes whichever controller is current. Timed steps such as the
 * countdown, the two-second answer block and the game length are advanced with idle rather than
 * real waiting; only image loading also sleeps.
 */
package boxapp.guesswho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import boxapp.guesswho.adapters.CategoriesAdapter;
import boxapp.guesswho.fragments.CategoriesFragment;
import boxapp.guesswho.fragments.GameFragment;
import boxapp.guesswho.fragments.GameTypeFragment;
import boxapp.guesswho.fragments.InfoDetailFragment;
import boxapp.guesswho.fragments.InfoFragment;
import boxapp.guesswho.fragments.ResultFragment;
import boxapp.guesswho.fragments.TimeFragment;
import boxapp.guesswho.utils.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Every screen of the app, each run from MainActivity as the app joins it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The games of category 1, the first row under the sport header. */
    private static final Set<String> FOOTBALLERS = new HashSet<>(Arrays.asList("Luka Modrić", "Davor Šuker",
            "Lionel Messi", "Cristiano Ronaldo", "Zlatan Ibrahimović"));

    private ActivityController<MainActivity> controller;
    /**
     * Must be read again after recreate, because the controller then holds a new MainActivity and
     * the old one is destroyed.
     */
    private MainActivity activity;

    @After
    public void tearDown() {
        // Every test calls start(), so controller is set here. The interstitial test also calls
        // this partway through to end its first run, before start() builds a fresh controller.
        controller.pause().stop().destroy();
    }

    private void start() {
        // setup() runs create, start, resume and makes the window visible, so views are laid out
        // and can be clicked.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // idle(0) runs the tasks already due on the paused main looper without moving its clock.
        idle(0);
    }

    private void idle(long millis) {
        // idleFor moves the looper's clock forward by millis and runs, in time order, every task
        // that falls due on the way, so timers fire as they would in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A turn of the device: the activity is made anew from its saved state. */
    private void recreate() {
        // Saves the instance state, destroys the old activity and builds a new one from that
        // state.
        controller.recreate();
        activity = controller.get();
        idle(0);
    }

    private void click(int id) {
        // performClick calls the listener directly; the idle(0) after it runs any fragment
        // transaction the listener committed.
        activity.findViewById(id).performClick();
        idle(0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Fragment screen() {
        // Every screen is placed into fragment_content, so this is the fragment currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }

    private int background() {
        // The game flashes by changing this view's color, so reading it tells blue, correct and
        // wrong apart.
        return ((ColorDrawable) activity.findViewById(R.id.backgroung_color_image).getBackground()).getColor();
    }

    private int color(int id) {
        return ContextCompat.getColor(activity, id);
    }

    private RecyclerView list() {
        View view = screen().getView();
        // The menu screens use a RecyclerView as their root view, while the result screen nests
        // its list under result_recyclerView.
        return view instanceof RecyclerView ? (RecyclerView) view : (RecyclerView) view.findViewById(R.id.result_recyclerView);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not bound, so this only
        // works for rows already laid out.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picasso decodes off the main thread and hands results on in batches 200 ms (of the looper's clock) apart. */
    private void awaitImage(ImageView view) throws InterruptedException {
        // Gives up after 250 rounds, about 5 s of wall time and 12.5 s of looper time. The sleep
        // lets the decoding thread work, and the idle delivers its batch.
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(50);
        }
        assertNotNull(view.getDrawable());
    }

    /** Single game, one minute, first category; the game runs once the countdown and "go" are over. */
    private void startGame() {
        click(R.id.single_game_button);
        click(R.id.one_min_button);
        // Row 0 is the sport header, which opens no game, so row 1 is the first category.
        row(1).performClick();
        // The countdown test shows the first question 5000 ms after the tap, so 6000 ms leaves the
        // game one second into its clock.
        idle(6000);
    }

    /** One reading; from the accelerometer, GameFragment reads its roll as atan2(-x, z). */
    private void sense(Sensor sensor, float x, float y, float z) {
        // The event reaches the listeners held by the shadow SensorManager at once, so results can
        // be checked with no idle in between.
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{x, y, z}).build());
    }

    @Test
    public void startShowsGameTypeScreenOverBlueWithCategoriesFromDatabase() {
        start();
        assertTrue(screen() instanceof GameTypeFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.info_button).getVisibility());
        // Compares with Typeface.SERIF as it is now, the field that TypefaceUtil.overrideFont
        // replaces when called with "SERIF".
        assertSame(Typeface.SERIF, ((TextView) activity.findViewById(R.id.info_button)).getTypeface());
        assertFalse(activity.findViewById(R.id.tournament_button).isEnabled());
        assertEquals(color(R.color.blueColor), background());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bannerAd).getVisibility());
        // The database copy must be on disk under the app's database path after start, before any
        // list reads it.
        assertTrue(activity.getDatabasePath("guesswho.db").exists());
        // That is 57 categories plus 6 topic headers, the same 63 that DataTest counts in the
        // headed list.
        assertEquals(57 + 6, new CategoriesAdapter(activity).getItemCount());
    }

    @Test
    public void singleGameOpensTimeScreenAndHidesInfoButton() {
        start();
        click(R.id.single_game_button);
        assertTrue(screen() instanceof TimeFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.info_button).getVisibility());
    }

    @Test
    public void timeOpensCategoriesWithDimmedHeadersAndEmojiRows() throws Exception {
        start();
        click(R.id.single_game_button);
        click(R.id.one_min_button);
        assertTrue(screen() instanceof CategoriesFragment);

        View header = row(0);
        assertEquals(activity.getString(R.string.sport), ((TextView) header.findViewById(R.id.category_item_name)).getText());
        assertEquals(0.5f, header.getAlpha(), 0.001);
        assertEquals(color(R.color.black), ((ColorDrawable) header.getBackground()).getColor());
        assertEquals(View.GONE, header.findViewById(R.id.emoji1).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.emoji2).getVisibility());
        // Clicking a header must not start a game, so after the transaction queue runs the same
        // fragment is still shown.
        header.performClick();
        idle(0);
        assertTrue(screen() instanceof CategoriesFragment);

        View category = row(1);
        assertEquals("Nogometaši", ((TextView) category.findViewById(R.id.category_item_name)).getText());
        assertEquals(1f, category.getAlpha(), 0.001);
        // The emojis load through Picasso, so each image is awaited rather than checked at once.
        awaitImage((ImageView) category.findViewById(R.id.emoji1));
        awaitImage((ImageView) category.findViewById(R.id.emoji2));
    }

    @Test
    public void categoryTapCountsAndStartsCountdownThenItsQuestionsAgainstTheClock() {
        start();
        // Taken as the baseline because the category tap, not start, adds one to the stored
        // counter.
        int counted = App.getAdCounter(activity).count;
        click(R.id.single_game_button);
        click(R.id.one_min_button);
        // This taps the name view inside the row; tapping the whole row, as startGame does, also
        // opens the game.
        row(1).findViewById(R.id.category_item_name).performClick();
        idle(0);
        // frames come with the looper's clock, not ahead of it, so the seconds below stay whole
        ShadowChoreographer.setPaused(true);

        assertEquals(counted + 1, App.getAdCounter(activity).count);
        assertTrue(screen() instanceof GameFragment);
        // The chosen duration reaches GameFragment as its "time" argument, App.ONE_MIN for the
        // one-minute button.
        assertEquals(App.ONE_MIN, screen().getArguments().getInt("time"));
        assertEquals(activity.getString(R.string.mobileInstructions), text(R.id.game_header_time));
        idle(1000);
        assertEquals("3", text(R.id.game_question_text));
        // a tap during the countdown is no answer
        View right = activity.findViewById(R.id.right_click);
        // A raw down and up at (1, 1) go through the view's touch handling as a finger would,
        // unlike performClick.
        right.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        right.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(0);
        // game_header_correct stays empty until the game runs, so empty text shows the tap was not
        // scored.
        assertEquals("", text(R.id.game_header_correct));
        idle(2000);
        assertEquals("1", text(R.id.game_question_text));
        idle(1000);
        assertEquals(activity.getString(R.string.go), text(R.id.game_question_text));
        idle(1000);
        // Five seconds after the tap the question appears, one second each for the instructions,
        // 3, 2, 1 and go. The clock then shows 60 and reads 59 a second later.
        assertTrue(FOOTBALLERS.contains(text(R.id.game_question_text)));
        assertEquals("60", text(R.id.game_header_time));
        idle(1000);
        assertEquals("59", text(R.id.game_header_time));
    }

    @Test
    public void tapsAndTiltsCountFlashAndBlockForTwoSeconds() {
        start();
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // Both sensors are added before startGame, so they are present from the moment the game
        // begins.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(magnetometer);
        startGame();
        sense(magnetometer, 0, 30, 0);
        String first = text(R.id.game_question_text);

        click(R.id.right_click);
        assertEquals("1", text(R.id.game_header_correct));
        assertEquals(activity.getString(R.string.correct), text(R.id.game_question_text));
        assertEquals(color(R.color.correctColor), background());
        // a tilt inside the 2 s block is ignored
        sense(accelerometer, -1, 0, 9.8f);
        assertEquals("0", text(R.id.game_header_wrong));
        idle(1000);
        // The flash lasts one second: by then the background is blue again and a different
        // footballer is shown.
        assertEquals(color(R.color.blueColor), background());
        String second = text(R.id.game_question_text);
        assertTrue(FOOTBALLERS.contains(second));
        assertNotEquals(first, second);
        idle(1000);

        // Two seconds after the tap the same reading counts, as a wrong answer.
        sense(accelerometer, -1, 0, 9.8f);
        assertEquals("1", text(R.id.game_header_wrong));
        assertEquals(color(R.color.wrongColor), background());
        idle(2000);
        // (9.8, 0, 0) gives atan2(-9.8, 0), which is -π/2, a quarter turn the other way, and
        // counts as correct.
        sense(accelerometer, 9.8f, 0, 0);
        assertEquals("2", text(R.id.game_header_correct));
        idle(2000);
        // left_click scores a wrong answer, the same way the near-zero roll did.
        click(R.id.left_click);
        assertEquals("2", text(R.id.game_header_wrong));
        assertEquals(activity.getString(R.string.wrong), text(R.id.game_question_text));
    }

    @Test
    public void timeRunningOutShowsScoreAndColouredList() {
        start();
        startGame();
        click(R.id.right_click);
        idle(2000);
        click(R.id.left_click);
        // The clock was one second in after startGame, and two more seconds passed between the
        // answers, so 60000 ms more is past the one-minute end.
        idle(60000);

        assertTrue(screen() instanceof ResultFragment);
        // The score is correct over answered: 1 correct of the 2 answered, not of the five
        // questions in the category.
        assertEquals("1 / 2", text(R.id.result_textView));
        // Result rows keep the order of the answers and take the color of their outcome.
        assertEquals(color(R.color.correctColor), ((TextView) row(0)).getCurrentTextColor());
        assertEquals(color(R.color.wrongColor), ((TextView) row(1)).getCurrentTextColor());
        assertTrue(FOOTBALLERS.contains(((TextView) row(1)).getText().toString()));
    }

    @Test
    public void answeringEveryQuestionEndsGameWithEveryAnswerCounted() {
        start();
        startGame();
        for (int i = 0; i < 5; i++) {
            // Rounds 0, 2 and 4 tap right and rounds 1 and 3 tap left, giving 3 of 5. Each
            // idle(2000) waits out the answer block before the next tap.
            click(i % 2 == 0 ? R.id.right_click : R.id.left_click);
            idle(2000);
        }
        // Category 1 has five questions, so after the fifth answer the game ends at once with a
        // toast instead of waiting for the clock.
        assertEquals(activity.getString(R.string.playedAll), ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof ResultFragment);
        assertEquals("3 / 5", text(R.id.result_textView));
        assertEquals(5, list().getAdapter().getItemCount());
    }

    @Test
    public void turningTheDeviceKeepsPickedTimeAndLetsTheGameEndInAResult() {
        start();
        click(R.id.single_game_button);
        click(R.id.two_min_button);
        recreate();
        row(1).performClick();
        idle(0);
        // The two-minute choice survived the first recreate and reached the game as its "time"
        // argument.
        assertEquals(App.TWO_MIN, screen().getArguments().getInt("time"));
        idle(6000);
        recreate();
        // After a second recreate during the game, the result still appears once the countdown and
        // App.TWO_MIN, taken as milliseconds, have passed.
        idle(6000 + App.TWO_MIN);
        assertTrue(screen() instanceof ResultFragment);
    }

    @Test
    public void everyFifthGameAcrossRestartsShowsInterstitialBeforeResult() throws Exception {
        App.AdCounter adCounter = new App.AdCounter();
        // Seeding the counter at 3 makes the next category tap bring it to 4 and the one after the
        // restart to 5.
        adCounter.count = 3;
        App.saveAdCounter(RuntimeEnvironment.getApplication(), adCounter);
        // The private field is read by reflection. The test treats a different object there after
        // a game as a sign that an interstitial was shown.
        Field interstitial = MainActivity.class.getDeclaredField("interstitialAd");
        interstitial.setAccessible(true);

        // the fourth game: no interstitial
        start();
        startGame();
        Object ad = interstitial.get(activity);
        idle(60000);
        assertTrue(screen() instanceof ResultFragment);
        // At count 4 the field still holds the same object.
        assertSame(ad, interstitial.get(activity));
        // Ends this activity as leaving the app would; the stored counter carries over into the
        // next start.
        tearDown();

        // the fifth game, after a restart: the interstitial closes, then the result opens
        start();
        startGame();
        ad = interstitial.get(activity);
        // This idle also runs the interstitial's posted close callback, after which the result
        // screen opens.
        idle(60000);
        // The second category tap brought the stored counter from 4 to 5 across the restart.
        assertEquals(5, App.getAdCounter(activity).count);
        assertTrue(screen() instanceof ResultFragment);
        assertNotSame(ad, interstitial.get(activity));
    }

    @Test
    public void backPopsMenusIsIgnoredInGameAndLeavesResultForFreshStart() {
        start();
        click(R.id.single_game_button);
        click(R.id.one_min_button);
        // Back steps through the menus: from categories to the time screen, then to the game-type
        // menu, where the info button shows again.
        activity.onBackPressed();
        idle(0);
        assertTrue(screen() instanceof TimeFragment);
        activity.onBackPressed();
        idle(0);
        assertTrue(screen() instanceof GameTypeFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.info_button).getVisibility());

        startGame();
        // Back during a game does nothing, so the game fragment stays.
        activity.onBackPressed();
        idle(0);
        assertTrue(screen() instanceof GameFragment);

        idle(60000);
        assertTrue(screen() instanceof ResultFragment);
        // Back from the result clears the whole back stack down to the game-type menu instead of
        // returning to the game.
        activity.onBackPressed();
        idle(0);
        assertTrue(screen() instanceof GameTypeFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());
        // With the back stack empty, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void infoMenuOpensDetailsSharesAndMailsOnlyWithAHandler() throws Exception {
        start();
        click(R.id.info_button);
        assertTrue(screen() instanceof InfoFragment);
        List<String> names = Arrays.asList("Upute", "Share", "Kontakt", "Info");
        for (int i = 0; i < 4; i++) {
            assertEquals(names.get(i), ((TextView) row(i).findViewById(R.id.info_name)).getText());
            // Each icon loads through Picasso, so it is awaited like the emojis.
            awaitImage((ImageView) row(i).findViewById(R.id.info_image));
        }

        // Instructions and info both open InfoDetailFragment with their own text, and back returns
        // to the menu each time.
        row(0).performClick();
        idle(0);
        assertTrue(screen() instanceof InfoDetailFragment);
        assertEquals(activity.getString(R.string.instructionsText), text(R.id.info_details_text));
        activity.onBackPressed();
        idle(0);
        row(3).performClick();
        idle(0);
        assertEquals(activity.getString(R.string.infoText), text(R.id.info_details_text));
        activity.onBackPressed();
        idle(0);

        row(1).performClick();
        idle(0);
        // Share starts its intent even though no app is registered to receive it, unlike contact
        // below.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.shareMessage), share.getStringExtra(Intent.EXTRA_TEXT));

        row(2).performClick();
        idle(0);
        // With no activity able to take a plain-text send, contact starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        // Registering one app for a plain-text ACTION_SEND lets the contact row start its mail
        // intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), mailApp);
        row(2).performClick();
        idle(0);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // The address comes from R.string.mail and the subject from the app name.
        assertEquals(activity.getString(R.string.mail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.onBackPressed();
        idle(0);
        assertTrue(screen() instanceof GameTypeFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.info_button).getVisibility());
    }
}
