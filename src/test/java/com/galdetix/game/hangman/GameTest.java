package com.galdetix.game.hangman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galdetix.game.hangman.common.Common;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as the launcher does and acts on it as a person would: taps wait out the
 * app's click delay.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected AppCompatActivity activity;

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stored values, as the app keeps them, to be set before a start. */
    protected SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    /** Starts the manifest's launcher activity in a new process state. */
    @SuppressWarnings("unchecked")
    protected AppCompatActivity start() throws Exception {
        Common.CAN_SHOW_AD = 1;
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        activity = (AppCompatActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        wait(0);
        return activity;
    }

    protected void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected void tap(View view) {
        view.performClick();
        wait(Common.CLICK_DELAY);
    }

    protected void tap(int id) {
        tap(activity.findViewById(id));
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The coins, hints and bombs counters of the screen below the header. */
    protected void counters(String coins, String hints, String bombs) {
        View screen = activity.findViewById(R.id.content_frame);
        assertEquals(coins, ((TextView) screen.findViewById(R.id.txt_total_coins)).getText().toString());
        assertEquals(hints, text(R.id.txt_total_hints));
        assertEquals(bombs, text(R.id.txt_total_bombs));
    }

    protected String[] array(int id) {
        return activity.getResources().getStringArray(id);
    }

    /** The keyboard's button for a letter. */
    protected TextView key(char letter) {
        ViewGroup keys = activity.findViewById(R.id.letters);
        for (int i = 0; i < keys.getChildCount(); i++) {
            TextView key = (TextView) keys.getChildAt(i);
            if (key.getText().toString().equals(String.valueOf(letter))) {
                return key;
            }
        }
        throw new AssertionError("no key " + letter);
    }

    /** The keyboard's view for a letter when the grid hands it an old key to reuse. */
    protected View reuse(View key, char letter) {
        GridView keys = activity.findViewById(R.id.letters);
        return keys.getAdapter().getView(keys.indexOfChild(key(letter)), key, keys);
    }

    /** Presses each letter's key that is still enabled. */
    protected void press(String letters) {
        for (char letter : letters.toCharArray()) {
            if (key(letter).isEnabled()) {
                key(letter).performClick();
            }
        }
    }

    /** The word being guessed, read from its boxes. */
    protected String word() {
        return boxes(0);
    }

    /** The letters of the word's boxes in the given text colour, or all with 0. */
    protected String boxes(int color) {
        ViewGroup word = activity.findViewById(R.id.word);
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < word.getChildCount(); i++) {
            TextView box = (TextView) word.getChildAt(i);
            if (color == 0 || box.getCurrentTextColor() == color) {
                letters.append(box.getText());
            }
        }
        return letters.toString();
    }

    protected String shown() {
        return boxes(Color.WHITE);
    }

    /** Seven keyboard letters that are not in the word. */
    protected String wrongLetters() {
        String wrong = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".replaceAll("[" + word() + "]", "");
        return wrong.substring(0, 7);
    }
}
