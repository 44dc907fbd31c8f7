package com.galdetix.game.hangman;

import static org.junit.Assert.assertEquals;

import com.galdetix.game.hangman.common.Common;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Checks that each coin, hint and bomb counter leads to the store, and how coin purchases and
 * watched ads change the counters and stored values.
 */
public class StoreTest extends GameTest {

    @Test
    public void everyCounterOpensTheStore() throws Exception {
        start();
        for (int counter : new int[] {R.id.rl_coins, R.id.rl_hints, R.id.rl_bombs}) {
            tap(counter);
            assertEquals("STORE", text(R.id.txt_main_heading));
            tap(R.id.img_back_arrow);
            assertEquals("HANGMAN", text(R.id.txt_main_heading));
        }
        tap(R.id.img_settings);
        tap(R.id.rl_coins_main);
        assertEquals("STORE", text(R.id.txt_main_heading));
    }

    @Test
    public void coinsBuyHintsAndBombsWhileTheyLast() throws Exception {
        // From 78: the hint pack takes 20 (58), the bomb pack 20 (38), and the combined pack the
        // last 38, leaving 0 with 9 hints and 9 bombs.
        prefs().edit().putInt(Common.TAG_COINS, 78).commit();
        start();
        tap(R.id.rl_coins);
        counters("78", "3", "3");
        tap(R.id.ll_3_hints_coins);
        counters("58", "6", "3");
        tap(R.id.ll_3_bombs_coins);
        counters("38", "6", "6");
        tap(R.id.ll_3_hints_3_bombs_coins);
        counters("0", "9", "9");
        // At 0 coins every pack tap changes nothing.
        for (int tile : new int[] {R.id.ll_3_hints_coins, R.id.ll_3_bombs_coins, R.id.ll_3_hints_3_bombs_coins}) {
            tap(tile);
        }
        counters("0", "9", "9");
        assertEquals(0, prefs().getInt(Common.TAG_COINS, -1));
        assertEquals(9, prefs().getInt(Common.TAG_HINTS, -1));
        assertEquals(9, prefs().getInt(Common.TAG_BOMBS, -1));
    }

    @Test
    public void watchedAdsCreditTheirReward() throws Exception {
        start();
        tap(R.id.rl_coins);
        // The coins ad credits 20: 20 + 20 = 40.
        tap(R.id.ll_20_coins_ad);
        counters("40", "3", "3");

        // The ad just watched is gone: this tap loads the next one and credits nothing.
        tap(R.id.ll_3_hint_ad);
        // The load failure is reported by toast; the following tap gives 3 hints, 3 + 3 = 6.
        assertEquals("Ad loading Failed", ShadowToast.getTextOfLatestToast());
        counters("40", "3", "3");
        tap(R.id.ll_3_hint_ad);
        counters("40", "6", "3");

        // Bombs follow the same two-tap pattern: the first tap credits nothing, the second adds 3.
        tap(R.id.ll_3_bombs_ad);
        tap(R.id.ll_3_bombs_ad);
        counters("40", "6", "6");
        assertEquals(40, prefs().getInt(Common.TAG_COINS, -1));
        assertEquals(6, prefs().getInt(Common.TAG_HINTS, -1));
        assertEquals(6, prefs().getInt(Common.TAG_BOMBS, -1));
    }
}
