/*
 * Runs the store screen, where tapping a row either plays a rewarded ad for 20 coins, 3 hints or 3
 * bombs, or trades coins for hints and bombs. onCreateView points the shared header views in
 * Common at this screen, shows the three balances held in Common and sends every row click through
 * clicked. For ad rows, clicked stores the choice in whichAd before calling showrewarded, and the
 * earned-reward callback later reads it in giveReward. The loaded ad lives in the shared
 * Common.mRewardedAd: loadReward fills it asynchronously, and showrewarded empties it once the ad
 * is dismissed or fails to show.
 */
package com.galdetix.game.hangman.fragements;

import static com.galdetix.game.hangman.common.Common.DARK_GRAY;
import static com.galdetix.game.hangman.common.Common.DEFAULT_BOMBS;
import static com.galdetix.game.hangman.common.Common.DEFAULT_COINS;
import static com.galdetix.game.hangman.common.Common.DEFAULT_HINTS;
import static com.galdetix.game.hangman.common.Common.LIGHT_GRAY;
import static com.galdetix.game.hangman.common.Common.TAG_BOMBS;
import static com.galdetix.game.hangman.common.Common.TAG_COINS;
import static com.galdetix.game.hangman.common.Common.TAG_HINTS;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class CoinsAds extends Fragment {

    /**
     * The six tappable rows; their view ids are the cases that clicked switches on.
     */
    LinearLayout ll3HintsAd, ll20CoinsAd, ll3BombsAd, ll3HintsCoins, ll3BombsCoins, ll3Hints3BombsCoins;
    TextView txtTotalCoins, txtTotalHints, txtTotalBombs;

    private SharedPreferences sp;
    private SharedPreferences.Editor spEditor;

    View mainView;
    /**
     * Which ad reward to grant: 1 is 20 coins, 2 is 3 hints, 3 is 3 bombs. It must be set before
     * showrewarded, because giveReward reads it only later, when the ad reports an earned reward.
     */
    int whichAd = 1;
    ClickEvent clickEvent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_coins_ads, container, false);

        // Sets the shared header for the store: screen number 5 (Levels sets 4), settings icon
        // shown, coin box hidden, home icon on the back arrow.
        Common.fragment = 5;
        Common.img_settings.setVisibility(View.VISIBLE);
        Common.rl_coins_main.setVisibility(View.GONE);
        Common.img_back_arrow.setImageResource(R.drawable.home);
        Common.txt_main_heading.setText("STORE");

        sp = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        spEditor = sp.edit();
        clickEvent = new ClickEvent();

        ll20CoinsAd = mainView.findViewById(R.id.ll_20_coins_ad);
        ll3HintsAd = mainView.findViewById(R.id.ll_3_hint_ad);
        ll3BombsAd = mainView.findViewById(R.id.ll_3_bombs_ad);
        ll3HintsCoins = mainView.findViewById(R.id.ll_3_hints_coins);
        ll3BombsCoins = mainView.findViewById(R.id.ll_3_bombs_coins);
        ll3Hints3BombsCoins = mainView.findViewById(R.id.ll_3_hints_3_bombs_coins);

        txtTotalCoins = mainView.findViewById(R.id.txt_total_coins);
        txtTotalHints = mainView.findViewById(R.id.txt_total_hints);
        txtTotalBombs = mainView.findViewById(R.id.txt_total_bombs);

        // The counters live in Common, so both the main coin label and this screen's labels are
        // refreshed from them on every inflate.
        Common.txtTotalCoinsMain.setText(String.valueOf(Common.CURRENT_COINS));
        txtTotalCoins.setText(String.valueOf(Common.CURRENT_COINS));
        txtTotalHints.setText(String.valueOf(Common.CURRENT_HINTS));
        txtTotalBombs.setText(String.valueOf(Common.CURRENT_BOMBS));

        // All six rows share one handler; clicked tells them apart by view id.
        ll20CoinsAd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clicked(view);
            }
        });
        ll3HintsAd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clicked(view);
            }
        });
        ll3BombsAd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clicked(view);
            }
        });
        ll3HintsCoins.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clicked(view);
            }
        });
        ll3BombsCoins.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clicked(view);
            }
        });
        ll3Hints3BombsCoins.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clicked(view);
            }
        });

        return mainView;
    }

    private void clicked(View v) {
        // Looks the tapped row up again by its id within this layout and hands it to showClicked
        // with the two gray shades.
        LinearLayout rl = mainView.findViewById(v.getId());
        clickEvent.showClicked(rl, LIGHT_GRAY, DARK_GRAY);

        switch (v.getId()) {

            case R.id.ll_20_coins_ad:
                whichAd = 1;
                showrewarded();
                break;

            case R.id.ll_3_hint_ad:
                whichAd = 2;
                showrewarded();
                break;

            case R.id.ll_3_bombs_ad:
                whichAd = 3;
                showrewarded();
                break;

            case R.id.ll_3_hints_coins:
                exchangeCoins(1);
                break;

            case R.id.ll_3_bombs_coins:
                exchangeCoins(2);
                break;

            case R.id.ll_3_hints_3_bombs_coins:
                exchangeCoins(3);
                break;
        }
    }

    /**
     * Called only from the ad's earned-reward callback. Each branch replaces the shared counter
     * with the value putInt returns for that tag, amount and default, then refreshes only that
     * label; a whichAd outside 1 to 3 grants nothing.
     */
    private void giveReward() {
        if (whichAd == 1) {
            Common.CURRENT_COINS = clickEvent.putInt(TAG_COINS, 20, Common.CURRENT_COINS, DEFAULT_COINS);
            txtTotalCoins.setText(String.valueOf(Common.CURRENT_COINS));
        } else if (whichAd == 2) {
            Common.CURRENT_HINTS = clickEvent.putInt(TAG_HINTS, 3, Common.CURRENT_HINTS, DEFAULT_HINTS);
            txtTotalHints.setText(String.valueOf(Common.CURRENT_HINTS));
        } else if (whichAd == 3) {
            Common.CURRENT_BOMBS = clickEvent.putInt(TAG_BOMBS, 3, Common.CURRENT_BOMBS, DEFAULT_BOMBS);
            txtTotalBombs.setText(String.valueOf(Common.CURRENT_BOMBS));
        }
    }

    /**
     * Option 1 passes -20 coins and +3 hints, option 2 passes -20 coins and +3 bombs, option 3
     * passes -38 coins and +3 of each. Coins are updated before the item in every branch.
     */
    private void exchangeCoins(int num) {
        if (num == 1) {
            // Greater than 19 admits balances of 20 or more; with 19 coins the tap does nothing
            // and shows no message.
            if (Common.CURRENT_COINS > 19) {
                Common.CURRENT_COINS = clickEvent.putInt(TAG_COINS, -20, Common.CURRENT_COINS, DEFAULT_COINS);
                txtTotalCoins.setText(String.valueOf(Common.CURRENT_COINS));
                Common.CURRENT_HINTS = clickEvent.putInt(TAG_HINTS, 3, Common.CURRENT_HINTS, DEFAULT_HINTS);
                txtTotalHints.setText(String.valueOf(Common.CURRENT_HINTS));
            }

        } else if (num == 2) {
            if (Common.CURRENT_COINS > 19) {
                Common.CURRENT_COINS = clickEvent.putInt(TAG_COINS, -20, Common.CURRENT_COINS, DEFAULT_COINS);
                txtTotalCoins.setText(String.valueOf(Common.CURRENT_COINS));
                Common.CURRENT_BOMBS = clickEvent.putInt(TAG_BOMBS, 3, Common.CURRENT_BOMBS, DEFAULT_BOMBS);
                txtTotalBombs.setText(String.valueOf(Common.CURRENT_BOMBS));
            }
        }

        if (num == 3) {
            // The combined pack needs 38 coins or more, so a balance of 37 leaves everything
            // unchanged.
            if (Common.CURRENT_COINS > 37) {
                Common.CURRENT_COINS = clickEvent.putInt(TAG_COINS, -38, Common.CURRENT_COINS, DEFAULT_COINS);
                txtTotalCoins.setText(String.valueOf(Common.CURRENT_COINS));
                Common.CURRENT_HINTS = clickEvent.putInt(TAG_HINTS, 3, Common.CURRENT_HINTS, DEFAULT_HINTS);
                txtTotalHints.setText(String.valueOf(Common.CURRENT_HINTS));
                Common.CURRENT_BOMBS = clickEvent.putInt(TAG_BOMBS, 3, Common.CURRENT_BOMBS, DEFAULT_BOMBS);
                txtTotalBombs.setText(String.valueOf(Common.CURRENT_BOMBS));
            }
        }
    }

    private void showrewarded() {
        // With no ad ready, this tap grants nothing; it shows a toast and starts a load so that a
        // later tap can find an ad.
        if (Common.mRewardedAd == null) {
            Toast.makeText(requireActivity(), "Ad loading Failed", Toast.LENGTH_SHORT).show();
            loadReward();
            return;
        }

        // The callback is attached before show. Clearing the shared ad on dismissal or on a
        // failure to show means the next tap takes the null branch above and requests a new ad.
        Common.mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Common.mRewardedAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Common.mRewardedAd = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        });

        // The reward is granted only inside this listener, so the counters change only when the ad
        // reports that the user earned it.
        Common.mRewardedAd.show(requireActivity(), new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem reward) {
                giveReward();
            }
        });
    }

    public void loadReward() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource; the outcome arrives later in one of the two
        // callbacks below.
        RewardedAd.load(requireActivity(), getResources().getString(R.string.rewardedID), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // While this screen is shown, a failed load immediately requests another one.
                // Because the load is asynchronous, the null below is set before that retry
                // reports back.
                if (isAdded()) loadReward();
                Common.mRewardedAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                // Stores the ad in the shared field, where showrewarded will find it on the next
                // tap.
                Common.mRewardedAd = rewardedAd;
            }
        });
    }
}
