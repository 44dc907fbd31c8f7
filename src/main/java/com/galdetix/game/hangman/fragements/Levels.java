/*
 * Plays one hangman round at a time: playGame picks a word and its hint, either the word at the
 * current level index or a random one, and resets the round state. getHintLetter redraws the
 * hidden word and reveals one random letter of it, and each later guess arrives through
 * onLetterPressed and is scored by letterPressed. hintsReveals and hintsRevealsType are parallel
 * lists of every shown letter and its kind, always passed together to a new LetterAdapter, while
 * alphabets holds the letters still open to bombs. A fully revealed word leads to nextLevel and
 * the seventh miss to playAgain, and both set a button that runs playGame again.
 */
package com.galdetix.game.hangman.fragements;

import static com.galdetix.game.hangman.common.Common.DEFAULT_BOMBS;
import static com.galdetix.game.hangman.common.Common.DEFAULT_COINS;
import static com.galdetix.game.hangman.common.Common.DEFAULT_HINTS;
import static com.galdetix.game.hangman.common.Common.DEFAULT_LEVEL_NUMBER;
import static com.galdetix.game.hangman.common.Common.TAG_BOMBS;
import static com.galdetix.game.hangman.common.Common.TAG_COINS;
import static com.galdetix.game.hangman.common.Common.TAG_HINTS;
import static com.galdetix.game.hangman.common.Common.TAG_LEVEL_NUMBER;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galdetix.game.hangman.R;
import com.galdetix.game.hangman.adapters.LetterAdapter;
import com.galdetix.game.hangman.common.Animations;
import com.galdetix.game.hangman.common.ClickEvent;
import com.galdetix.game.hangman.common.Common;
import com.galdetix.game.hangman.interfaces.LevelsInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import pl.droidsonroids.gif.GifImageView;

public class Levels extends Fragment implements LevelsInterface {

    public String currHint;
    /**
     * currentWordHintsLength is the number of distinct letters in the word (4 for "APPLE"); length
     * is the size of the word array, reused by nextLevel.
     */
    public int currentWordHintsLength = 0, length = 0;
    /**
     * Kept index-aligned: type 1 marks letters revealed by a hint or pressed by the player, type 2
     * marks letters shown by a bomb.
     */
    public List<String> hintsReveals = new ArrayList<>();
    public List<Integer> hintsRevealsType = new ArrayList<>();

    public View mainView;
    public RelativeLayout rlHints, rlBombs;
    public LinearLayout wordLayout;
    public TextView txtTotalHints, txtTotalBombs, txtHint, txtCoinsAdded;
    public GridView letters;
    public ImageView imgWelldone, playNext;
    public GifImageView imgLevelUpCoins;
    public View includePlayAgain;

    //All the letters of the alphabet
    public String alphabets = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * One view per position of currWord, rebuilt by getHintLetter.
     */
    public TextView[] charViews;
    public ImageView[] bodyParts;
    /**
     * Seven body parts, so the seventh wrong guess ends the round.
     */
    public int numParts = 7;
    public String currWord;
    /**
     * currPart is the index of the next body part to draw on a miss; numChars is the word length;
     * numCorr counts revealed positions, so a letter that appears twice adds 2.
     */
    public int currPart, numChars, numCorr = 0;
    public LetterAdapter ltrAdapt;

    public ClickEvent clickEvent;
    public Animations animations;

