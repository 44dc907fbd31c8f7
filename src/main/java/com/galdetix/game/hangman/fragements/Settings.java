/*
 * Runs the settings screen, where the user edits two player names and picks which word categories
 * are on. Both are saved to the default SharedPreferences and copied into shared static fields in
 * Common. onCreateView sets up the shared header, fills the widgets from those statics and wires
 * each control to show a click effect, then act after CLICK_DELAY through a Handler. Saving names
 * starts a typing-style status animation from a Runnable that re-posts itself. Category clicks go
 * through onCheckboxClicked, which stores the choice via checkBoxClicked and then reloads the
 * matching static flag.
 */
package com.galdetix.game.hangman.fragements;

import static com.galdetix.game.hangman.common.Common.*;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galdetix.game.hangman.R;
import com.galdetix.game.hangman.common.ClickEvent;
import com.galdetix.game.hangman.common.Common;

public class Settings extends Fragment {

    View v;

    EditText edtPlayer1Name;
    EditText edtPlayer2Name;

    TextView txtButtonUpdate;

    TextView txtUpdateStatus;

    ClickEvent clickEvent;

    CheckBox cbAnimals;
    CheckBox cbColors;
    CheckBox cbFruits;
    CheckBox cbVegetables;
    CheckBox cbOfficeItems;
    CheckBox cbStationaryItems;
    CheckBox cbFood;

    private SharedPreferences sp;
    private SharedPreferences.Editor spEditor;

