package com.galdetix.game.hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galdetix.game.hangman.common.Common;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Covers the settings screen: validating and saving the two player names, and toggling word
 * categories with at least one kept, checking each change in preferences, on the two-player screen
 * and after a restart.
 */
public class SettingsTest extends GameTest {

    @Test
    public void updatesThePlayerNames() throws Exception {
        start();
        tap(R.id.img_settings);
        assertEquals("SETTINGS", text(R.id.txt_main_heading));
        EditText name1 = activity.findViewById(R.id.edt_player_1_name);
        EditText name2 = activity.findViewById(R.id.edt_player_2_name);
        assertEquals("PLAYER1", name1.getText().toString());
        assertEquals("PLAYER2", name2.getText().toString());

        // Spaces alone count as empty, so the field shows Required and nothing is saved.
        name1.setText("   ");
        tap(R.id.txt_button_update);
        assertEquals("Required", name1.getError().toString());
        // Name 1 is valid but name 2 is empty, so neither name is written.
        name1.setText(" Ann ");
        name2.setText("");
        tap(R.id.txt_button_update);
        assertEquals("Required", name2.getError().toString());
        assertFalse(prefs().contains(Common.TAG_PLAYER_1_NAME));

        name2.setText("Bob");
        tap(R.id.txt_button_update);
        // Surrounding spaces are trimmed before saving.
        assertEquals("Ann", prefs().getString(Common.TAG_PLAYER_1_NAME, null));
        assertEquals("Bob", prefs().getString(Common.TAG_PLAYER_2_NAME, null));
        assertFalse(activity.findViewById(R.id.txt_button_update).isEnabled());
        // Steps of 150 ms: after four, only a short prefix of the status text shows, and 25 more
        // cover all 20 characters of it and re-enable the button.
        wait(4 * 150);
        String part = text(R.id.txt_update_status);
        assertTrue(part, !part.isEmpty() && part.length() < 10 && "Successfully updated".startsWith(part));
        wait(25 * 150);
        assertEquals("Successfully updated", text(R.id.txt_update_status));
        assertEquals("Update", text(R.id.txt_button_update));
        assertTrue(activity.findViewById(R.id.txt_button_update).isEnabled());

        tap(R.id.img_back_arrow);
        tap(R.id.ll_two_player);
        assertEquals("Ann", text(R.id.txt_player_1_name));
        // The two-player screen reads the saved names.
        assertEquals("Bob is answering ...", text(R.id.txt_current_status));

        start();
        tap(R.id.img_settings);
        assertEquals("Ann", text(R.id.edt_player_1_name));
        assertEquals("Bob", text(R.id.edt_player_2_name));
    }

    @Test
    public void switchesWordCategoriesButKeepsOne() throws Exception {
        start();
        tap(R.id.img_settings);
        int[] boxes = {R.id.cb_animals, R.id.cb_colors, R.id.cb_fruit, R.id.cb_vegetables,
                R.id.cb_office_items, R.id.cb_stationary_items, R.id.cb_food};
        for (int box : boxes) {
            assertTrue(((CheckBox) activity.findViewById(box)).isChecked());
        }
        tap(R.id.cb_animals);
        // Each toggle writes TAG_NO or TAG_YES for its category.
        assertEquals(Common.TAG_NO, prefs().getString(Common.TAG_ANIMALS, null));
        tap(R.id.cb_animals);
        assertEquals(Common.TAG_YES, prefs().getString(Common.TAG_ANIMALS, null));

        // Unchecks the first six, leaving food the only category.
        for (int box : Arrays.copyOf(boxes, 6)) {
            tap(box);
        }
        assertEquals(Common.TAG_NO, prefs().getString(Common.TAG_STATIONARY_ITEMS, null));
        // Unchecking the last one is refused with a toast; the box stays checked and food's key is
        // never written, so it reads null.
        tap(R.id.cb_food);
        assertEquals("minimum one must be selected", ShadowToast.getTextOfLatestToast());
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_food)).isChecked());
        assertNull(prefs().getString(Common.TAG_FOOD, null));

        tap(R.id.img_back_arrow);
        tap(R.id.ll_two_player);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> food = Arrays.asList(array(R.array.food));
        // With only food enabled, all six offered words come from the food array.
        for (int id : TwoPlayerTest.WORDS) {
            assertTrue(food.contains(((TextView) dialog.findViewById(id)).getText().toString()));
        }

        start();
        tap(R.id.img_settings);
        // A restart keeps animals off and food on.
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_animals)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_food)).isChecked());
    }
}
