/*
 * Collects UI helpers used across screens: brief pressed feedback on views, fragment switching
 * with an optional interstitial ad first, SharedPreferences reads and writes, and a check that
 * picks every third click. The preference methods read the default preferences through
 * Common.context, so it must be set before any of them is called.
 */
package com.galdetix.game.hangman.common;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.galdetix.game.hangman.R;

public class ClickEvent {


    /**
     * Disables the view and shows ClickedBackground for Common.CLICK_DELAY (150 ms), then
     * re-enables it with the previous background. Repeat taps are ignored while it is disabled.
     * The other overloads do the same for buttons, images and layouts.
     */
    public void showClicked(final TextView txtClicked, final int ClickedBackground, final int previous){

        txtClicked.setEnabled(false);
        txtClicked.setBackgroundResource(ClickedBackground);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                txtClicked.setEnabled(true);
                txtClicked.setBackgroundResource(previous);
            }
        }, Common.CLICK_DELAY);

    }

    public void showClicked(final Button btnClicked, final int ClickedBackground, final int previous){

        btnClicked.setEnabled(false);
        btnClicked.setBackgroundResource(ClickedBackground);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btnClicked.setEnabled(true);
                btnClicked.setBackgroundResource(previous);
            }
        }, Common.CLICK_DELAY);

    }

    public void showClicked(final ImageView imgClicked, final int ClickedBackground, final int previous){

        imgClicked.setEnabled(false);
        imgClicked.setBackgroundResource(ClickedBackground);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imgClicked.setEnabled(true);
                imgClicked.setBackgroundResource(previous);
            }
        }, Common.CLICK_DELAY);

    }

    public void showClicked(final LinearLayout llClicked, final int ClickedBackground, final int previous){

        llClicked.setEnabled(false);
        llClicked.setBackgroundResource(ClickedBackground);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llClicked.setEnabled(true);
                llClicked.setBackgroundResource(previous);
            }
        }, Common.CLICK_DELAY);

    }

    public void showClicked(final RelativeLayout rlClicked, final int ClickedBackground, final int previous){

        rlClicked.setEnabled(false);
        rlClicked.setBackgroundResource(ClickedBackground);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rlClicked.setEnabled(true);
                rlClicked.setBackgroundResource(previous);
            }
        }, Common.CLICK_DELAY);

    }

    public void startFragmentAd(Fragment fragment, FragmentActivity activity) {

        // The ad is shown only when it is loaded and CAN_SHOW_AD is 1. In that branch this method
        // does not start the fragment.
        if (Common.mInterstitialAd != null && Common.CAN_SHOW_AD == 1) {
            Common.mInterstitialAd.show(activity);
        } else {
            startFragment(fragment, activity);
        }

    }

    public void startFragment(Fragment fragment, FragmentActivity activity) {
        if (fragment != null) {
            try {
                FragmentTransaction fragTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragTransaction.setCustomAnimations(android.R.animator.fade_in,
                        android.R.animator.fade_out);
                fragTransaction.replace(R.id.content_frame, fragment);
                // commitAllowingStateLoss lets the swap go through even after the activity has
                // saved its state, where commit would throw. The cost is that the change can be
                // lost if the activity is restored.
                fragTransaction.commitAllowingStateLoss();
            } catch (Exception ex) {
                System.out.println("exexex " + ex);
            }
        }
    }

    /**
     * Stores incBy + current under TAG and returns the stored value. For example, incBy 5 with
     * current 20 stores 25, and a negative incBy lowers it. apply() updates the in-memory map at
     * once, so the read-back sees the new value. def is returned only if the key is missing.
     */
    public int putInt(String TAG, int incBy, int current, int def){

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Common.context).edit();
        editor.putInt(TAG, incBy + current);
        editor.apply();

        return getInt(TAG, def);

    }

    /**
     * Returns the value read back, which is normally put. Putting null removes the key, and then
     * getDefault comes back.
     */
    public String putString(String TAG, String put, String getDefault){

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Common.context).edit();
        editor.putString(TAG, put);
        editor.apply();

        return getString(TAG, getDefault);

    }

    public int getInt(String TAG, int def){

        // def is returned only when TAG has never been stored.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Common.context);
        return preferences.getInt(TAG, def);

    }

    public String getString(String TAG, String def){

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Common.context);
        return preferences.getString(TAG, def);

    }

    public boolean canShowAd(int currentClick) {

        // Returns true on every third click from the third: 3, 6 and 9 return true, while 1, 2, 4
        // and 5 return false. The > 2 check keeps 0, which is divisible by 3, from counting.
        if (currentClick > 2 && currentClick%3 ==0) {
            return true;
        }
        return false;

    }
}
