/*
 * Runs every screen of the guessing game inside one fragment container. The screens go from game
 * type to time to categories to the game and then the result, and each is pushed on the back stack
 * under its tag. The time picked in onTimePicked is kept in gameTime, saved across recreation, and
 * passed to the game screen as an argument. A persisted game counter decides when showResult shows
 * an interstitial first, whose close listener then opens the result. Category and info events
 * arrive over the EventBus only between onStart and onStop, and the info button shows only while
 * the back stack is empty.
 */
package boxapp.guesswho;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import boxapp.guesswho.data.GameDataManager;
import boxapp.guesswho.events.ChooseCategoryEvent;
import boxapp.guesswho.events.InfoEvent;
import boxapp.guesswho.fragments.CategoriesFragment;
import boxapp.guesswho.fragments.GameFragment;
import boxapp.guesswho.fragments.GameTypeFragment;
import boxapp.guesswho.fragments.InfoDetailFragment;
import boxapp.guesswho.fragments.InfoFragment;
import boxapp.guesswho.fragments.ResultFragment;
import boxapp.guesswho.fragments.TimeFragment;
import boxapp.guesswho.fragments.interfaces.GameTypeInterface;
import boxapp.guesswho.fragments.interfaces.ResultInterface;
import boxapp.guesswho.fragments.interfaces.TimePickInterface;
import boxapp.guesswho.model.Game;
import boxapp.guesswho.utils.App;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity implements FragmentManager.OnBackStackChangedListener, GameTypeInterface, TimePickInterface, ResultInterface {

    /**
     * These tags serve both as fragment tags and as back stack entry names. onBackPressed switches
     * on the name of the top entry, so GAME_FRAGMENT, which has no case there, makes back do
     * nothing while a game runs.
     */
    public static final String INFO_FRAGMENT = "InfoFragment";
    public static final String GAME_TYPE_FRAGMENT = "GameTypeFragment";
    public static final String TIME_FRAGMENT = "TimeFragment";
    public static final String CATEGORIES_FRAGMENT = "CategoriesFragment";
    public static final String GAME_FRAGMENT = "GameFragment";
    public static final String RESULT_FRAGMENT = "ResultFragment";

    public static final String INFO_DETAIL_FRAGMENT = "InfoDetailFragment";


    @BindView(R.id.backgroung_color_image)
    ImageView backgroungColor;
    @BindView(R.id.bannerAd)
    AdView bannerAd;
    @BindView(R.id.info_button)
    Button info_button;

    /**
     * Pops each entry immediately, once per entry counted at the start, and then removes any
     * fragment still attached. That includes the first screen, which was added without a back
     * stack entry, so callers can put a fresh screen in an empty container.
     */
    public void clearStack() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            for (int i = 0; i < count; ++i) {
                getSupportFragmentManager().popBackStackImmediate();
            }
        }

        // getFragments is checked for null and re-read on each pass; each removal is a separate
        // commit.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (int i = 0; i < getSupportFragmentManager().getFragments().size(); ++i) {
                Fragment mFragment = getSupportFragmentManager().getFragments().get(i);
                if (mFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(mFragment).commit();
                }
            }
        }
    }

    /**
     * Set in onTimePicked, saved under "time" in onSaveInstanceState, and handed to GameFragment
     * in the category event.
     */
    private int gameTime;
    /**
     * Persisted count of started games, re-read and incremented per category event; showResult
     * tests it for multiples of five.
     */
    private App.AdCounter adCounter;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // The first screen is added without addToBackStack, so the back stack is empty while it
        // shows. On recreation the fragment manager restores the screens itself, and only the info
        // button visibility and the picked time need restoring.
        if (savedInstanceState == null) {
            GameTypeFragment fg = new GameTypeFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction
                    .add(R.id.fragment_content, fg)
                    .commit();
        } else {
            // Called directly so the info button matches the number of back stack entries restored
            // with the screens.
            onBackStackChanged();
            gameTime = savedInstanceState.getInt("time");
        }

        GameDataManager.getInstance(this).updateData();
        adCounter = App.getAdCounter(this);
        initBannerAd();
        initInterstitialAd();

        // The button is hidden as soon as anything is on the back stack, so the info screen can
        // only be opened from the first screen.
        info_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                InfoFragment infoFragment = new InfoFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, infoFragment, INFO_FRAGMENT)
                        .addToBackStack(INFO_FRAGMENT)
                        .commit();
            }
        });
    }

    private void initBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner is made visible only after an ad has loaded.
                bannerAd.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initInterstitialAd() {
        // A new interstitial object and request are made on each call, because onAdClosed calls
        // this again to load the next ad after one is shown.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // showResult already cleared the stack before showing the ad, so the result
                // becomes the only entry, just as in its direct branch.
                ResultFragment fragment = new ResultFragment();
                getSupportFragmentManager().beginTransaction().
                        replace(R.id.fragment_content, fragment, RESULT_FRAGMENT)
                        .addToBackStack(RESULT_FRAGMENT)
                        .commit();
                initInterstitialAd();
            }
        });
    }

    @Override
    public void onBackPressed() {
        String fragment = "";
        // An empty back stack throws here and the activity is finished
        try {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // For example, with entries [TimeFragment, CategoriesFragment], the name is
        // CategoriesFragment, and popping returns to the time screen.
        fragment = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
        switch (fragment) {
            case GAME_TYPE_FRAGMENT:
                getSupportFragmentManager().popBackStack();
                break;
            case TIME_FRAGMENT:
                getSupportFragmentManager().popBackStack();
                break;
            case CATEGORIES_FRAGMENT:
                getSupportFragmentManager().popBackStack();
                break;
            case RESULT_FRAGMENT:
                // Rebuilds the first screen without a back stack entry, so the count is 0, the
                // info button reappears, and the next back press finishes the activity.
                clearStack();
                GameTypeFragment gfg = new GameTypeFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                transaction
                        .add(R.id.fragment_content, gfg)
                        .commit();
                break;
            case INFO_FRAGMENT:
                getSupportFragmentManager().popBackStack();
                break;
            case INFO_DETAIL_FRAGMENT:
                getSupportFragmentManager().popBackStack();
                break;

        }

    } catch (Exception ex) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onCreate.
        outState.putInt("time", gameTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackStackChanged() {
        int count = getSupportFragmentManager().getBackStackEntryCount();

        // Equivalent to count == 0, meaning only the first screen is showing.
        if(count - 1 == -1) {
            info_button.setVisibility(View.VISIBLE);
        } else {
            info_button.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus delivers to the onEvent methods below only while registered, so events sent
        // while the activity is stopped are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSingleGameSelected() {
        TimeFragment fragment = new TimeFragment();

        getSupportFragmentManager().beginTransaction().
                replace(R.id.fragment_content, fragment, TIME_FRAGMENT)
                .addToBackStack(TIME_FRAGMENT)
                .commit();
    }

    @Override
    public void onTimePicked(int time) {
        // Stored before navigating, because the category event sent later from the categories
        // screen reads it.
        gameTime = time;
        CategoriesFragment fragment = new CategoriesFragment();

        getSupportFragmentManager().beginTransaction().
                replace(R.id.fragment_content, fragment, CATEGORIES_FRAGMENT)
                .addToBackStack(CATEGORIES_FRAGMENT)
                .commit();
    }

    // Events
    public void onEvent(ChooseCategoryEvent event) {
        // The game count is persisted, so the every fifth game rule carries across app restarts.
        // showResult reads this field, which onCreate also reads back after a recreation.
        adCounter = App.getAdCounter(this);
        // For example, if the stored count goes from 4 to 5, then at showResult 5 % 5 == 0 and an
        // interstitial is shown if one is loaded.
        adCounter.count++;
        App.saveAdCounter(this, adCounter);
        Bundle bundle = new Bundle();
        bundle.putInt("time", gameTime);
        bundle.putInt("categoryId", event.getCategoryId());
        GameFragment fragment = new GameFragment();
        fragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().
                replace(R.id.fragment_content, fragment, GAME_FRAGMENT)
                .addToBackStack(GAME_FRAGMENT)
                .commit();
    }

    @Override
    public void showResult(ArrayList<Game> answerList) {
        // Leaves the result as the only back stack entry, so back from it reaches the
        // RESULT_FRAGMENT case.
        clearStack();
        // Every fifth game shows an interstitial; the result screen follows when it is closed
        if(adCounter.count % 5 == 0 && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            ResultFragment fragment = new ResultFragment();

            getSupportFragmentManager().beginTransaction().
                    replace(R.id.fragment_content, fragment, RESULT_FRAGMENT)
                    .addToBackStack(RESULT_FRAGMENT)
                    .commit();
        }

    }

    public void onEvent(InfoEvent event) {
        Bundle bundle = new Bundle();
        bundle.putInt("infoId", event.getInfoId());
        InfoDetailFragment fragment = new InfoDetailFragment();
        fragment.setArguments(bundle);

        // Ids 0 and 3 open the detail screen, with the id passed as "infoId". Id 2 composes an
        // email and id 1 shares a text. Any other id does nothing.
        switch (event.getInfoId()) {
            case 0:
                getSupportFragmentManager().beginTransaction().
                        replace(R.id.fragment_content, fragment, INFO_DETAIL_FRAGMENT).
                        addToBackStack(INFO_DETAIL_FRAGMENT)
                        .commit();
                break;
            case 3:
                getSupportFragmentManager().beginTransaction().
                        replace(R.id.fragment_content, fragment, INFO_DETAIL_FRAGMENT).
                        addToBackStack(INFO_DETAIL_FRAGMENT)
                        .commit();
                break;
            case 2:
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.setType("text/plain");
                String email = getString(R.string.mail);
                emailIntent.putExtra(Intent.EXTRA_EMAIL  , new String[]{email});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The email app is started only if some activity can handle the intent. The share
                // intent below is started without this check.
                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(emailIntent);
                }
                break;
            case 1:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,getString(R.string.shareMessage));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;

        }
    }

    @Override
    public void changeBackground(boolean correct) {
        // Flashes the correct or wrong color, and each call posts its own reset to blue 1000 ms
        // later on the calling thread's looper.
        if (correct) {
            backgroungColor.setBackgroundColor(ContextCompat.getColor(this, R.color.correctColor));
        } else {
            backgroungColor.setBackgroundColor(ContextCompat.getColor(this, R.color.wrongColor));
        }

        new Handler().postDelayed(new Runnable() {
            public void run() {
                backgroungColor.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.blueColor));
            }
        }, 1000);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
