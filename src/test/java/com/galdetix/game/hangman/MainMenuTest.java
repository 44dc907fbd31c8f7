package com.galdetix.game.hangman;

import static org.junit.Assert.assertEquals;

import com.galdetix.game.hangman.common.Common;

import org.junit.Test;

public class MainMenuTest extends GameTest {

    @Test
    public void startsOnTheMainMenuWithTheDefaults() throws Exception {
        start();
        assertEquals("HANGMAN", text(R.id.txt_main_heading));
        assertEquals("20", text(R.id.txt_total_coins));
        assertEquals("3", text(R.id.txt_total_hints));
        assertEquals("3", text(R.id.txt_total_bombs));
        assertEquals("0", text(R.id.txt_current_level_main));
    }

    @Test
    public void showsTheStoredValues() throws Exception {
        prefs().edit().putInt(Common.TAG_COINS, 41).putInt(Common.TAG_HINTS, 7)
                .putInt(Common.TAG_BOMBS, 0).putInt(Common.TAG_LEVEL_NUMBER, 12).commit();
        start();
        assertEquals("41", text(R.id.txt_total_coins));
        assertEquals("7", text(R.id.txt_total_hints));
        assertEquals("0", text(R.id.txt_total_bombs));
        assertEquals("12", text(R.id.txt_current_level_main));
    }
}
