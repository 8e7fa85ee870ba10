/*
 * Main board screen. onCreate wires four shortcut chips, may open a screen named by the launching
 * intent's "activity" extra, and records a deep-link path segment. It then either loads ads and
 * fetches Remote Config data for an already signed-in Firebase user, or starts Google sign-in
 * under request code 9001. The sign-in result returns in onActivityResult and goes to Firebase
 * through SignInResultListener, while a failed sign-in offers Retry or Exit. Static fields hold
 * user state for other classes, the filter swaps a narrowed list into the shared adapter, and back
 * requests an in-app review before closing.
 */
package com.gartevo.nandedcirclejobs;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.gartevo.nandedcirclejobs.ncaquest.QuestionsList;
import com.gartevo.nandedcirclejobs.zoidac.ZoidacMenu;

import app.listeners.ActivityRestartListener;
import app.listeners.AppState;
import app.listeners.ChoiceDialogListener;
import app.listeners.FcmTokenListener;
import app.listeners.MainLayoutObserver;
import app.listeners.NetworkMonitor;
import app.listeners.NewsAdapter;
import app.listeners.NewsItem;
import app.listeners.ReviewLauncher;
import app.listeners.SignInResultListener;
import app.listeners.StringResultListener;
import app.listeners.VoidTaskListener;
import app.main.zodiac.ZodiacItem;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * isAboutScreen is set just before About starts: true from the About menu entry, false from
     * Contact.
     */
    public static boolean isAboutScreen, webViewOpened;
    public static byte nativeAdsEnabled, logoutAdMode, appOpenAdsEnabled, splashAdsEnabled, exitAdsEnabled, filterAdsEnabled;
    /**
     * userEmail and userName come from the Firebase user on a resumed session, or from the Google
     * account during a new sign-in.
     */
    public static String userId, userEmail, userName, fcmToken, gameWords;
    public static List<ZodiacItem> zodiacItems;
    public FirebaseAuth auth;
    public GoogleSignInClient googleSignInClient;
    public View loadingAnimation, mainLayout;
    public ProgressDialog loadingDialog;
    public ChipGroup chipGroup;
    public RecyclerView itemRecycler;
    public NewsAdapter itemAdapter;
    /**
     * filterNews builds each narrowed list from allItems and never changes allItems itself, so a
     * later choice can widen the list again.
     */
    public List<NewsItem> allItems, newsItems;
    /**
     * selectedCategory is the checked row of the filter dialog, where 0 is All; versionCode stays
     * 0 if the package lookup fails.
     */
    public int selectedCategory, latestVersionCode, versionCode;
    public AlertDialog filterDialog;
    public Snackbar snackbar;
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * launchTarget holds the "activity" extra or null; deepLinkSegment holds the link's last path
     * segment or "".
     */
    public String launchTarget, deepLinkSegment, chipVisibility, shareText, adSettings, webUrl;
    public byte callbackAdMode, adFrequency, placeAdMode, filterAdMode, menuAdMode, bannerAdsEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        mainLayout = findViewById(R.id.main_layout);
        chipGroup = findViewById(R.id.chip_group);
        loadingAnimation = findViewById(R.id.loading_animation);
        adView = findViewById(R.id.adView);
        // One progress dialog, reused by every fetchNewsData call, including retries.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading...");
        try {
            // Looks up this app's own package; on failure the catch leaves versionCode at 0.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // the chips and the screens a notification can name
        int[] chipIds = {R.id.chip_1, R.id.chip_2, R.id.chip_3, R.id.chip_4};
        // chipIds, targets and screens are parallel arrays, so index i pairs a chip, the extra
        // value that names it and the screen it opens; e.g. index 3 pairs "AGECALC" with AgeCalc.
        String[] targets = {"EPAPERACTIVITY", "WORDSHUFFLEMENU", "ZOIDACMENU", "AGECALC"};
        final Class<?>[] screens = {EpaperAcivity.class, WordShuffleMenu.class, ZoidacMenu.class, AgeCalc.class};
        launchTarget = getIntent().getStringExtra("activity");
        // equals is called on the target string, so a null launchTarget from a plain launch
        // matches nothing and opens no screen.
        for (int i = 0; i < chipIds.length; i++) {
            // Copied into a final local so the anonymous listener captures this iteration's class
            // rather than the changing index.
            final Class<?> screen = screens[i];
            findViewById(chipIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
            // the horoscope waits for its data (RemoteConfigListener opens it)
            if (targets[i].equals(launchTarget) && screen != ZoidacMenu.class)
                startActivity(new Intent(this, screen));
        }
        Uri link = getIntent().getData();
        // A launch without a data URI gives an empty segment; a path ending in /ads/2 gives "2".
        deepLinkSegment = link != null ? link.getLastPathSegment() : "";

        // The observer is bound to this activity's lifecycle, so the monitor's receiver is
        // registered only while the board is started.
        new NetworkMonitor(this).observe(this, new MainLayoutObserver(this));
        // Fetches the messaging token asynchronously; the completion listener runs either way, and
        // the success listener only when a token arrived.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(this))
                .addOnSuccessListener(new StringResultListener(this));
        // Subscribes this install to the "all" topic so messages sent to that topic reach it.
        FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new VoidTaskListener(this));

        // The ID token is requested because onActivityResult turns it into a Firebase credential;
        // requestEmail makes getEmail return a value.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, options);
        auth = FirebaseAuth.getInstance();
        // An existing Firebase session skips sign-in, hides the loading animation and starts ads
        // and the data fetch at once. Otherwise the Google picker opens and its result returns
        // under 9001.
        if (auth.getCurrentUser() != null) {
            userId = auth.getCurrentUser().getUid();
            userEmail = auth.getCurrentUser().getEmail();
            userName = auth.getCurrentUser().getDisplayName();
            loadingAnimation.setVisibility(View.GONE);
            loadBannerAd();
            loadInterstitialAd();
            fetchNewsData();
        } else
            startActivityForResult(googleSignInClient.getSignInIntent(), 9001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9001 is the code used for every sign-in launch in this class; any other code only
        // reaches super.
        if (requestCode == 9001) {
            com.google.android.gms.tasks.Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // getSignedInAccountFromIntent returns a task that is already complete, so success can
            // be checked here synchronously; a cancelled picker leads to the failure dialog.
            if (task.isSuccessful()) {
                GoogleSignInAccount account = task.getResult();
                // Email and name are taken from the Google account before Firebase answers, so
                // they stay set even if the credential exchange fails.
                userEmail = account.getEmail();
                userName = account.getDisplayName();
                // Passing this activity scopes the listener, so it is removed when the activity
                // stops.
                auth.signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                        .addOnCompleteListener(this, new SignInResultListener(this));
            } else
                showSignInFailedDialog();
        }
    }

    /**
     * Non-cancelable, so the user must choose: Retry relaunches the picker with code 9001, and
     * Exit finishes the board.
     */
    public void showSignInFailedDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Sign in failed")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        startActivityForResult(googleSignInClient.getSignInIntent(), 9001);
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .show();
    }

    public void loadBannerAd() {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitialAd() {
        // Each call replaces any earlier interstitial with a new one; the unit id has to be set
        // before loadAd.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the loading dialog, then fetches and activates Remote Config with a new AppState on
     * each call; the OK button of showNoInternetDialog calls back here to retry.
     */
    public void fetchNewsData() {
        loadingDialog.show();
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnCompleteListener(this, new RemoteConfigListener(this, new AppState()));
    }

    /**
     * Keeps the items whose category equals the string exactly, in their original order; no match
     * gives an empty list.
     */
    public void filterNews(String category) {
        List<NewsItem> items = new ArrayList<>();
        for (NewsItem item : allItems) {
            if (item.category.equals(category))
                items.add(item);
        }
        // The adapter's public field is replaced directly, so notifyDataSetChanged is needed for
        // the rows to redraw.
        itemAdapter.items = items;
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Blocking dialog: OK retries the fetch, showing the loading dialog again, and Exit finishes
     * the board.
     */
    public void showNoInternetDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Please Turn ON Internet and press OK !")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        fetchNewsData();
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to consume the event; unknown ids fall through to super.
        switch (item.getItemId()) {
            case R.id.PlaceAd:
                startActivity(new Intent(this, SendMail.class).putExtra("Email", "PlaceAd"));
                return true;
            case R.id.action_filter:
                // Row 0 is All and rows 1 to 5 are categories; the dialog opens on
                // selectedCategory, the pick goes to ChoiceDialogListener, and the dialog is kept
                // in a field so other code can reach it.
                String[] categories = {"All", "Category 1", "Category 2", "Category 3", "Category 4", "Category 5"};
                filterDialog = new AlertDialog.Builder(this).setTitle("Filter")
                        .setSingleChoiceItems(categories, selectedCategory, new ChoiceDialogListener(this)).show();
                return true;
            case R.id.questions:
                startActivity(new Intent(this, QuestionsList.class));
                return true;
            // About and Contact open the same screen, and the flag set just before the start tells
            // the two apart.
            case R.id.about:
            case R.id.contact:
                isAboutScreen = item.getItemId() == R.id.about;
                startActivity(new Intent(this, About.class));
                return true;
            // Firebase sign-out is immediate, while Google sign-out completes later and only then
            // runs ActivityRestartListener.
            case R.id.logout:
                auth.signOut();
                googleSignInClient.signOut().addOnCompleteListener(this, new ActivityRestartListener(this));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the board straight away; the default handling runs only from the
        // review callback.
        final ReviewManager reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                // The qualified super call below is needed because a plain onBackPressed from this
                // inner class would re-enter this override and request another review.
                new ReviewLauncher(MainActivity.this, reviewManager).launchReview(task);
                // the board closes once the review flow is done (ReviewFlowListener), or at once without one
                if (!task.isSuccessful())
                    MainActivity.super.onBackPressed();
            }
        });
    }
}
