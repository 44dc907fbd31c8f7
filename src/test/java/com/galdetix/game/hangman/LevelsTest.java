/*
 * Drives the level, random-word, hint and bomb flows from the menu, then checks the screen and the
 * shared preferences. Tests seed preferences first, since start reads them. They read the word and
 * its revealed letters back from the word boxes by text colour. The private bombed helper finds
 * disabled keys whose letter is not in the word, which is how a spent bomb shows.
 */
package com.galdetix.game.hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import com.galdetix.game.hangman.common.Common;

import org.junit.Test;

import java.util.Arrays;

public class LevelsTest extends GameTest {

    @Test
    public void winningALevelPaysAndMovesOnToTheNext() throws Exception {
        start();
        tap(R.id.ll_play_levels);
        assertEquals("LEVEL 0", text(R.id.txt_main_heading));
        assertEquals(array(R.array.all_categories)[0], word());
        assertEquals(array(R.array.all_categories_hints)[0], text(R.id.txt_hint_description));
        // The game opens with one letter revealed, which may fill several boxes, so distinct
        // letters are counted, not boxes.
        assertEquals(1, shown().chars().distinct().count());

        press(word());
        // Winning from the default 20 coins pays 3: 20 + 3 = 23, and the stored level moves from 0
        // to 1.
        assertEquals("23", text(R.id.txt_total_coins));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.include_play_again).getVisibility());
        assertEquals(1, prefs().getInt(Common.TAG_LEVEL_NUMBER, 0));
        assertEquals(23, prefs().getInt(Common.TAG_COINS, 0));

        tap(R.id.img_play_again);
        assertEquals("LEVEL 1", text(R.id.txt_main_heading));
        assertEquals(array(R.array.all_categories)[1], word());

        start();
        assertEquals("1", text(R.id.txt_current_level_main));
        assertEquals("23", text(R.id.txt_total_coins));
    }

    @Test
    public void sevenWrongLettersLoseAndReplayTheSameLevel() throws Exception {
        start();
        tap(R.id.ll_play_levels);
        String word = word();
        // The regex class strips every revealed letter, leaving the hidden letters in word order;
        // these should turn red once the game is lost.
        String hidden = word.replaceAll("[" + shown() + "]", "");
        // wrongLetters holds seven letters not in the word; six misses keep the game going and the
        // seventh ends it.
        press(wrongLetters().substring(0, 6));
        assertEquals(View.GONE, activity.findViewById(R.id.include_play_again).getVisibility());
        press(wrongLetters().substring(6));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.include_play_again).getVisibility());
        assertEquals(hidden, boxes(Color.RED));
        assertEquals(0, prefs().getInt(Common.TAG_LEVEL_NUMBER, 0));

        // After a loss, hints and bombs spend nothing and reveal nothing: both counts stay at the
        // default 3.
        tap(R.id.rl_hints);
        tap(R.id.rl_bombs);
        assertEquals("3", text(R.id.txt_total_hints));
        assertEquals("3", text(R.id.txt_total_bombs));
        assertEquals(hidden, boxes(Color.RED));
        assertEquals(0, prefs().getInt(Common.TAG_LEVEL_NUMBER, 0));

        tap(R.id.img_play_again);
        assertEquals("LEVEL 0", text(R.id.txt_main_heading));
        assertEquals(word, word());
        assertEquals("", boxes(Color.RED));
    }

    @Test
    public void singlePlayerWinsCoinsButKeepsTheLevel() throws Exception {
        start();
        tap(R.id.ll_single_player);
        assertEquals("PLAY RANDOM", text(R.id.txt_main_heading));
        assertTrue(Arrays.asList(array(R.array.all_categories)).contains(word()));
        press(word());
        assertEquals("23", text(R.id.txt_total_coins));
        assertEquals(0, prefs().getInt(Common.TAG_LEVEL_NUMBER, 0));
    }

    @Test
    public void everyThirdSinglePlayerTapShowsTheAdThenARandomWord() throws Exception {
        // A stored count of 2 makes this tap the third; the interstitial in use reports shown then
        // dismissed at once, so the random word follows within the same tap.
        prefs().edit().putInt(Common.TAG_CLICK_ON_SINGLE, 2).commit();
        start();
        tap(R.id.ll_single_player);
        assertEquals("PLAY RANDOM", text(R.id.txt_main_heading));
    }

    @Test
    public void pastTheLastWordTheLevelsAreCompleted() throws Exception {
        // Level 21 equals the length of the 21-word list, one past the last index; a random word
        // from the list is played and a win leaves the level at 21.
        prefs().edit().putInt(Common.TAG_LEVEL_NUMBER, 21).commit();
        start();
        assertEquals(21, array(R.array.all_categories).length);
        tap(R.id.ll_play_levels);
        assertEquals("LEVELS COMPLETED", text(R.id.txt_main_heading));
        assertTrue(Arrays.asList(array(R.array.all_categories)).contains(word()));
        press(word());
        assertEquals(21, prefs().getInt(Common.TAG_LEVEL_NUMBER, 0));
    }

    @Test
    public void aHintRevealsALetterAndABombDisablesOneNotInTheWord() throws Exception {
        start();
        tap(R.id.ll_play_levels);
        int shown = shown().length();
        // Hint and bomb each cost one of the default 3, both on screen and in preferences.
        tap(R.id.rl_hints);
        assertEquals("2", text(R.id.txt_total_hints));
        assertEquals(2, prefs().getInt(Common.TAG_HINTS, 0));
        assertTrue(shown().length() > shown);

        assertEquals("", bombed());
        tap(R.id.rl_bombs);
        assertEquals("2", text(R.id.txt_total_bombs));
        assertEquals(2, prefs().getInt(Common.TAG_BOMBS, 0));
        assertEquals(1, bombed().length());

        char bomb = bombed().charAt(0);
        // Handed the bombed, disabled key to reuse for another wrong letter, the adapter must
        // return an enabled key; removing the bomb letter keeps the two letters apart.
        assertTrue(reuse(key(bomb), wrongLetters().replace("" + bomb, "").charAt(0)).isEnabled());
    }

    @Test
    public void bombsStopOnceEveryLetterLeftWasGuessedWrong() throws Exception {
        prefs().edit().putInt(Common.TAG_BOMBS, 30).commit();
        start();
        tap(R.id.ll_play_levels);
        press(wrongLetters().substring(0, 6));
        // Letters bombs can still remove: 26 minus the word's distinct letters minus the 6 misses;
        // for 5 distinct letters that is 15, leaving 30 - 15 = 15 bombs, and one more tap then
        // spends nothing.
        long left = 26 - word().chars().distinct().count() - 6;
        for (int i = 0; i < left; i++) {
            tap(R.id.rl_bombs);
        }
        assertEquals(String.valueOf(30 - left), text(R.id.txt_total_bombs));
        tap(R.id.rl_bombs);
        assertEquals(String.valueOf(30 - left), text(R.id.txt_total_bombs));
    }

    @Test
    public void withNoneLeftHintsAndBombsShakeAndSpendNothing() throws Exception {
        prefs().edit().putInt(Common.TAG_HINTS, 0).putInt(Common.TAG_BOMBS, 0).commit();
        start();
        tap(R.id.ll_play_levels);
        String shown = shown();
        for (int id : new int[] {R.id.rl_hints, R.id.rl_bombs}) {
            View button = activity.findViewById(id);
            // performClick without waiting, so the shake animation is still attached when checked;
            // wait(0) afterwards runs what the clicks posted.
            button.performClick();
            assertNotNull(button.getAnimation());
        }
        wait(0);
        assertEquals(shown, shown());
        assertEquals("", bombed());
        assertEquals("0", text(R.id.txt_total_hints));
        assertEquals("0", text(R.id.txt_total_bombs));
    }

    /** Disabled keys whose letter is not in the word. */
    private String bombed() {
        StringBuilder bombed = new StringBuilder();
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            if (!key(letter).isEnabled() && word().indexOf(letter) < 0) {
                bombed.append(letter);
            }
        }
        return bombed.toString();
    }
}
