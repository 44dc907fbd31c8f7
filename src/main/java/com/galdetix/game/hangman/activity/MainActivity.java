/*
 * Sets up the game's single activity: it hosts one screen at a time in the content frame, fills
 * the shared static state in Common with stored settings and view references, and loads banner,
 * interstitial and rewarded ads. The toolbar buttons, the system back key and the interstitial's
 * dismissal callback all switch screens through ClickEvent's startFragment or startFragmentAd. The
 * order of screens is kept in Common fields: Common.fragment says which screen is current, and
 * Common.AdOnBack says where to go once an interstitial is closed. Ads are kept in Common so other
 * screens can show them, and each one is reloaded once used or failed.
 */
package com.galdetix.game.hangman.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galdetix.game.hangman.R;
import com.galdetix.game.hangman.common.ClickEvent;
import com.galdetix.game.hangman.common.Common;
import com.galdetix.game.hangman.fragements.CoinsAds;
import com.galdetix.game.hangman.fragements.Levels;
import com.galdetix.game.hangman.fragements.MainFragment;
import com.galdetix.game.hangman.fragements.Settings;
import com.galdetix.game.hangman.fragements.TwoPlayer;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class MainActivity extends AppCompatActivity {

    /**
     * Request reused by loadInter and loadReward; each call builds a fresh one before loading.
     */
    AdRequest adRequest;
    ClickEvent clickEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Common.context is set before ClickEvent is built and stored values are read, so the
        // shared state refers to this activity from the start.
        Common.context = this;


        // Toolbar views are kept in Common so the screens can change the heading, the arrow and
        // the coin count without a reference to this activity.
        Common.rl_coins_main = findViewById(R.id.rl_coins_main);
        Common.img_settings = findViewById(R.id.img_settings);
        Common.img_back_arrow = findViewById(R.id.img_back_arrow);
        Common.txt_main_heading = findViewById(R.id.txt_main_heading);
        Common.txtTotalCoinsMain = findViewById(R.id.txt_total_coins);
        Common.txtTotalCoinsMain.setText(String.valueOf(Common.CURRENT_COINS));


        clickEvent = new ClickEvent();
        // Must run after clickEvent is created, since every stored value is read through it.
        initValues();

        // The first screen shown is always MainFragment, put into content_frame with replace so
        // exactly one screen sits there.
        MainFragment mainFragment = new MainFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, mainFragment);
        fragmentTransaction.commit();


        // The completion callback is empty, so the banner and the full-screen ads below are
        // requested without waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // This banner request is built on the spot and is separate from the adRequest field used
        // by the full-screen ads.
        Common.mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Common.mAdView.loadAd(adRequest);


        Common.img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pressed look is drawn first and the action waits Common.CLICK_DELAY
                // milliseconds, so the feedback can be seen before the screen changes.
                clickEvent.showClicked(Common.img_back_arrow, Common.COLOR_GRAY, 0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Same path as the system back key, so both ways of going back count the
                        // press and show the same dialog or ad.
                        onMyBackPressed();
                    }
                }, Common.CLICK_DELAY);
            }
        });

        Common.img_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEvent.showClicked(Common.img_settings, Common.COLOR_GRAY, 0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Common.player is set to a tag for the screen being opened before the
                        // switch happens.
                        Common.player = "settings";
                        Settings settings = new Settings();
                        startFragment(settings);
                    }
                }, Common.CLICK_DELAY);
            }
        });

        Common.rl_coins_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEvent.showClicked(Common.rl_coins_main, Common.COLOR_GRAY, 0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The coin counter opens the coins screen, tagged "coins" in
                        // Common.player, after the same click delay.
                        Common.player = "coins";
                        CoinsAds coinsAds = new CoinsAds();
                        startFragment(coinsAds);

                    }
                }, Common.CLICK_DELAY);
            }
        });


        // Both full-screen ads are preloaded here so one may be ready the first time a screen
        // wants it.
        loadInter();
        loadReward();

    }

    /**
     * Each value is read by its tag, and the matching Common default is used when nothing has been
     * stored; the category flags default to Common.TAG_YES.
     */
    private void initValues() {
        Common.player1Name = clickEvent.getString(Common.TAG_PLAYER_1_NAME, Common.DEFAULT_PLAYER_1_NAME);
        Common.player2Name = clickEvent.getString(Common.TAG_PLAYER_2_NAME, Common.DEFAULT_PLAYER_2_NAME);
        Common.CURRENT_LEVEL_NUMBER = clickEvent.getInt(Common.TAG_LEVEL_NUMBER, Common.DEFAULT_LEVEL_NUMBER);
        Common.CURRENT_COINS = clickEvent.getInt(Common.TAG_COINS, Common.DEFAULT_COINS);
        Common.CURRENT_HINTS = clickEvent.getInt(Common.TAG_HINTS, Common.DEFAULT_HINTS);
        Common.CURRENT_BOMBS = clickEvent.getInt(Common.TAG_BOMBS, Common.DEFAULT_BOMBS);

        Common.CURRENT_CLICK_ON_BACK = clickEvent.getInt(Common.TAG_CLICK_ON_BACK, Common.DEFAULT_CLICK_ON_BACK);
        Common.CURRENT_CLICK_ON_PLAY = clickEvent.getInt(Common.TAG_CLICK_ON_PLAY, Common.DEFAULT_CLICK_ON_PLAY);
        Common.CURRENT_CLICK_ON_SINGLE = clickEvent.getInt(Common.TAG_CLICK_ON_SINGLE, Common.DEFAULT_CLICK_ON_SINGLE);
        Common.CURRENT_CLICK_ON_TWO_PLAYER = clickEvent.getInt(Common.TAG_CLICK_ON_TWO_PLAYER, Common.DEFAULT_CLICK_ON_TWO_PLAYER);
        Common.CURRENT_CLICK_ON_PLAY_AGAIN = clickEvent.getInt(Common.TAG_CLICK_ON_PLAY_AGAIN, Common.DEFAULT_CLICK_ON_PLAY_AGAIN);

        Common.IS_ANIMALS = clickEvent.getString(Common.TAG_ANIMALS, Common.TAG_YES);
        Common.IS_COLORS = clickEvent.getString(Common.TAG_COLORS, Common.TAG_YES);
        Common.IS_FRUIT = clickEvent.getString(Common.TAG_FRUIT, Common.TAG_YES);
        Common.IS_VEGETABLE = clickEvent.getString(Common.TAG_VEGETABLE, Common.TAG_YES);
        Common.IS_OFFICE_ITEMS = clickEvent.getString(Common.TAG_OFFICE_ITEMS, Common.TAG_YES);
        Common.IS_STATIONARY_ITEMS = clickEvent.getString(Common.TAG_STATIONARY_ITEMS, Common.TAG_YES);
        Common.IS_FOOD = clickEvent.getString(Common.TAG_FOOD, Common.TAG_YES);
    }

    /**
     * Loads an interstitial into Common.mInterstitialAd, and starts over after a failed load or
     * after the ad is closed, so a fresh ad is normally pending.
     */
    private void loadInter() {
        adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getResources().getString(R.string.interID), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The content callback is attached as soon as the ad arrives, before any
                        // screen can show it, so the dismissal path below always applies.
                        Common.mInterstitialAd = interstitialAd;
                        Common.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Common.mInterstitialAd = null;
                                // A new load starts before navigating, so the next interstitial is
                                // requested while the user moves on.
                                loadInter();
                                // If the ad was shown on a back press, the user returns to
                                // MainFragment. Otherwise Common.fragment picks the target: 2
                                // opens TwoPlayer, 3 Settings, 4 Levels. Any other value starts no
                                // screen and leaves the current one in place.
                                if (Common.AdOnBack.equals("true")) {

                                    MainFragment mainFragment = new MainFragment();
                                    startFragment(mainFragment);
                                } else {

                                    if (Common.fragment == 2) {
                                        TwoPlayer twoPlayer = new TwoPlayer();
                                        startFragment(twoPlayer);
                                    } else if (Common.fragment == 3) {
                                        Settings settings = new Settings();
                                        startFragment(settings);
                                    } else if (Common.fragment == 4) {
                                        Levels levels = new Levels();
                                        startFragment(levels);
                                    }
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Common.mInterstitialAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // The retry starts at once, with no delay or count, so loading continues
                        // as long as requests fail.
                        Common.mInterstitialAd = null;
                        loadInter();
                    }
                });
    }

    /**
     * Rewarded ads are kept in Common.mRewardedAd so other screens can check whether one
     * is ready.
     */
    public void loadReward() {

        adRequest = new AdRequest.Builder().build();


        RewardedAd.load(this, getResources().getString(R.string.rewardedID), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Retry loading the rewarded ad.
                loadReward();
                // After a failure, Common.mRewardedAd is null while the retry started just
                // above is in flight. A successful load replaces it with the new ad.
                Common.mRewardedAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                Common.mRewardedAd = rewardedAd;
            }
        });


    }

    @Override
    public void onBackPressed() {
        onMyBackPressed();
    }

    /**
     * Shared by the back arrow and the system back key. It records the press, then either asks to
     * leave or returns to the main screen.
     */
    private void onMyBackPressed() {
        // The press goes through clickEvent.putInt, and its return value replaces the in-memory
        // counter, which canShowAd checks below.
        Common.CURRENT_CLICK_ON_BACK = clickEvent.putInt(Common.TAG_CLICK_ON_BACK, 1,
                Common.CURRENT_CLICK_ON_BACK, Common.DEFAULT_CLICK_ON_BACK);

        // Common.fragment equal to 1 means the main screen, where back asks to leave the app
        // instead of moving between screens.
        if (Common.fragment == 1) {
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            // Common.CAN_SHOW_AD is set before finish closes the activity.
                            Common.CAN_SHOW_AD = 1;
                            finish();
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            //No button clicked
                            break;
                    }
                }
            };

            // Choosing No only closes the dialog and the user stays on the current screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Leaving the game?")
                    .setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener).show();
        } else {
            // The flag is set before any ad is shown, so the interstitial's dismissal callback
            // sends the user to MainFragment.
            Common.AdOnBack = "true";
            MainFragment mainFragment = new MainFragment();
            // canShowAd decides from the back-press counter whether this return goes through an ad
            // first or opens MainFragment directly.
            if (clickEvent.canShowAd(Common.CURRENT_CLICK_ON_BACK)) {
                startFragmentAd(mainFragment);
            } else {
                startFragment(mainFragment);
            }

        }
    }

    /**
     * Passes the screen and this activity to ClickEvent, which starts it on the ad path; the
     * dismissal callback in loadInter picks where to go once the ad closes.
     */
    private void startFragmentAd(Fragment fragment) {
        clickEvent.startFragmentAd(fragment, this);
    }

    /**
     * Every screen change in this activity goes through ClickEvent, with this activity passed as
     * the host.
     */
    private void startFragment(Fragment fragment) {
        clickEvent.startFragment(fragment, this);
    }
}
