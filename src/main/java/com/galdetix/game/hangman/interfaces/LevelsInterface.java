/*
 * Callback contract that passes a pressed view and its letter to an implementer.
 */
package com.galdetix.game.hangman.interfaces;

import android.view.View;

public interface LevelsInterface {
    void onLetterPressed(View view, String letter);
}
