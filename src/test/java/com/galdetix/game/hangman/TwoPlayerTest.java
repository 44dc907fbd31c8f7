package com.galdetix.game.hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Plays two rounds of the two-player mode: one player picks a word from a dialog of six, the other
 * guesses, and the roles swap after each round. choose checks the dialog and picks a word, and
 * categoryOf finds which word and hint arrays it came from so its hint can be checked.
 * SettingsTest uses WORDS as well.
 */
public class TwoPlayerTest extends GameTest {

    static final int[] WORDS = {R.id.txt_word_1, R.id.txt_word_2, R.id.txt_word_3, R.id.txt_word_4,
            R.id.txt_word_5, R.id.txt_word_6};
    /**
     * Each row pairs a category's word array with its hint array; a word's hint sits at the same
     * index.
     */
    static final int[][] CATEGORIES = {{R.array.animals, R.array.animals_hint}, {R.array.colors, R.array.colors_hint},
            {R.array.fruits, R.array.fruits_hint}, {R.array.vegetables, R.array.vegetables_hint},
            {R.array.office_items, R.array.office_items_hint},
            {R.array.stationary_items, R.array.stationary_items_hint}, {R.array.food, R.array.food_hint}};

    @Test
    public void playersTakeTurnsChoosingAndGuessing() throws Exception {
        start();
        tap(R.id.ll_two_player);
        assertEquals("TWO PLAYERS", text(R.id.txt_main_heading));
        assertEquals("PLAYER1", text(R.id.txt_player_1_name));
        assertEquals("PLAYER2", text(R.id.txt_player_2_name));
        assertEquals("PLAYER2 is answering ...", text(R.id.txt_current_status));

        String word = choose("PLAYER1 choose a word", "PLAYER2 will guess");
        assertEquals(word, word());
        // Here exactly one box is revealed at the start.
        assertEquals(1, shown().length());
        press(word);
        // A correct guess scores for the guesser, player 2.
        assertEquals("0", text(R.id.txt_player_1_score));
        assertEquals("1", text(R.id.txt_player_2_score));

        tap(R.id.img_play_again);
        assertEquals("PLAYER1 is answering ...", text(R.id.txt_current_status));
        word = choose("PLAYER2 choose a word", "PLAYER1 will guess");
        String hidden = word.replaceAll("[" + shown() + "]", "");
        // Seven misses lose for player 1, and the chooser, player 2, scores again: 1 + 1 = 2.
        press(wrongLetters());
        assertEquals(hidden, boxes(Color.RED));
        assertEquals("0", text(R.id.txt_player_1_score));
        assertEquals("2", text(R.id.txt_player_2_score));
        // Expects the adapter to give an enabled view for an already pressed wrong letter when
        // handed the revealed letter's key to reuse.
        assertTrue(reuse(key(shown().charAt(0)), wrongLetters().charAt(0)).isEnabled());
    }

    /**
     * Checks the open word dialog: its headings, and six different words of one category. Picks
     * the third and returns it after checking that its hint shows.
     */
    String choose(String heading1, String heading2) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(heading1, ((TextView) dialog.findViewById(R.id.txt_heading1)).getText().toString());
        assertEquals(heading2, ((TextView) dialog.findViewById(R.id.txt_heading2)).getText().toString());
        Set<String> offered = new HashSet<>();
        for (int id : WORDS) {
            offered.add(((TextView) dialog.findViewById(id)).getText().toString());
        }
        // Six distinct texts: no word is offered twice.
        assertEquals(6, offered.size());
        int[] category = categoryOf(offered);
        TextView third = dialog.findViewById(R.id.txt_word_3);
        String word = third.getText().toString();
        tap(third);
        assertFalse(dialog.isShowing());
        // The word's index in its array picks its hint from the paired hint array.
        int index = Arrays.asList(array(category[0])).indexOf(word);
        assertEquals(array(category[1])[index], text(R.id.txt_hint_description));
        return word;
    }

    /** The category arrays that hold all the words. */
    int[] categoryOf(Set<String> words) {
        // Returns the first category, in CATEGORIES order, whose word array holds every given
        // word; if none does, an AssertionError is thrown.
        for (int[] category : CATEGORIES) {
            List<String> all = Arrays.asList(array(category[0]));
            if (all.containsAll(words)) {
                return category;
            }
        }
        throw new AssertionError("not of one category: " + words);
    }
}