    /**
     * Milliseconds between animation steps. updatedStatus sets it to 150 before every animation it
     * starts and nothing sets it back, so 500 only applies if animateText runs before any update.
     */
    private long mDelay = 500;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_settings, container, false);

        fragment = 3;


        // These header views are static in Common and belong to the host activity. Here the
        // settings icon is hidden, the coin bar is shown, the back arrow gets a home icon and the
        // title is set.
        Common.img_settings.setVisibility(View.GONE);
        Common.rl_coins_main.setVisibility(View.VISIBLE);

        Common.img_back_arrow.setImageResource(R.drawable.home);

        Common.txt_main_heading.setText("SETTINGS");

        // One Editor is kept and reused for every write in this fragment. Each apply() writes to
        // disk in the background.
        sp = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        spEditor = sp.edit();

        clickEvent = new ClickEvent();

        edtPlayer1Name = v.findViewById(R.id.edt_player_1_name);
        edtPlayer2Name = v.findViewById(R.id.edt_player_2_name);

        txtButtonUpdate = v.findViewById(R.id.txt_button_update);

        txtUpdateStatus = v.findViewById(R.id.txt_update_status);

        cbAnimals = v.findViewById(R.id.cb_animals);
        cbColors = v.findViewById(R.id.cb_colors);
        cbFruits = v.findViewById(R.id.cb_fruit);
        cbVegetables = v.findViewById(R.id.cb_vegetables);
        cbOfficeItems = v.findViewById(R.id.cb_office_items);
        cbStationaryItems = v.findViewById(R.id.cb_stationary_items);
        cbFood = v.findViewById(R.id.cb_food);

        // The boxes start from the static flags in Common, not from preferences directly. Only a
        // flag equal to TAG_YES checks its box.
        cbAnimals.setChecked(IS_ANIMALS.equals(TAG_YES));
        cbColors.setChecked(IS_COLORS.equals(TAG_YES));
        cbFruits.setChecked(IS_FRUIT.equals(TAG_YES));
        cbVegetables.setChecked(IS_VEGETABLE.equals(TAG_YES));
        cbOfficeItems.setChecked(IS_OFFICE_ITEMS.equals(TAG_YES));
        cbStationaryItems.setChecked(IS_STATIONARY_ITEMS.equals(TAG_YES));
        cbFood.setChecked(IS_FOOD.equals(TAG_YES));

        edtPlayer1Name.setText(player1Name);
        edtPlayer2Name.setText(player2Name);


        txtButtonUpdate.setOnClickListener(view -> {

            // The save runs after CLICK_DELAY, so the gray-to-yellow click effect is seen before
            // the button's state changes.
            clickEvent.showClicked(txtButtonUpdate, COLOR_GRAY, COLOR_YELLOW);

            new Handler().postDelayed(() -> {

                // Names are trimmed before this check, so a name of only spaces such as "  "
                // counts as empty. The field gets an error and focus, and nothing is saved.
                if (edtPlayer1Name.getText().toString().trim().matches("")) {

                    edtPlayer1Name.setFocusable(true);
                    edtPlayer1Name.setError("Required");
                    edtPlayer1Name.requestFocus();

                    return;
                }

                if (edtPlayer2Name.getText().toString().trim().matches("")) {

                    edtPlayer2Name.setFocusable(true);
                    edtPlayer2Name.setError("Required");
                    edtPlayer2Name.requestFocus();

                    return;
                }

                // Names are stored trimmed. The name is only saved if both fields pass the checks
                // above.
                spEditor.putString(TAG_PLAYER_1_NAME, edtPlayer1Name.getText().toString().trim());
                spEditor.apply();

                spEditor.putString(TAG_PLAYER_2_NAME, edtPlayer2Name.getText().toString().trim());
                spEditor.apply();

                // The statics are reread from preferences so they match what was just written. The
                // resource defaults apply only if a key is missing.
                player1Name = sp.getString(TAG_PLAYER_1_NAME, getString(R.string.player_1_name));
                player2Name = sp.getString(TAG_PLAYER_2_NAME, getString(R.string.player_1_name));

                updatedStatus();

            }, CLICK_DELAY);
        });

        // A CheckBox has already switched its checked state when its click listener runs. So
        // onCheckboxClicked, called after the delay, reads the new state.
        cbAnimals.setOnClickListener(view -> {

            clickEvent.showClicked(cbAnimals, COLOR_YELLOW, 0);


            new Handler().postDelayed(() -> onCheckboxClicked(view), CLICK_DELAY);
        });

        cbColors.setOnClickListener(view -> {

            clickEvent.showClicked(cbColors, COLOR_YELLOW, 0);


            new Handler().postDelayed(() -> onCheckboxClicked(view), CLICK_DELAY);
        });

        cbFruits.setOnClickListener(view -> {

            clickEvent.showClicked(cbFruits, COLOR_YELLOW, 0);


            new Handler().postDelayed(() -> onCheckboxClicked(view), CLICK_DELAY);

        });

        cbVegetables.setOnClickListener(view -> {

            clickEvent.showClicked(cbVegetables, COLOR_YELLOW, 0);


            new Handler().postDelayed(() -> onCheckboxClicked(view), CLICK_DELAY);
        });

        cbOfficeItems.setOnClickListener(view -> {

            clickEvent.showClicked(cbOfficeItems, COLOR_YELLOW, 0);


            new Handler().postDelayed(() -> onCheckboxClicked(view), CLICK_DELAY);
        });

        cbStationaryItems.setOnClickListener(view -> {

            clickEvent.showClicked(cbStationaryItems, COLOR_YELLOW, 0);


            new Handler().postDelayed(() -> onCheckboxClicked(view), CLICK_DELAY);

        });

        cbFood.setOnClickListener(view -> {

            clickEvent.showClicked(cbFood, COLOR_YELLOW, 0);


            new Handler().postDelayed(() -> onCheckboxClicked(view), CLICK_DELAY);
        });

        return v;
    }

    /**
     * The button is disabled here and only re-enabled when characterAdder finishes, so a second
     * save can't begin during the animation.
     */
    private void updatedStatus() {

        txtButtonUpdate.setText("Updated");
        txtButtonUpdate.setTextColor(Color.GREEN);
        txtUpdateStatus.setVisibility(View.VISIBLE);
        txtButtonUpdate.setEnabled(false);
        mDelay = 150;

        animateText("Successfully updated");

    }

    /**
     * Animation state shared by animateText, which resets it, and characterAdder, which moves it
     * forward.
     */
    private CharSequence mText;
    private int mIndex;

    private Handler mHandler = new Handler();
    // Reveals mText one character at a time, then re-enables the update button
    private Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // mIndex is used and then incremented, so each run shows one more character. For
            // "Successfully updated" (20 characters), runs show 0 to 20 characters. The 21st run
            // leaves mIndex at 21, past the length, so the button is restored.
            txtUpdateStatus.setText(mText.subSequence(0, mIndex++));
            if (mIndex <= mText.length()) {
                mHandler.postDelayed(characterAdder, mDelay);
            } else {
                txtButtonUpdate.setEnabled(true);
                txtButtonUpdate.setTextColor(Color.WHITE);
                txtButtonUpdate.setText("Update");
            }
        }
    };

    public void animateText(CharSequence text) {
        mText = text;
        mIndex = 0;

        txtUpdateStatus.setText("");
        // Pending runs are cancelled first, so a restart can't leave two chains moving the same
        // mText and mIndex.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }

    public void onCheckboxClicked(View view) {

        // The cast assumes only the category CheckBoxes send clicks here.
        boolean checked = ((CheckBox) view).isChecked();

        // The view id selects both the preference key and the Common flag to refresh. Each flag is
        // reread with TAG_YES as the default, so a key that was never written reads as enabled.
        switch (view.getId()) {
            case R.id.cb_animals:
                checkBoxClicked(checked, TAG_ANIMALS, cbAnimals);
                IS_ANIMALS = sp.getString(TAG_ANIMALS, TAG_YES);
                break;

            case R.id.cb_colors:
                checkBoxClicked(checked, TAG_COLORS, cbColors);
                IS_COLORS = sp.getString(TAG_COLORS, TAG_YES);
                break;

            case R.id.cb_fruit:
                checkBoxClicked(checked, TAG_FRUIT, cbFruits);
                IS_FRUIT = sp.getString(TAG_FRUIT, TAG_YES);
                break;

            case R.id.cb_vegetables:
                checkBoxClicked(checked, TAG_VEGETABLE, cbVegetables);
                IS_VEGETABLE = sp.getString(TAG_VEGETABLE, TAG_YES);
                break;

            case R.id.cb_office_items:
                checkBoxClicked(checked, TAG_OFFICE_ITEMS, cbOfficeItems);
                IS_OFFICE_ITEMS = sp.getString(TAG_OFFICE_ITEMS, TAG_YES);
                break;

            case R.id.cb_stationary_items:
                checkBoxClicked(checked, TAG_STATIONARY_ITEMS, cbStationaryItems);
                IS_STATIONARY_ITEMS = sp.getString(TAG_STATIONARY_ITEMS, TAG_YES);
                break;

            case R.id.cb_food:
                checkBoxClicked(checked, TAG_FOOD, cbFood);
                IS_FOOD = sp.getString(TAG_FOOD, TAG_YES);
                break;

        }
    }

    // Stores the category choice; refuses to uncheck the last selected category
    private void checkBoxClicked(boolean isChecked, String Category, CheckBox checkBox) {

        // A check always stores TAG_YES. Only unchecking needs the guard below.
        if (isChecked) {
            spEditor.putString(Category, TAG_YES);
            spEditor.apply();
        } else {

            // The box is already unchecked here, so NoCheck returns true only if this was the last
            // one checked. For example, with only Food checked, unchecking Food shows the toast,
            // checks Food again and stores nothing. onCheckboxClicked then reloads its flag.
            if (NoCheck()) {
                Toast.makeText(requireActivity(), "minimum one must be selected", Toast.LENGTH_SHORT).show();
                checkBox.setChecked(true);
            } else {
                spEditor.putString(Category, TAG_NO);
                spEditor.apply();
            }
        }
    }

    // True when no category checkbox is checked
    private boolean NoCheck() {
        // Stops at the first checked box found. It returns true only when all seven are clear.
        if (cbAnimals.isChecked()) {
            return false;
        } else if (cbColors.isChecked()) {
            return false;
        } else if (cbFruits.isChecked()) {
            return false;
        } else if (cbVegetables.isChecked()) {
            return false;
        } else if (cbOfficeItems.isChecked()) {
            return false;
        } else if (cbStationaryItems.isChecked()) {
            return false;
        } else return !cbFood.isChecked();
    }

    /**
     * Sets the shared AdOnBack flag to the string "true". If an interstitial ad is loaded it is
     * shown, otherwise the activity's back action runs directly.
     */
    private void MainPage() {
        AdOnBack = "true";
        if (mInterstitialAd != null) {
            mInterstitialAd.show(requireActivity());
        } else {
            requireActivity().onBackPressed();
        }
    }
}
