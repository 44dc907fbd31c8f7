/*
 * Feeds a 26-key letter grid. Each position gets a button inflated from R.layout.letter, labelled
 * in QWERTY row order, and a tap on it is forwarded to LevelsInterface.onLetterPressed. Two
 * parallel lists from the caller, letters and their disable types, decide whether each button
 * shows as enabled, as used, or as removed. The adapter keeps the caller's list references, so
 * edits to those lists show on the next getView pass.
 */
package com.galdetix.game.hangman.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.galdetix.game.hangman.R;
import com.galdetix.game.hangman.interfaces.LevelsInterface;

import java.util.List;

public class LetterAdapter extends BaseAdapter
{
    private LayoutInflater letterInf;
    private String[] letters;
    private Context context;
    private LevelsInterface thisLevelsInterface;
    private List<String> thisDisableLetter;
    private List<Integer> thisDisableLetterType;

    public LetterAdapter(Context c, LevelsInterface thisLevelsInterface, List<String> thisDisableLetter, List<Integer> thisDisableLetterType)
    {
        context = c;
        // The letters are in QWERTY order, so position 0 is Q and position 10 is A. getCount
        // returns this array's length, 26.
        letters = new String[] { "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P",
                "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M" };
        this.thisLevelsInterface = thisLevelsInterface;
        this.thisDisableLetter = thisDisableLetter;
        this.thisDisableLetterType = thisDisableLetterType;
        letterInf = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return letters.length;
    }

    @Override
    public Object getItem(int position) {
        // No item objects or stable ids are provided; getView reads letters[position] directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // reuse the recycled button or inflate a new one
        final Button button = (Button) (convertView == null
                ? letterInf.inflate(R.layout.letter, parent, false)
                : convertView);
        // The listener is set again on every call because a recycled button still holds its old
        // one. It reads the button's text at click time, so it reports whatever letter the button
        // shows then.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                thisLevelsInterface.onLetterPressed(view, button.getText().toString());
            }
        });
        // set letter on the button
        button.setText(letters[position]);
        // Enabled state and background are reset first, since a recycled button may still show
        // another letter's disabled look.
        button.setEnabled(true);
        button.setBackgroundResource(R.color.sky_blue);
        // type 1: letter already used, type 2: letter removed by a bomb
        for (int i=0; i < thisDisableLetter.size(); i++) {
            if (letters[position].equals(thisDisableLetter.get(i))) {
                if (thisDisableLetterType.get(i) == 1) {
                    button.setEnabled(false);
                    button.setBackgroundResource(R.drawable.letter_down);
                } else if (thisDisableLetterType.get(i) == 2) {
                    button.setEnabled(false);
                    button.setBackgroundResource(R.drawable.bomb);
                }
            }
        }
        return button;
    }

}
