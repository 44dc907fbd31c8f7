/*
 * Holds app-wide mutable state in static fields: starting values, live counters, preference keys,
 * delays, resource ids, and shared view and ad references. The DEFAULT_ values and TAG_ keys suit
 * ClickEvent's getInt and getString, which return their def argument when a key is missing.
 * ANIMATION_DELAY and CLICK_DELAY time the helpers in Animations and ClickEvent. Nothing here is
 * final, so any code can change these values at run time.
 */
package com.galdetix.game.hangman.common;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdetix.game.hangman.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class Common {

    public static int DEFAULT_HINTS = 3;
    public static int DEFAULT_COINS = 20;
    public static int DEFAULT_LEVEL_NUMBER = 0;
    public static int DEFAULT_BOMBS = 3;
    public static String DEFAULT_PLAYER_1_NAME = "PLAYER1";
    public static String DEFAULT_PLAYER_2_NAME = "PLAYER2";
    public static int DEFAULT_CLICK_ON_PLAY = 0;
    public static int DEFAULT_CLICK_ON_PLAY_AGAIN = 0;
    public static int DEFAULT_CLICK_ON_SINGLE = 0;
    public static int DEFAULT_CLICK_ON_TWO_PLAYER = 0;
    public static int DEFAULT_CLICK_ON_BACK = 0;

    /**
     * These are the live counterparts of the defaults above. They start at 0 or a placeholder
     * until code assigns them.
     */
    public static int CURRENT_HINTS = 0;
    public static int CURRENT_COINS = 0;
    public static int CURRENT_LEVEL_NUMBER = 0;
    public static int CURRENT_BOMBS = 0;
    public static String player1Name = "Player1";
    public static String player2Name = "Player2";
    public static int CURRENT_CLICK_ON_PLAY = 0;
    public static int CURRENT_CLICK_ON_PLAY_AGAIN = 0;
    public static int CURRENT_CLICK_ON_SINGLE = 0;
    public static int CURRENT_CLICK_ON_TWO_PLAYER = 0;
    public static int CURRENT_CLICK_ON_BACK = 0;
    /**
     * Both are milliseconds. 2000 is the length of every Animations effect and the delay before it
     * is cleared or hidden, and 150 is how long ClickEvent keeps a view disabled.
     */
    public static int ANIMATION_DELAY = 2000;
    public static int CLICK_DELAY = 150;
    /**
     * These static view references start null and hold whatever views code assigns to them.
     */
    public static RelativeLayout rl_coins_main;
    public static TextView txtTotalCoinsMain;
    /**
     * These hold resource ids, not color values. Two are color ids, while DARK_GRAY and LIGHT_GRAY
     * are drawable ids, suited to setBackgroundResource.
     */
    public static int COLOR_GRAY = R.color.light_gray;
    public static int COLOR_YELLOW = R.color.yellow;
    public static int DARK_GRAY = R.drawable.rounded_corner;
    public static int LIGHT_GRAY = R.drawable.rounded_corner_deactive;
    public static InterstitialAd mInterstitialAd;
    /**
     * Read by ClickEvent's preference methods and by Animations.shake, so it must be set before
     * either is used.
     */
    public static Context context;
    public static RewardedAd mRewardedAd;
    /**
     * startFragmentAd shows a loaded interstitial only while this is 1. Any other value sends it
     * straight to the fragment.
     */
    public static int CAN_SHOW_AD = 1;
    public static String AdOnBack = "false";
    public static AdView mAdView;
    public static ImageView img_back_arrow;
    public static ImageView img_settings;
    public static TextView txt_main_heading;
    public static String Words3 = "No";
    public static String Words4 = "No";
    public static String Words5 = "No";
    public static String Words6 = "No";
    /**
     * The TAG_ fields are preference keys. The player name keys share their strings with
     * DEFAULT_PLAYER_1_NAME and DEFAULT_PLAYER_2_NAME.
     */
    public static String TAG_NO = "NO";
    public static String TAG_YES = "YES";
    public static String TAG_HINTS = "HINTS";
    public static String TAG_COINS = "COINS";
    public static String TAG_LEVEL_NUMBER = "LEVEL_NUMBER";
    public static String TAG_BOMBS = "BOMBS";
    public static String TAG_WORD3 = "WORD3";
    public static String TAG_WORD4 = "WORD4";
    public static String TAG_WORD5 = "WORD5";
    public static String TAG_WORD6 = "WORD6";
    public static String TAG_PLAYER_1_NAME = "PLAYER1";
    public static String TAG_PLAYER_2_NAME = "PLAYER2";
    public static String TAG_CLICK_ON_PLAY = "CLICK_ON_PLAY";
    public static String TAG_CLICK_ON_PLAY_AGAIN = "CLICK_ON_PLAY_AGAIN";
    public static String TAG_CLICK_ON_SINGLE = "CLICK_ON_SINGLE";
    public static String TAG_CLICK_ON_TWO_PLAYER = "CLICK_ON_TWO_PLAYER";
    public static String TAG_CLICK_ON_BACK = "CLICK_ON_BACK";
    public static String IS_FRUIT = "YES";
    public static String IS_VEGETABLE = "YES";
    public static String IS_ANIMALS = "YES";
    public static String IS_COLORS = "YES";
    public static String IS_FOOD = "YES";
    public static String IS_OFFICE_ITEMS = "YES";
    public static String IS_STATIONARY_ITEMS = "YES";
    public static String TAG_FRUIT = "FRUIT";
    public static String TAG_VEGETABLE = "VEGETABLE";
    public static String TAG_ANIMALS = "ANIMALS";
    public static String TAG_COLORS = "COLORS";
    public static String TAG_FOOD = "FOOD";
    public static String TAG_OFFICE_ITEMS = "OFFICE_ITEMS";
    public static String TAG_STATIONARY_ITEMS = "STATIONARY_ITEMS";
    public static int fragment = 1;
    /**
     * Read as milliseconds, the unit the other delays here use, these are 5, 3 and 4 seconds.
     */
    public static int DELAY_5_SEC = 5000;
    public static int DELAY_3_SEC = 3000;
    public static int DELAY_4_SEC = 4000;
    public static String player = "none";
}
