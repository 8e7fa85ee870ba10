package com.gartevo.nandedcirclejobs;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.button.MaterialButton;

import d.b.c.h_2;

import app.listeners.LanguageDialogOpener;
import app.listeners.LeaderboardClickListener;
import app.listeners.MenuAdListener;
import app.listeners.MenuObserver;
import app.main.ui.MenuWatcher;
import app.listeners.ShakeAnimatorListener;

import e.d.a.a.e_2;
import e.e.b.b.i.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WordShuffleMenu extends h_2 {

    public static final int DEFAULT_MODE = TextToSpeech.QUEUE_FLUSH;
    public String languageOptions = "मराठी" + "," + "हिंदी" + "," + "English";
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

        YoYo.with(Techniques.Shake).duration(2000)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new ShakeAnimatorListener(this))
                .playOn(playButton);
        playButton.setOnClickListener(new LanguageDialogOpener(this));
        topPlayersButton.setOnClickListener(new LeaderboardClickListener(this));

        //sign in to google account...
        GoogleSignInOptions signInOptions = GoogleSignInOptions.t;
        GoogleSignInAccount signInAccount = e_2.i(this);
        boolean oAuthPermissionsApproved = false;

        if (signInAccount != null) {
            ArrayList<Scope> scopeArrayList = signInOptions.e_4;
            Scope[] additionalScopes = scopeArrayList.toArray(new Scope[scopeArrayList.size()]);

            HashSet<Scope> requestedScopes = new HashSet<Scope>();
            Collections.addAll(requestedScopes, additionalScopes);
            Set<Scope> grantedScopes = new HashSet<Scope>(signInAccount.m);
            oAuthPermissionsApproved = grantedScopes.containsAll(requestedScopes);
        }

        if (oAuthPermissionsApproved) {
            c_2.a(this, signInAccount);
        } else {
            GoogleSignInOptions gso = signInOptions;
            e.e.b.b.b.a.f.b mGoogleSignInClient;
            Intent signInIntent;

            Set<Scope> scopes = new HashSet<>();
            Map<Integer, e.e.b.b.b.a.f.d.a> optionsMap = new HashMap<>();

            Set<Scope> builderScopes = new HashSet<>(gso.e_4);
            boolean serverAuthCodeRequested = gso.h;
            boolean forceCodeForRefreshToken = gso.i;
            boolean idTokenRequested = gso.g;
            String serverClientId = gso.j;
            Account account = gso.f;
            String hostedDomain = gso.k;
            Map<Integer, e.e.b.b.b.a.f.d.a> extensions = GoogleSignInOptions.N1(gso.l);
            String logSessionId = gso.m;

            builderScopes.add(GoogleSignInOptions.o);
            if (builderScopes.contains(GoogleSignInOptions.r)) {
                Scope scope = GoogleSignInOptions.q;
                if (builderScopes.contains(scope)) {
                    builderScopes.remove(scope);
                }
            }

            if (idTokenRequested && (account == null || !builderScopes.isEmpty())) {
                builderScopes.add(GoogleSignInOptions.p);
            }

            signInOptions =gso =  new GoogleSignInOptions(3, new ArrayList(builderScopes), account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);

            mGoogleSignInClient = new e.e.b.b.b.a.f.b(this, gso);
            signInIntent = mGoogleSignInClient.f();
            startActivityForResult(signInIntent, signInRequestCode);
        }

        // ads are only set up when enabled
        if (MainActivity.splashAdsEnabled == 1) {
            e_2.l(this, new MenuAdListener(this));

            adView = findViewById(R.id.adView);
            // load the banner ad
            adView.a(new e.e.b.b.a.e_2(new e.e.b.b.a.e_2.a()));
        }

        MenuWatcher menuWatcher = new MenuWatcher(this);

        menuWatcher.observe(this, new MenuObserver(this));
    }
}
