/*
 * Builds the home menu screen. It inflates its layout, adjusts header views held in Common, and
 * shows level, coin, hint and bomb totals read from shared static state. Each menu tap highlights
 * the tapped view, then after CLICK_DELAY sets the shared player mode, Common.fragment and
 * AdOnBack, bumps a per-button click counter through ClickEvent, and opens Levels or TwoPlayer
 * with or without an ad depending on ClickEvent.canShowAd. The coin, hint and bomb tiles open
 * CoinsAds. The ad-free dialog shows a rewarded ad kept in a field declared outside this class,
 * and earning the reward clears CAN_SHOW_AD and removes the banner and the ad-free button.
 */
package com.galdetix.game.hangman.fragements;

import static com.galdetix.game.hangman.common.Common.*;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galdetix.game.hangman.R;
import com.galdetix.game.hangman.common.ClickEvent;
import com.galdetix.game.hangman.common.Common;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class MainFragment extends Fragment {

    TextView txtTotalCoins, txtTotalHints, txtTotalBombs;
    LinearLayout llPlay, llSinglePlayer, llMultiPlayer, llInstruction, llAdFree;
    RelativeLayout rlCoins, rlHints, rlBombs;
    /**
     * Created anew in each onCreateView, and every handler and dialog here goes through this
     * instance for tap feedback, click counters and navigation.
     */
    ClickEvent clickEvent;

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // 1 is the code this menu sets for itself, and the play handlers below overwrite it before
        // they navigate away.
        Common.fragment = 1;
        // These header views are shared static views outside this fragment's layout. This screen
        // shows the settings icon and hides the top coin counter.
        Common.img_settings.setVisibility(View.VISIBLE);
        Common.rl_coins_main.setVisibility(View.GONE);
        Common.img_back_arrow.setImageResource(R.drawable.back_arrow);
        Common.txt_main_heading.setText("HANGMAN");
        clickEvent = new ClickEvent();

        txtTotalCoins = view.findViewById(R.id.txt_total_coins);
        txtTotalHints = view.findViewById(R.id.txt_total_hints);
        txtTotalBombs = view.findViewById(R.id.txt_total_bombs);

        TextView txtCurrentLevel = view.findViewById(R.id.txt_current_level_main);

        rlCoins = view.findViewById(R.id.rl_coins);
        rlHints = view.findViewById(R.id.rl_hints);
        rlBombs = view.findViewById(R.id.rl_bombs);
        llInstruction = view.findViewById(R.id.ll_instructions);
        llAdFree = view.findViewById(R.id.ll_ad_free);

        // Only the value 1 shows the ad-free button, and any other value hides it. Once a reward
        // sets 0, the button stays hidden whenever this view is rebuilt.
        if (CAN_SHOW_AD == 1) {
            llAdFree.setVisibility(View.VISIBLE);
        } else {
            llAdFree.setVisibility(View.GONE);
        }

        // The counts are formatted into the labels once, at view creation.
        txtCurrentLevel.setText(String.valueOf(CURRENT_LEVEL_NUMBER));
        // txtTotalCoinsMain is a shared view outside this layout, and it is set to the same coin
        // count as the local label.
        txtTotalCoinsMain.setText(String.valueOf(CURRENT_COINS));
        txtTotalCoins.setText(String.valueOf(CURRENT_COINS));
        txtTotalHints.setText(String.valueOf(CURRENT_HINTS));
        txtTotalBombs.setText(String.valueOf(CURRENT_BOMBS));

        // Each tap calls showClicked on the view and defers the action by CLICK_DELAY through a
        // Handler bound to the main thread's looper. Repeated taps inside that window each
        // schedule their own action.
        llInstruction.setOnClickListener(view12 -> {
            clickEvent.showClicked(llInstruction, LIGHT_GRAY, DARK_GRAY);
            new Handler().postDelayed(() -> showInstructions(), CLICK_DELAY);

        });
        llAdFree.setOnClickListener(view1 -> {
            clickEvent.showClicked(llAdFree, LIGHT_GRAY, DARK_GRAY);
            new Handler().postDelayed(() -> showAdFree(), CLICK_DELAY);
        });

        // All three tiles lead to the same CoinsAds screen. The tapped tile is passed only so that
        // it gets the click feedback.
        rlCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCoins(rlCoins);
            }
        });
        rlHints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCoins(rlHints);
            }
        });
        rlBombs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCoins(rlBombs);
            }
        });

        llPlay = view.findViewById(R.id.ll_play_levels);
        llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEvent.showClicked(llPlay, LIGHT_GRAY, DARK_GRAY);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both this button and the single-player button open Levels. They differ
                        // only in the player string and in which click counter they bump.
                        player = "level";
                        AdOnBack = "false";
                        Common.fragment = 4;
                        // putInt receives the tag, 1, the current count and a default, and its
                        // return replaces CURRENT_CLICK_ON_PLAY. canShowAd then decides from that
                        // count whether Levels opens through the ad path.
                        CURRENT_CLICK_ON_PLAY = clickEvent.putInt(TAG_CLICK_ON_PLAY, 1, CURRENT_CLICK_ON_PLAY, DEFAULT_CLICK_ON_PLAY);
                        Fragment levels = new Levels();
                        if (clickEvent.canShowAd(CURRENT_CLICK_ON_PLAY)) {
                            startFragmentAd(levels);
                        } else {
                            startFragment(levels);
                        }
                    }
                }, CLICK_DELAY);
            }
        });
        llSinglePlayer = view.findViewById(R.id.ll_single_player);
        llSinglePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEvent.showClicked(llSinglePlayer, LIGHT_GRAY, DARK_GRAY);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        player = "single";
                        AdOnBack = "false";
                        Common.fragment = 4;
                        // Same pattern as the play button, but it uses the single-player counter
                        // and tag, so each button's ad decision rests on its own count.
                        CURRENT_CLICK_ON_SINGLE = clickEvent.putInt(TAG_CLICK_ON_SINGLE, 1, CURRENT_CLICK_ON_SINGLE, DEFAULT_CLICK_ON_SINGLE);
                        Fragment levels = new Levels();
                        if (clickEvent.canShowAd(CURRENT_CLICK_ON_SINGLE)) {
                            startFragmentAd(levels);
                        } else {
                            startFragment(levels);
                        }
                    }
                }, CLICK_DELAY);
            }
        });
        llMultiPlayer = view.findViewById(R.id.ll_two_player);
        llMultiPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEvent.showClicked(llMultiPlayer, LIGHT_GRAY, DARK_GRAY);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        player = "multi";
                        AdOnBack = "false";
                        // Single-player shares 4 with the levels, which opens Levels; two-player
                        // sets 2, which opens TwoPlayer.
                        Common.fragment = 2;
                        // The two-player counter is kept separately from the other two buttons and
                        // decides whether TwoPlayer opens through the ad path.
                        CURRENT_CLICK_ON_TWO_PLAYER = clickEvent.putInt(TAG_CLICK_ON_TWO_PLAYER, 1, CURRENT_CLICK_ON_TWO_PLAYER, DEFAULT_CLICK_ON_TWO_PLAYER);
                        Fragment twoPlayer = new TwoPlayer();
                        if (clickEvent.canShowAd(CURRENT_CLICK_ON_TWO_PLAYER)) {
                            startFragmentAd(twoPlayer);
                        } else {
                            startFragment(twoPlayer);
                        }
                    }
                }, CLICK_DELAY);
            }
        });
        return view;
    }

    /**
     * Unlike the menu buttons, this always navigates without an ad and leaves Common.fragment and
     * AdOnBack unchanged. It passes COLOR_GRAY and 0 as the colours to showClicked.
     */
    private void startCoins(RelativeLayout rlClicked) {
        clickEvent.showClicked(rlClicked, COLOR_GRAY, 0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                player = "coins";
                Fragment coins = new CoinsAds();
                startFragment(coins);
            }
        }, CLICK_DELAY);
    }

    private void startFragmentAd(Fragment fragment) {
        // The delayed runnable can fire after this screen has been detached, and requireActivity
        // would then throw IllegalStateException, so navigation is skipped in that case.
        if (getActivity() != null) {
            clickEvent.startFragmentAd(fragment, requireActivity());
        }
    }

    /**
     * Same detached-screen guard as startFragmentAd, but for navigation without an ad.
     */
    private void startFragment(Fragment fragment) {
        if (getActivity() != null) {
            clickEvent.startFragment(fragment, requireActivity());
        }
    }

    /**
     * The dialog is non-cancelable, so back presses and outside taps do not close it. Only the
     * okay button dismisses it, after CLICK_DELAY.
     */
    public void showInstructions() {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.instructions);
        TextView txtButtonOkay = dialog.findViewById(R.id.txt_button_okay);

        txtButtonOkay.setOnClickListener(view -> {
            clickEvent.showClicked(txtButtonOkay, LIGHT_GRAY, COLOR_YELLOW);
            new Handler().postDelayed(() -> dialog.dismiss(), CLICK_DELAY);
        });

        dialog.show();
    }

    /**
     * A non-cancelable dialog with two exits. Cancel dismisses it, while watch-ad keeps it open
     * and passes it to showrewarded, which dismisses it only when a reward is earned.
     */
    public void showAdFree() {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.adfreeinstructions);

        RelativeLayout watchAd = dialog.findViewById(R.id.ll_watch_ad);
        watchAd.setOnClickListener(view -> {
            clickEvent.showClicked(watchAd, LIGHT_GRAY, COLOR_YELLOW);
            new Handler().postDelayed(() -> showrewarded(dialog), CLICK_DELAY);
        });
        dialog.show();

        TextView txtButtonCancel = dialog.findViewById(R.id.txt_button_cancel);
        txtButtonCancel.setOnClickListener(view -> {
            clickEvent.showClicked(txtButtonCancel, LIGHT_GRAY, COLOR_YELLOW);
            new Handler().postDelayed(() -> dialog.dismiss(), CLICK_DELAY);
        });

        dialog.show();
    }

    /**
     * When no ad is ready, the user sees a toast and a new load begins. The dialog stays open, so
     * a later tap can try again once mRewardedAd has been filled.
     */
    private void showrewarded(Dialog dialog) {
        if (mRewardedAd == null) {
            Toast.makeText(requireActivity(), "Ad loading Failed", Toast.LENGTH_SHORT).show();
            loadReward();
        } else {
            // Both a failure to show and a dismissal clear the field, so the same ad object is not
            // shown again. The next tap then takes the null branch and starts a fresh load.
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError e) {
                    mRewardedAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    mRewardedAd = null;
                }
            });

            mRewardedAd.show(requireActivity(), new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem item) {
                    // CAN_SHOW_AD 0 hides the ad-free button on later view builds. The banner held
                    // in mAdView is destroyed and hidden right away, and the button and dialog go
                    // at once too.
                    CAN_SHOW_AD = 0;
                    mAdView.destroy();
                    mAdView.setVisibility(View.GONE);
                    llAdFree.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * The loaded ad is kept in the shared field that showrewarded reads. While this screen is
     * shown, a failed load starts another load straight away, and the field stays null until one
     * succeeds.
     */
    public void loadReward() {
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(requireActivity(), getResources().getString(R.string.rewardedID),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // isAdded ends the retry chain once this fragment is detached, because
                        // loadReward calls requireActivity, which would throw without an attached
                        // activity.
                        if (isAdded()) loadReward();
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        // showrewarded reads this field on its next tap. Nothing here shows the ad
                        // automatically when it arrives.
                        mRewardedAd = ad;
                    }
                });
    }
}