    /**
     * Outline images set at the start of a round, index-aligned with bodyParts; drawableBodyParts
     * holds the images drawn one by one on misses.
     */
    public int[] drawableHoloBodyParts = {R.drawable.hang1_hint, R.drawable.hang2_hint, R.drawable.hang3_hint,
            R.drawable.hang4_hint, R.drawable.hang5_hint, R.drawable.hang6_hint, 0};
    public int[] drawableBodyParts = {R.drawable.hang1, R.drawable.hang2, R.drawable.hang3, R.drawable.hang4,
            R.drawable.hang5, R.drawable.hang6, R.drawable.hang7};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_levels, container, false);

        // Sets the shared header for this screen: screen number 4, settings hidden, coin box
        // shown, home icon on the back arrow.
        Common.fragment = 4;
        Common.img_settings.setVisibility(View.GONE);
        Common.rl_coins_main.setVisibility(View.VISIBLE);
        Common.img_back_arrow.setImageResource(R.drawable.home);

        clickEvent = new ClickEvent();
        animations = new Animations();

        // init must run first, because the listeners and labels below use the views it looks up.
        init();

        rlHints.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                helpNeeded(rlHints, TAG_HINTS);
            }
        });

        rlBombs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                helpNeeded(rlBombs, TAG_BOMBS);
            }
        });

        txtTotalHints.setText(String.valueOf(Common.CURRENT_HINTS));
        txtTotalBombs.setText(String.valueOf(Common.CURRENT_BOMBS));
        playGame();
        return mainView;
    }

    public void init() {
        wordLayout = mainView.findViewById(R.id.word);
        txtHint = mainView.findViewById(R.id.txt_hint_description);
        letters = mainView.findViewById(R.id.letters);
        letters.setVisibility(View.VISIBLE);
        includePlayAgain = mainView.findViewById(R.id.include_play_again);
        includePlayAgain.setVisibility(View.GONE);

        // Sized by numParts, so it must match the seven hang ids found below.
        bodyParts = new ImageView[numParts];
        bodyParts[0] = mainView.findViewById(R.id.hang1);
        bodyParts[1] = mainView.findViewById(R.id.hang2);
        bodyParts[2] = mainView.findViewById(R.id.hang3);
        bodyParts[3] = mainView.findViewById(R.id.hang4);
        bodyParts[4] = mainView.findViewById(R.id.hang5);
        bodyParts[5] = mainView.findViewById(R.id.hang6);
        bodyParts[6] = mainView.findViewById(R.id.hang7);

        rlHints = mainView.findViewById(R.id.rl_hints);
        rlBombs = mainView.findViewById(R.id.rl_bombs);

        txtTotalHints = mainView.findViewById(R.id.txt_total_hints);
        txtTotalBombs = mainView.findViewById(R.id.txt_total_bombs);

        imgLevelUpCoins = mainView.findViewById(R.id.gif_img_throw_coins);
        txtCoinsAdded = mainView.findViewById(R.id.txt_coins_added_levelup);
        imgWelldone = mainView.findViewById(R.id.img_result_message);
        playNext = mainView.findViewById(R.id.img_play_again);
    }

    private void playGame() {

        letters.setVisibility(View.VISIBLE);
        includePlayAgain.setVisibility(View.GONE);
        imgLevelUpCoins.setVisibility(View.GONE);

        // The word count bounds both the level check and the random pick.
        length = getResources().getStringArray(R.array.all_categories).length;

        // Level mode uses the word at the current level index; its hint comes from the same index
        // of the hints array, which must therefore be at least as long.
        if (Common.CURRENT_LEVEL_NUMBER < (length) && !Common.player.equals("single")) {
            currWord = getResources().getStringArray(R.array.all_categories)[Common.CURRENT_LEVEL_NUMBER];
            currHint = getResources().getStringArray(R.array.all_categories_hints)[Common.CURRENT_LEVEL_NUMBER];
            Common.txt_main_heading.setText("LEVEL " + Common.CURRENT_LEVEL_NUMBER);

        } else if (Common.player.equals("single")) {
            // "single" always plays a random word, whatever the level number.
            Random r = new Random();
            int randomNo = r.nextInt(length);
            currWord = getResources().getStringArray(R.array.all_categories)[randomNo];
            currHint = getResources().getStringArray(R.array.all_categories_hints)[randomNo];
            Common.txt_main_heading.setText("PLAY RANDOM");

        } else {
            // Reached in level mode once the level number is no longer below the word count, for
            // example level 50 with 50 words; a random word is played.
            Random r = new Random();
            int randomNo = r.nextInt(length);
            currWord = getResources().getStringArray(R.array.all_categories)[randomNo];
            currHint = getResources().getStringArray(R.array.all_categories_hints)[randomNo];
            Common.txt_main_heading.setText("LEVELS COMPLETED");
        }

        txtHint.setText(currHint);
        //All the letters of the alphabet
        alphabets = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        //count the distinct letters of the word
        Set<Character> wordCharLengthSet = new TreeSet<>();
        // A TreeSet keeps each letter once, so "BOB" gives 2.
        char[] strArray = currWord.toCharArray();
        for (char s : strArray) {
            wordCharLengthSet.add(s);
        }
        currentWordHintsLength = wordCharLengthSet.size();
        //remove the correct answer letters from all letters
        for (char c : currWord.toCharArray()) {
            // Removing the word's letters leaves only wrong letters for bombs to draw from.
            alphabets = alphabets.replaceAll(String.valueOf(c), "");
        }

        // Cleared before getHintLetter, whose retry check compares against these lists.
        hintsReveals.clear();
        hintsRevealsType.clear();

        charViews = new TextView[currWord.length()];
        currPart = 0;
        numChars = currWord.length();
        numCorr = 0;

        // Every round starts with one letter already revealed.
        getHintLetter();

        // Resets all seven parts to their outline images, clearing the previous round's drawing.
        for (int i = 0; i < numParts; i++) {
            bodyParts[i].setImageResource(drawableHoloBodyParts[i]);
        }
    }

    /**
     * Needs at least one letter of currWord that is not in hintsReveals, or the retry recursion
     * never stops; playGame calls it with empty lists, and helpNeeded only while numCorr !=
     * numChars.
     */
    void getHintLetter() {
        wordLayout.removeAllViews();
        Random r = new Random();
        int rand = r.nextInt(currWord.length());
        String currentLetter = String.valueOf(currWord.charAt(rand));

        //check if currentLetter is already revealed or not
        for (int i = 0; i < hintsReveals.size(); i++) {
            if (currentLetter.equals(hintsReveals.get(i))) {
                getHintLetter();
                return;
            }
        }

        // Rebuilds every letter box: transparent text on gray, turned white if that letter was
        // already revealed, so earlier guesses survive the rebuild.
        for (int i = 0; i < currWord.length(); i++) {
            charViews[i] = new TextView(getActivity());
            charViews[i].setText("" + currWord.charAt(i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
            params.setMargins(2, 2, 2, 2);
            charViews[i].setLayoutParams(params);
            charViews[i].setGravity(Gravity.CENTER);
            charViews[i].setTypeface(null, Typeface.BOLD);
            charViews[i].setTextColor(Color.TRANSPARENT);
            for (int j = 0; j < hintsReveals.size(); j++) {
                if (("" + currWord.charAt(i)).equals(hintsReveals.get(j))) {
                    charViews[i].setTextColor(Color.WHITE);
                }
            }
            charViews[i].setBackgroundColor(getResources().getColor(R.color.gray));
            wordLayout.addView(charViews[i]);
        }

        // Scored before the letter is recorded, so it counts every position it fills: in "BOB",
        // picking index 0 reveals both Bs and adds 2 to numCorr. A hint that completes the word
        // leads straight to nextLevel.
        letterPressed(currentLetter);
        hintsReveals.add(currentLetter);
        hintsRevealsType.add(1);
        // A new adapter is built from both lists each time a letter is added.
        ltrAdapt = new LetterAdapter(getActivity(), this, hintsReveals, hintsRevealsType);
        letters.setAdapter(ltrAdapt);
    }

    /**
     * This draws from alphabets and retries if the letter is already revealed or appears in the
     * word. Pressed and bombed letters leave alphabets, so helpNeeded's check that alphabets is
     * not empty is enough.
     */
    void getBombLetter() {
        Random r = new Random();
        // Draws only from letters still in alphabets.
        int rand = r.nextInt(alphabets.length());
        System.out.println("currentAlphabet: " + alphabets);
        String currentLetter = String.valueOf(alphabets.charAt(rand));

        //check if currentLetter is already revealed or not
        for (int i = 0; i < hintsReveals.size(); i++) {
            if (currentLetter.equals(hintsReveals.get(i))) {
                getBombLetter();
                return;
            }
        }
        // Retries if the drawn letter occurs in the word, so a bomb only ever shows a wrong
        // letter.
        for (int i = 0; i < currWord.length(); i++) {
            if (currentLetter.equals(String.valueOf(currWord.charAt(i)))) {
                getBombLetter();
                return;
            }
        }

        // Recorded as type 2 so the adapter can tell bomb letters from hinted or pressed ones.
        hintsReveals.add(currentLetter);
        hintsRevealsType.add(2);
        ltrAdapt = new LetterAdapter(getActivity(), this, hintsReveals, hintsRevealsType);
        letters.setAdapter(ltrAdapt);
        alphabets = alphabets.replaceAll(currentLetter, "");
    }

    /**
     * Every matching position is turned white and counted, so numCorr reaches numChars only once
     * all positions are shown.
     */
    public void letterPressed(String val) {
        char let = val.charAt(0);
        boolean correct = false;

        for (int i = 0; i < currWord.length(); i++) {
            if (currWord.charAt(i) == let) {
                correct = true;
                numCorr++;
                try {
                    charViews[i].setTextColor(Color.WHITE);
                } catch (Exception e) {
                    System.out.println("exexex: " + e);
                }
            }
        }

        if (correct) {
            if (numCorr == numChars) {
                disableBtns();
                nextLevel();
            }
        } else if (currPart < (numParts - 1)) {
            bodyParts[currPart].setImageResource(drawableBodyParts[currPart]);
            currPart++;
        } else {
            bodyParts[currPart].setImageResource(drawableBodyParts[currPart]);
            disableBtns();
            playAgain();
        }
    }

    public void nextLevel() {
        imgLevelUpCoins.setVisibility(View.VISIBLE);
        imgLevelUpCoins.setImageResource(R.drawable.winning_coins);

        animations.fadeout(txtCoinsAdded);
        animations.shake(imgWelldone);

        // The level advances only in level mode and only while it is below the word count.
        if (Common.CURRENT_LEVEL_NUMBER < (length) && !Common.player.equals("single")) {
            Common.CURRENT_LEVEL_NUMBER = clickEvent.putInt(TAG_LEVEL_NUMBER, 1, Common.CURRENT_LEVEL_NUMBER, DEFAULT_LEVEL_NUMBER);
        }
        // Each win passes +3 coins, in every mode.
        Common.CURRENT_COINS = clickEvent.putInt(TAG_COINS, 3, Common.CURRENT_COINS, DEFAULT_COINS);
        Common.txtTotalCoinsMain.setText(String.valueOf(Common.CURRENT_COINS));

        letters.setVisibility(View.GONE);
        includePlayAgain.setVisibility(View.VISIBLE);
        imgWelldone.setImageResource(R.drawable.weldone);
        playNext.setImageResource(R.drawable.back);
        playNext.setRotation(180F);

        // The coin animation is hidden after Common.DELAY_3_SEC.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                imgLevelUpCoins.setVisibility(View.GONE);
            }
        }, Common.DELAY_3_SEC);

        // Replaces any earlier listener, so one tap starts exactly one new round.
        playNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                playGame();
            }
        });
    }

    public void playAgain() {

        letters.setVisibility(View.GONE);
        includePlayAgain.setVisibility(View.VISIBLE);
        animations.shake(imgWelldone);
        // Positions whose text is not exactly white, meaning still hidden, are shown in red.
        for (int i = 0; i < currWord.length(); i++) {
            if (charViews[i].getCurrentTextColor() != Color.WHITE) {
                charViews[i].setTextColor(Color.RED);
            }
        }
        imgWelldone.setImageResource(R.drawable.oops);
        // The same button now shows a replay icon unrotated; in nextLevel it shows an arrow
        // rotated 180 degrees.
        playNext.setImageResource(R.drawable.ic_baseline_replay_24);
        playNext.setRotation(0F);
        playNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                playGame();
            }
        });
    }

    /**
     * A hint or bomb is spent only while the round is unfinished, that is while the keyboard is
     * shown. With none left, the button shakes instead. Any type other than TAG_HINTS is treated
     * as a bomb, which also needs alphabets to be non-empty.
     */
    public void helpNeeded(RelativeLayout rl, String type) {

        if (type.equals(TAG_HINTS)) {
            if (Common.CURRENT_HINTS > 0) {
                if (numCorr != numChars && letters.getVisibility() == View.VISIBLE) {
                    Common.CURRENT_HINTS = clickEvent.putInt(TAG_HINTS, -1, Common.CURRENT_HINTS, DEFAULT_HINTS);
                    txtTotalHints.setText(String.valueOf(Common.CURRENT_HINTS));
                    getHintLetter();
                }
            } else {
                animations.shake(rl);
            }
        } else {
            if (Common.CURRENT_BOMBS > 0) {
                if (numCorr != numChars && letters.getVisibility() == View.VISIBLE) {
                    if (alphabets.length() > 0) {
                        Common.CURRENT_BOMBS = clickEvent.putInt(TAG_BOMBS, -1, Common.CURRENT_BOMBS, DEFAULT_BOMBS);
                        txtTotalBombs.setText(String.valueOf(Common.CURRENT_BOMBS));
                        getBombLetter();
                    }
                }
            } else {
                animations.shake(rl);
            }
        }
    }

    /**
     * Disables only the letter views currently attached to the grid.
     */
    public void disableBtns() {
        int numLetters = letters.getChildCount();
        for (int i = 0; i < numLetters; i++) {
            View child = letters.getChildAt(i);
            child.setEnabled(false);
        }
    }

    /**
     * Called for each tapped letter key. The letter is scored before being recorded, then stored
     * as type 1 so getHintLetter will not pick it again, and removed from alphabets so
     * getBombLetter cannot draw it.
     */
    @Override
    public void onLetterPressed(View v, String str) {
        v.setEnabled(false);
        v.setBackgroundResource(R.drawable.letter_down);
        letterPressed(str);
        hintsReveals.add(str);
        hintsRevealsType.add(1);
        alphabets = alphabets.replaceAll(str, "");
    }
}
