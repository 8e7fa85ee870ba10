/*
 * Builds the word-shuffle game menu: a play button that shakes once on entry and opens a language
 * dialog, a top-players button, an optional banner ad and a network observer, each handed this
 * activity. onCreate also checks whether the last Google account already holds every scope of the
 * default games sign-in options. If it does, a leaderboards client is requested. Otherwise the
 * sign-in screen is launched with signInRequestCode, and onActivityResult picks up that result and
 * shows an alert when sign-in fails.
 */
package com.gartevo.nandedcirclejobs;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.LanguageDialogOpener;
import app.listeners.LeaderboardClickListener;
import app.listeners.MenuAdListener;
import app.listeners.MenuObserver;
import app.listeners.NetworkMonitor;
import app.listeners.ShakeAnimatorListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WordShuffleMenu extends AppCompatActivity {

    public static final int DEFAULT_MODE = TextToSpeech.QUEUE_FLUSH;
    /**
     * Three language labels joined into one comma-separated string, in the order Marathi, Hindi,
     * English.
     */
    public String languageOptions = "मराठी" + "," + "हिंदी" + "," + "English";
    /**
     * Tags the sign-in launch so onActivityResult can tell its result apart from other activity
     * results; both places read this same field.
     */
    public int signInRequestCode = 9001;
    public MaterialButton playButton;
    public AdView adView;
    public MaterialButton topPlayersButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_shuffle_menu);
        playButton = findViewById(R.id.btnPlay);
        adView = findViewById(R.id.adView);
        topPlayersButton = findViewById(R.id.btnTopPlayers);

        // Runs a 2000 ms shake on the play button, easing in and out, with a listener that
        // receives this activity.
        YoYo.with(Techniques.Shake).duration(2000)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new ShakeAnimatorListener(this))
                .playOn(playButton);
        playButton.setOnClickListener(new LanguageDialogOpener(this));
        topPlayersButton.setOnClickListener(new LeaderboardClickListener(this));

        //sign in to google account...
        GoogleSignInOptions signInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        // Null when no account has signed in on this device, which leaves the permission flag
        // false below.
        GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(this);
        boolean oAuthPermissionsApproved = false;

        if (signInAccount != null) {

            // True only if the account has been granted every scope in the games sign-in options.
            oAuthPermissionsApproved = GoogleSignIn.hasPermissions(signInAccount, signInOptions.getScopeArray());
        }

        // False covers both no account and missing scopes, so either case opens the sign-in
        // screen.
        if (oAuthPermissionsApproved) {
            Games.getLeaderboardsClient(this, signInAccount);
        } else {
            com.google.android.gms.auth.api.signin.GoogleSignInClient signInClient;
            Intent signInIntent;

            signInClient = GoogleSignIn.getClient(this, signInOptions);
            signInIntent = signInClient.getSignInIntent();
            startActivityForResult(signInIntent, signInRequestCode);
        }

        // ads are only set up when enabled
        if (MainActivity.splashAdsEnabled == 1) {
            // Only a flag value of exactly 1 enables ads; any other value skips both SDK setup and
            // the banner request.
            MobileAds.initialize(this, new MenuAdListener(this));

            adView = findViewById(R.id.adView);
            // load the banner ad
            adView.loadAd(new AdRequest.Builder().build());
        }

        NetworkMonitor networkMonitor = new NetworkMonitor(this);

        networkMonitor.observe(this, new MenuObserver(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for any other request code are passed to super and otherwise ignored.
        if (requestCode == signInRequestCode) {

            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
            // no result when the sign-in screen was backed out of
            if (result == null) return;

            if (!result.getStatus().isSuccess()) {

                String message = result.getStatus().getStatusMessage();

                // Falls back to the numeric status code when the status carries no text, so a code
                // of 7 shows "sign Error:7".
                if (message == null || message.isEmpty()) {

                    message = "sign Error:" + result.getStatus().getStatusCode();
                }

                new AlertDialog.Builder(this)
                        .setMessage(message)
                        .setNeutralButton(android.R.string.ok, null).show();
            }
        }
    }
}
