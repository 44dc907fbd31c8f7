package com.galdetix.game.hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galdetix.game.hangman.common.Common;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Checks the menu's counters against defaults and stored values, the instructions and ad-free
 * dialogs, the back paths that may show an interstitial, and the leave confirmation. The ad
 * classes in use load and show within the same call, so Common.mInterstitialAd is compared by
 * identity: a new instance means an interstitial was shown and the next one loaded.
 */
public class MainMenuTest extends GameTest {

    @Test
    public void startsOnTheMainMenuWithTheDefaults() throws Exception {
        start();
        assertEquals("HANGMAN", text(R.id.txt_main_heading));
        // Defaults with empty preferences: 20 coins, 3 hints, 3 bombs, level 0.
        counters("20", "3", "3");
        assertEquals("0", text(R.id.txt_current_level_main));
    }

    @Test
    public void showsTheStoredValues() throws Exception {
        prefs().edit().putInt(Common.TAG_COINS, 41).putInt(Common.TAG_HINTS, 7)
                .putInt(Common.TAG_BOMBS, 0).putInt(Common.TAG_LEVEL_NUMBER, 12).commit();
        start();
        counters("41", "7", "0");
        assertEquals("12", text(R.id.txt_current_level_main));
    }

    @Test
    public void howToPlayShowsTheInstructionsUntilOkay() throws Exception {
        start();
        tap(R.id.ll_instructions);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView okay = dialog.findViewById(R.id.txt_button_okay);
        // The instructions text is the first child of the layout that holds the okay button.
        TextView instructions = (TextView) ((ViewGroup) okay.getParent()).getChildAt(0);
        assertEquals(activity.getString(R.string.instructions), instructions.getText().toString());
        tap(okay);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void watchingTheRewardedAdRemovesTheAds() throws Exception {
        // Two backs are already counted, so the next back is the third, the one that would show an
        // interstitial.
        prefs().edit().putInt(Common.TAG_CLICK_ON_BACK, 2).commit();
        start();
        tap(R.id.ll_ad_free);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.txt_button_cancel));
        assertFalse(dialog.isShowing());
        // Cancelling leaves ads on; start resets the static CAN_SHOW_AD to 1 because it survives
        // between tests.
        assertEquals(1, Common.CAN_SHOW_AD);

        tap(R.id.ll_ad_free);
        dialog = ShadowDialog.getLatestDialog();
        // The rewarded ad reports the reward during show, so ads are off as soon as this tap
        // returns.
        tap(dialog.findViewById(R.id.ll_watch_ad));
        assertFalse(dialog.isShowing());
        assertEquals(0, Common.CAN_SHOW_AD);
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_ad_free).getVisibility());

        // The third back would show an interstitial; with the ads off it stays unshown.
        InterstitialAd interstitial = Common.mInterstitialAd;
        tap(R.id.img_settings);
        tap(R.id.img_back_arrow);
        assertEquals("HANGMAN", text(R.id.txt_main_heading));
        assertSame(interstitial, Common.mInterstitialAd);
    }

    @Test
    public void backReturnsToTheMenuThroughAnAdEveryThirdTime() throws Exception {
        start();
        // Three counted backs: the back arrow from levels, system back from the two-player screen,
        // and system back from settings, the third, which shows the ad.
        tap(R.id.ll_play_levels);
        tap(R.id.img_back_arrow);
        assertEquals("HANGMAN", text(R.id.txt_main_heading));
        tap(R.id.ll_two_player);
        activity.onBackPressed();
        wait(0);
        assertEquals("HANGMAN", text(R.id.txt_main_heading));

        InterstitialAd interstitial = Common.mInterstitialAd;
        tap(R.id.img_settings);
        activity.onBackPressed();
        wait(0);
        assertEquals("HANGMAN", text(R.id.txt_main_heading));
        // A shown ad is followed by a fresh load, so the static field holds a new instance; the
        // counter went from 0 to 3.
        assertNotSame(interstitial, Common.mInterstitialAd);
        assertEquals(3, prefs().getInt(Common.TAG_CLICK_ON_BACK, 0));
    }

    @Test
    public void backOnTheMenuAsksBeforeLeaving() throws Exception {
        start();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Leaving the game?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Negative keeps the game open; positive finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        wait(0);
        assertFalse(activity.isFinishing());
        assertEquals("HANGMAN", text(R.id.txt_main_heading));

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        wait(0);
        assertTrue(activity.isFinishing());
    }
}
