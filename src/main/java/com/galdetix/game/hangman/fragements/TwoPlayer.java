/*
 * Runs a two-player hangman game in a fragment. One player picks a word from six random choices
 * drawn from a randomly chosen enabled category, and the other player guesses it on an on-screen
 * keyboard. Control runs onCreateView → multiplayer (category pick and word-choice dialog) →
 * playGame (board with one letter shown) → letterPressed for each key. Each round ends on a win or
 * lose panel whose replay button swaps roles through changeStatus and calls multiplayer again. The
 * field status (1 or 2) names the guessing player and decides the status line, the dialog headings
 * and which score label gains a point. playGame sets the round state (currWord, charViews,
 * numCorr, numChars, currPart) and letterPressed reads it, so a key press depends on playGame
 * having run first.
 */
package com.galdetix.game.hangman.fragements;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galdetix.game.hangman.R;
import com.galdetix.game.hangman.common.Common;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TwoPlayer extends Fragment {
    /**
     * The score labels are the only running tally: setWinningScores and setLosingScores parse
     * their current text as an integer and write it back plus one.
     */
    TextView txtPlayer1Score, txtPlayer2Score, txtPlayer1Name, txtPlayer2Name, txtCurrentStatus;
    /**
     * numParts is both the number of gallows image slots and the number of wrong guesses that ends
     * a round; numChars is the length of the word being guessed.
     */
    private int numParts = 7, numChars;
    private String player = "";
    private String currWord, currentPlayer, otherPlayer;
    private String multiplayerWord = "", multiplayerHint = "";
    private TextView txtHint;
    /**
     * numCorr counts revealed word positions, including the free hint letter, and the round is won
     * when it reaches numChars; currPart is the index of the next body part to draw.
     */
    private int score1 = 0, score2 = 0, numCorr, currPart;
    private Random rand;
    /**
     * 2 means player 2 is guessing while player 1 picks the word, so the first round always has
     * player 2 guessing; changeStatus toggles it after each round.
     */
    int status = 2;
    private String[] words, hints;
    private ImageView[] bodyParts;
    private TextView[] charViews;
    private LinearLayout wordLayout;
    private GridView letters;
    private LetterAdapter ltrAdapt;
    /**
     * Rebuilt from the Common flags on every getCheckedList call, so it always reflects the
     * current settings.
     */
    List<String> categorylist = new ArrayList<>();
    /**
     * Faint images shown at the start of a round; the final 0 makes setImageResource clear the
     * seventh slot instead of showing a faint image there.
     */
    int drawableHoloBodyParts[] = {R.drawable.hang1_hint, R.drawable.hang2_hint, R.drawable.hang3_hint, R.drawable.hang4_hint, R.drawable.hang5_hint, R.drawable.hang6_hint, 0};
    /**
     * Full images drawn on wrong guesses; index p here belongs to bodyParts[p], so all three
     * arrays must keep the same length and order.
     */
    int drawableBodyParts[] = {R.drawable.hang1, R.drawable.hang2, R.drawable.hang3, R.drawable.hang4, R.drawable.hang5, R.drawable.hang6, R.drawable.hang7};

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_two_player, container, false);
        Common.fragment = 2;

        Common.img_settings.setVisibility(View.GONE);
        Common.rl_coins_main.setVisibility(View.VISIBLE);
        Common.img_back_arrow.setImageResource(R.drawable.home);
        Common.txt_main_heading.setText("SINGLE PLAYER");


        // These starting roles match status 2: player 2 is the guesser and player 1 the picker.
        player = Common.player;
        otherPlayer = Common.player1Name;
        currentPlayer = Common.player2Name;

        rand = new Random();

        currWord = "";
        wordLayout = rootView.findViewById(R.id.word);
        txtHint = rootView.findViewById(R.id.txt_hint_description);
        letters = rootView.findViewById(R.id.letters);
        letters.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.include_play_again).setVisibility(View.GONE);

        txtCurrentStatus = rootView.findViewById(R.id.txt_current_status);
        txtPlayer1Score = rootView.findViewById(R.id.txt_player_1_score);
        txtPlayer2Score = rootView.findViewById(R.id.txt_player_2_score);
        txtPlayer1Name = rootView.findViewById(R.id.txt_player_1_name);
        txtPlayer2Name = rootView.findViewById(R.id.txt_player_2_name);
        txtPlayer1Name.setText(Common.player1Name);
        txtPlayer2Name.setText(Common.player2Name);

        //get body part image views
        bodyParts = new ImageView[numParts];
        //set each one in turn
        bodyParts[0] = rootView.findViewById(R.id.hang1);

        bodyParts[1] = rootView.findViewById(R.id.hang2);
        bodyParts[2] = rootView.findViewById(R.id.hang3);
        bodyParts[3] = rootView.findViewById(R.id.hang4);
        bodyParts[4] = rootView.findViewById(R.id.hang5);
        bodyParts[5] = rootView.findViewById(R.id.hang6);
        bodyParts[6] = rootView.findViewById(R.id.hang7);

        Common.txt_main_heading.setText("TWO PLAYERS");
        //set up new game
        multiplayer();
        return rootView;
    }

    private void setValues() {
        // Derives the guesser from status alone, so it must run after any changeStatus call for
        // the label to name the right player.
        if (status == 2) {
            currentPlayer = Common.player2Name;
            txtCurrentStatus.setText(currentPlayer + " is answering ...");
        } else {
            currentPlayer = Common.player1Name;
            txtCurrentStatus.setText(currentPlayer + " is answering ...");
        }
    }

    private void multiplayer() {
        // Loads words and hints from one randomly chosen enabled category; the six picks below
        // index into these arrays.
        getCheckedList();
        setValues();
        rootView.findViewById(R.id.include_multi_view).setVisibility(View.VISIBLE);


        // nextInt(bound) yields 0..bound-1, so offered indices run from 0 to words.length - 1. Six
        // distinct picks need words.length >= 6, or the loops below never end. With no words, the
        // bound is 0 and nextInt throws.
        int wordLength = words.length;
        Random random = new Random();
        final int number1 = random.nextInt(wordLength);

        int number2;
        do {
            number2 = random.nextInt(wordLength);
        } while (number1 == number2);

        int number3;
        do {
            number3 = random.nextInt(wordLength);
        } while (number1 == number3 || number2 == number3);

        int number4;
        do {
            number4 = random.nextInt(wordLength);
        } while (number1 == number4 || number2 == number4 || number3 == number4);

        int number5;
        do {
            number5 = random.nextInt(wordLength);
        } while (number1 == number5 || number2 == number5 || number3 == number5 || number4 == number5);


        int number6;
        do {
            number6 = random.nextInt(wordLength);
        } while (number1 == number6 || number2 == number6 || number3 == number6 || number4 == number6 || number5 == number6);

        final String word1 = words[number1];
        final String word2 = words[number2];
        final String word3 = words[number3];
        final String word4 = words[number4];
        final String word5 = words[number5];
        final String word6 = words[number6];

        final String hint1 = hints[number1];
        final String hint2 = hints[number2];
        final String hint3 = hints[number3];
        final String hint4 = hints[number4];
        final String hint5 = hints[number5];
        final String hint6 = hints[number6];


        // The dialog cannot be cancelled by back or an outside tap, so a round starts only when
        // one of the six words is tapped.
        final Dialog dialog = new Dialog(requireActivity());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.show();

        TextView txtHeading1 = dialog.findViewById(R.id.txt_heading1);
        TextView txtHeading2 = dialog.findViewById(R.id.txt_heading2);
        TextView txtWord1 = dialog.findViewById(R.id.txt_word_1);
        TextView txtWord2 = dialog.findViewById(R.id.txt_word_2);
        TextView txtWord3 = dialog.findViewById(R.id.txt_word_3);
        TextView txtWord4 = dialog.findViewById(R.id.txt_word_4);
        TextView txtWord5 = dialog.findViewById(R.id.txt_word_5);
        TextView txtWord6 = dialog.findViewById(R.id.txt_word_6);


        // otherPlayer picks and currentPlayer guesses, which matches the roles that setValues and
        // changeStatus have just set.
        txtHeading1.setText(otherPlayer + " choose a word");
        txtHeading2.setText(currentPlayer + " will guess");
        txtWord1.setText(word1);
        txtWord2.setText(word2);
        txtWord3.setText(word3);
        txtWord4.setText(word4);
        txtWord5.setText(word5);
        txtWord6.setText(word6);

        // Each listener captures the word and hint taken at the same index, so the hint shown
        // always belongs to the chosen word. playGame builds the board before the dialog closes.
        txtWord1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplayerWord = word1;
                multiplayerHint = hint1;

                playGame();
                dialog.dismiss();
            }
        });

        txtWord2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplayerWord = word2;
                multiplayerHint = hint2;

                playGame();
                dialog.dismiss();
            }
        });
        txtWord3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplayerWord = word3;
                multiplayerHint = hint3;

                playGame();
                dialog.dismiss();
            }
        });
        txtWord4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplayerWord = word4;
                multiplayerHint = hint4;

                playGame();
                dialog.dismiss();
            }
        });
        txtWord5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplayerWord = word5;
                multiplayerHint = hint5;

                playGame();
                dialog.dismiss();
            }
        });
        txtWord6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplayerWord = word6;
                multiplayerHint = hint6;

                playGame();
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the board for multiplayerWord: one hidden cell per character, one letter revealed as
     * a hint, a fresh keyboard and the faint gallows, then resets the counters that letterPressed
     * reads.
     */
    private void playGame() {
        letters.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.include_play_again).setVisibility(View.GONE);

        getCheckedList();

        //pick a word
        currWord = multiplayerWord;
        txtHint.setText(multiplayerHint);
        //set up word spots
        charViews = new TextView[currWord.length()];
        // Drops the previous round's cells before new ones are added.
        wordLayout.removeAllViews();


        // Only one position of the word has this letter, so revealing it shows exactly one cell,
        // which is why numCorr starts at 1 below.
        String disableLetter = getHintLetter(currWord);
        String letter = "";


        for (int c = 0; c < currWord.length(); c++) {
            charViews[c] = new TextView(getActivity());
            charViews[c].setText("" + currWord.charAt(c));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
            params.setMargins(2, 2, 2, 2);
            charViews[c].setLayoutParams(params);
            charViews[c].setGravity(Gravity.CENTER);
            charViews[c].setTypeface(null, Typeface.BOLD);
            // Transparent text keeps every letter in its gray box but hidden; letterPressed and
            // multiplayerPlayAgainLose reveal cells by changing only the text color.
            charViews[c].setTextColor(Color.TRANSPARENT);
            if (("" + currWord.charAt(c)).equals(disableLetter)) {
                charViews[c].setTextColor(Color.WHITE);
                letter = "" + currWord.charAt(c);
            }
            Resources res = getResources();
            charViews[c].setBackgroundColor(res.getColor(R.color.gray));
            wordLayout.addView(charViews[c]);

        }
        // The adapter is given the revealed letter so that letter's key starts disabled and cannot
        // be counted a second time.
        ltrAdapt = new LetterAdapter(getActivity(), letter);
        letters.setAdapter(ltrAdapt);

        currPart = 0;
        numChars = currWord.length();
        // Starts at 1 for the free hint letter. For "CAT" with A revealed, numChars is 3, so two
        // more correct positions win the round.
        numCorr = 1;
        for (int p = 0; p < numParts; p++) {
            // Every slot, including the seventh, is reset to the faint start image, which clears
            // the previous round's drawing.
            bodyParts[p].setImageResource(drawableHoloBodyParts[p]);
        }

    }

    /**
     * Gathers the categories whose Common flag equals TAG_YES and loads the word and hint arrays
     * of one of them picked at random.
     */
    private void getCheckedList() {
        categorylist.clear();
        if (Common.IS_ANIMALS.equals(Common.TAG_YES)) {
            categorylist.add(Common.TAG_ANIMALS);
        }
        if (Common.IS_COLORS.equals(Common.TAG_YES)) {
            categorylist.add(Common.TAG_COLORS);
        }
        if (Common.IS_FRUIT.equals(Common.TAG_YES)) {
            categorylist.add(Common.TAG_FRUIT);
        }
        if (Common.IS_VEGETABLE.equals(Common.TAG_YES)) {
            categorylist.add(Common.TAG_VEGETABLE);
        }
        if (Common.IS_OFFICE_ITEMS.equals(Common.TAG_YES)) {
            categorylist.add(Common.TAG_OFFICE_ITEMS);
        }
        if (Common.IS_STATIONARY_ITEMS.equals(Common.TAG_YES)) {
            categorylist.add(Common.TAG_STATIONARY_ITEMS);
        }
        if (Common.IS_FOOD.equals(Common.TAG_YES)) {
            categorylist.add(Common.TAG_FOOD);
        }

        // With no category enabled the list is empty, so nextInt(0) throws
        // IllegalArgumentException.
        int number1 = rand.nextInt(categorylist.size());

        if (categorylist.get(number1).equals(Common.TAG_ANIMALS)) {
            Resources res = getResources();
            // Words and hints are read as parallel arrays: words[i] is paired with hints[i] by
            // index, so each pair of resources must have matching order and length.
            words = res.getStringArray(R.array.animals);
            hints = res.getStringArray(R.array.animals_hint);
        } else if (categorylist.get(number1).equals(Common.TAG_COLORS)) {
            Resources res = getResources();
            words = res.getStringArray(R.array.colors);
            hints = res.getStringArray(R.array.colors_hint);
        } else if (categorylist.get(number1).equals(Common.TAG_FRUIT)) {
            Resources res = getResources();
            words = res.getStringArray(R.array.fruits);
            hints = res.getStringArray(R.array.fruits_hint);
        } else if (categorylist.get(number1).equals(Common.TAG_VEGETABLE)) {
            Resources res = getResources();
            words = res.getStringArray(R.array.vegetables);
            hints = res.getStringArray(R.array.vegetables_hint);
        } else if (categorylist.get(number1).equals(Common.TAG_OFFICE_ITEMS)) {
            Resources res = getResources();
            words = res.getStringArray(R.array.office_items);
            hints = res.getStringArray(R.array.office_items_hint);
        } else if (categorylist.get(number1).equals(Common.TAG_STATIONARY_ITEMS)) {
            Resources res = getResources();
            words = res.getStringArray(R.array.stationary_items);
            hints = res.getStringArray(R.array.stationary_items_hint);
        } else if (categorylist.get(number1).equals(Common.TAG_FOOD)) {
            Resources res = getResources();
            words = res.getStringArray(R.array.food);
            hints = res.getStringArray(R.array.food_hint);
        }

    }

    /**
     * Picks random positions until it finds a letter that appears exactly once in the word, and
     * returns that letter as a one-character string.
     */
    String getHintLetter(String word) {
        Random random = new Random();
        int occurrences = 0;
        int position = 0;
        // pick a letter that occurs only once in the word
        do {
            // The bound is length − 1, so positions run from 0 to length − 2 and the last
            // character is never chosen; a one-letter word gives bound 0 and throws. The loop ends
            // only if those positions hold a letter that occurs once.
            position = random.nextInt(word.length() - 1);
            // The count is the length lost when every copy of the letter is removed. For "APPLE"
            // at position 1 ("P") "ALE" remains, so 5 − 3 = 2 and it retries; at position 0 ("A")
            // "PPLE" remains, 5 − 4 = 1, and it is accepted. The substring is used as a regular
            // expression, which works as a literal for plain letters.
            occurrences = word.length() - word.replaceAll(word.substring(position, position + 1), "").length();
        } while (occurrences > 1);
        return word.substring(position, position + 1);
    }

    /**
     * Supplies the keyboard grid: one button per letter, with the hint letter's key disabled.
     */
    public class LetterAdapter extends BaseAdapter {


        private LayoutInflater letterInf;
        private String[] letters;

        private String thisDisableLetter;
        private Context context;

        public LetterAdapter(Context c, String disableLetter) {
            context = c;
            // Keys are uppercase in keyboard order; letterPressed compares characters exactly, so
            // a word's letters are only found if they are uppercase too.
            letters = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"};
            this.thisDisableLetter = disableLetter;
            letterInf = LayoutInflater.from(c);
        }

        @Override
        public int getCount() {
            return letters.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Each call sets the button's state from scratch: a new click listener, the letter,
         * enabled and sky blue. Only the hint letter is drawn pressed and disabled.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Button btn;
            if (convertView == null) {
                btn = (Button) letterInf.inflate(R.layout.letter, parent, false);
            } else {
                btn = (Button) convertView;
            }
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    letterPressed(v);
                }
            });
            btn.setText(letters[position]);
            btn.setEnabled(true);
            btn.setBackgroundResource(R.color.sky_blue);
            if (letters[position].equals(thisDisableLetter)) {
                btn.setEnabled(false);
                btn.setBackgroundResource(R.drawable.letter_down);
            }
            return btn;
        }
    }

    /**
     * Hides the keyboard and shows the win panel; its replay button swaps roles and opens the
     * word-choice dialog for the next round.
     */
    private void multiplayerPlayAgainWin() {
        letters.setVisibility(View.GONE);
        ImageView imgPlayAgainMultiPlayer = rootView.findViewById(R.id.img_play_again);
        rootView.findViewById(R.id.include_play_again).setVisibility(View.VISIBLE);
        ImageView imgResultMessage = rootView.findViewById(R.id.img_result_message);
        imgResultMessage.setImageResource(R.drawable.anim_w_hangman);
        imgPlayAgainMultiPlayer.setImageResource(R.drawable.ic_baseline_replay_24);
        imgPlayAgainMultiPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStatus();
                multiplayer();
            }
        });

    }

    private void setWinningScores() {
        // Status 2 means player 2 was guessing, so a solved word scores for player 2, and status 1
        // for player 1.
        if (status == 2) {
            txtPlayer2Score.setText(String.valueOf(Integer.parseInt(txtPlayer2Score.getText().toString()) + 1));
        } else {
            txtPlayer1Score.setText(String.valueOf(Integer.parseInt(txtPlayer1Score.getText().toString()) + 1));
        }
    }

    /**
     * This is the mirror of setWinningScores. A lost round scores for the player who chose the
     * word, e.g. status 1 means player 1 guessed and failed, so player 2 gains.
     */
    private void setLosingScores() {
        if (status == 1) {
            txtPlayer2Score.setText(String.valueOf(Integer.parseInt(txtPlayer2Score.getText().toString()) + 1));
        } else {
            txtPlayer1Score.setText(String.valueOf(Integer.parseInt(txtPlayer1Score.getText().toString()) + 1));
        }
    }

    private void multiplayerPlayAgainLose() {
        // Cells still hidden after a loss are shown in red; white cells, meaning guessed letters
        // and the hint, keep their color.
        for (int i = 0; i < currWord.length(); i++) {
            if (charViews[i].getCurrentTextColor() != Color.WHITE) {
                charViews[i].setTextColor(Color.RED);
            }
        }
        ImageView imgPlayAgainMultiPlayer = rootView.findViewById(R.id.img_play_again);
        letters.setVisibility(View.GONE);

        rootView.findViewById(R.id.include_play_again).setVisibility(View.VISIBLE);

        ImageView imgLoseMessage = rootView.findViewById(R.id.img_result_message);

        imgLoseMessage.setImageResource(R.drawable.oops);
        imgPlayAgainMultiPlayer.setImageResource(R.drawable.ic_baseline_replay_24);
        // Replaces any listener set by an earlier round, so one tap starts exactly one new round
        // with the roles swapped.
        rootView.findViewById(R.id.img_play_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStatus();
                multiplayer();
            }
        });
    }

    /**
     * Swaps the guesser and picker names along with status; any value other than 1 or 2 leaves
     * everything unchanged.
     */
    private void changeStatus() {
        if (status == 1) {
            status = 2;
            currentPlayer = Common.player2Name;
            otherPlayer = Common.player1Name;
        } else if (status == 2) {
            status = 1;
            currentPlayer = Common.player1Name;
            otherPlayer = Common.player2Name;
        }
    }

    /**
     * Handles one key: disables it, reveals every matching cell, and then checks for a win or
     * draws the next body part.
     */
    public void letterPressed(View view) {
        String ltr = ((TextView) view).getText().toString();
        char letterChar = ltr.charAt(0);
        view.setEnabled(false);
        view.setBackgroundResource(R.drawable.letter_down);
        boolean correct = false;


        // Each matching position adds one to numCorr, so a repeated letter counts several times.
        // For "BANANA" with B revealed, numCorr is 1; pressing A adds 3 and pressing N adds 2,
        // making 6, which equals numChars and wins.
        for (int k = 0; k < currWord.length(); k++) {
            if (currWord.charAt(k) == letterChar) {
                correct = true;
                numCorr++;
                charViews[k].setTextColor(Color.WHITE);
            }
        }
        // A correct guess that does not finish the word changes nothing further; only wrong
        // guesses move the gallows.
        if (correct) {
            if (numCorr == numChars) {
                setWinningScores();
                disableBtns();
                multiplayerPlayAgainWin();
            }
        } else if (currPart < (numParts - 1)) {
            bodyParts[currPart].setImageResource(drawableBodyParts[currPart]);
            currPart++;
        } else {
            bodyParts[currPart].setImageResource(drawableBodyParts[currPart]);
            setLosingScores();
            disableBtns();
            multiplayerPlayAgainLose();

        }
    }

    /**
     * Disables the key views currently laid out in the grid, so no further letters can be pressed
     * while the result panel is shown.
     */
    public void disableBtns() {
        int numLetters = letters.getChildCount();
        for (int s = 0; s < numLetters; s++) {
            letters.getChildAt(s).setEnabled(false);
        }
    }

}
