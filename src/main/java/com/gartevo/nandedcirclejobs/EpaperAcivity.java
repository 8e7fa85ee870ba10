/*
 * Shows a three-column grid of newspaper logos that open each paper's site, with banner,
 * interstitial and, under one setting, rewarded video ads. Logos and site addresses are parallel
 * arrays paired by index. setupList turns them into ValueHolder items, or restores the user's
 * saved order from SharedPreferences as Gson JSON, and hands the list to EpaperAdapter. A tap
 * stores the item's address in currentUrl and either shows the rewarded ad or calls openNewspaper,
 * which shows the interstitial if it is ready and otherwise starts WebViewAct with that address.
 * Dragging a tile reorders newsList and saves the new order.
 */
package com.gartevo.nandedcirclejobs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.gson.Gson;

import com.google.android.gms.ads.MobileAds;
import app.listeners.NetworkMonitor;
import app.listeners.EpaperAdListener;
import app.listeners.EpaperAdLoadListener;
import app.listeners.EpaperAdapter;
import app.listeners.EpaperDismissCallback;
import app.listeners.EpaperListLoader;
import app.listeners.EpaperObserver;
import app.listeners.RewardedAdListener;
import app.listeners.ValueHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class EpaperAcivity extends AppCompatActivity {
    public AdView adView;
    public InterstitialAd interstitialAd;
    public RecyclerView recyclerView;
    /**
     * Items in grid order; position i reported by the adapter is read as index i here by
     * onItemClick and onMove.
     */
    public ArrayList<ValueHolder> newsList;
    public View handView;
    /**
     * Preferences file name and the key that holds the JSON of the user's tile order; setupList
     * treats the key's presence as meaning a saved order exists.
     */
    public String prefsKey="im", prefsName="mydata";
    public RewardedAd rewardedAd;

    /**
     * Logo drawables paired by index with siteUrls: logo i belongs to site i. setupList reads
     * siteUrls at every index of this array, so siteUrls must be at least this long, and the two
     * arrays must keep the same order when edited.
     */
    public int[] logoResIds={R.drawable.lokmat,R.drawable.loksatta,R.drawable.sakal,R.drawable.pudhari,R.drawable.deshonnati,R.drawable.sandhyanandp,R.drawable.maharashtratimes,R.drawable.navshakti,R.drawable.marathwadaneta,R.drawable.lokasha,R.drawable.aikya,R.drawable.sakaaltimes,R.drawable.sanchar,R.drawable.beedreporter,R.drawable.parshvbhumi,R.drawable.prahaar,R.drawable.punyanagari,R.drawable.tarunbharat,R.drawable.saamana,R.drawable.ekmat,R.drawable.divyamarathi,R.drawable.lokprashna,R.drawable.amarujala,R.drawable.jagran,R.drawable.bhaskar,R.drawable.livehindustan,R.drawable.navabharat,R.drawable.patrika,R.drawable.jansatta,R.drawable.punjabkesari ,R.drawable.lokmatsamachar,R.drawable.prabhatkhabar,R.drawable.naidunia,R.drawable.haribhoomi,R.drawable.khaskhabar,R.drawable.divyahimachal,R.drawable.prabhasakshi,R.drawable.deshdoot,R.drawable.dainiktribuneonline,R.drawable.samacharjagat,R.drawable.deshbandhu,R.drawable.rashtriyasahara,R.drawable.milap,R.drawable.pratahkal,R.drawable.sanjeevnitoday,R.drawable.uttamhindu,R.drawable.tehelkahindi,R.drawable.loktej,R.drawable.navabharat,R.drawable.ranchiexpress,R.drawable.virarjun,R.drawable.sandhyapravakta,R.drawable.dainiksandhyaprakash,R.drawable.businessstandard,R.drawable.timesofindia,R.drawable.hindustantimes,R.drawable.indianexpress,R.drawable.pioneer,R.drawable.dna,R.drawable.deccanchronicle,R.drawable.asianage,R.drawable.economictimes,R.drawable.businessstandarde,R.drawable.financialexpress,R.drawable.newindianexpress,R.drawable.livemint,R.drawable.tribuneindia,R.drawable.orissapost,R.drawable.statesman,R.drawable.himalayadarpan,R.drawable.centralchronicle,R.drawable.dailyexcelsior,R.drawable.greaterkashmir,R.drawable.hitavada,R.drawable.assamtribune,R.drawable.shillongtimes,R.drawable.morungexpress,R.drawable.bangaloremirror,R.drawable.thehindubusinessline,R.drawable.newstoday,R.drawable.ahmedabadmirror,R.drawable.afternoonvoice,R.drawable.freepressjournal,R.drawable.lokmattimes ,R.drawable.midday
};
    /**
     * Site addresses, also used as each item's identity when a saved order is restored; a saved
     * item whose address no longer appears here keeps its stored logo id.
     */
    public String[] siteUrls={"https://www.lokmat.com/","https://www.loksatta.com/","https://www.esakal.com/","http://newspaper.pudhari.co.in/index.php","https://www.deshonnati.com/","https://sandhyanand.epapers.in/","https://maharashtratimes.com/","https://www.navshakti.co.in/","http://www.marathwadaneta.com/","http://elokasha.com/","http://www.dainikaikya.com/","https://www.sakaltimes.com/","http://www.esanchar.co.in/","https://beedreporter.net/","https://parshvbhumi.com/","http://prahaar.in/","http://www.epunyanagari.com/","https://www.tarunbharat.com/","https://www.saamana.com/","http://epaper.dainikekmat.com/","https://divyamarathi.bhaskar.com/","http://www.lokprashna.com/","https://www.amarujala.com/","https://www.jagran.com/","https://www.bhaskar.com/","https://www.livehindustan.com/","https://navbharattimes.indiatimes.com/","https://www.patrika.com/","https://www.jansatta.com/","https://www.punjabkesari.in/","http://epaperlokmat.in/lokmatsamachar/","https://www.prabhatkhabar.com/","https://naiduniaepaper.jagran.com/","https://www.haribhoomi.com/","https://www.khaskhabar.com/","https://www.divyahimachal.com/","https://www.prabhasakshi.com/","https://www.deshdoot.com/","https://www.dainiktribuneonline.com/","http://www.samacharjagat.com/","http://www.deshbandhu.co.in/","http://www.rashtriyasahara.com/","http://www.webmilap.com/","http://epaper.pratahkal.com/","https://www.sanjeevnitoday.com/","http://www.uttamhindu.com/","http://tehelkahindi.com/","https://www.loktej.com/","https://www.navabharat.com/","http://ranchiexpress.com/","http://www.virarjun.com/","https://sandhyapravakta.com/","http://dainiksandhyaprakash.com/","https://hindi.business-standard.com/","https://timesofindia.indiatimes.com/","https://www.hindustantimes.com/","https://indianexpress.com/","https://www.dailypioneer.com/","https://www.dnaindia.com/","https://www.deccanchronicle.com/","https://www.asianage.com/","https://economictimes.indiatimes.com/","https://www.business-standard.com/","https://www.financialexpress.com/","https://www.newindianexpress.com/","https://www.livemint.com/","https://www.tribuneindia.com/","https://www.orissapost.com/","https://www.thestatesman.com/","http://epaperhimalayadarpan.com/","https://www.centralchronicle.com/","https://www.dailyexcelsior.com/","https://www.greaterkashmir.com/","https://www.thehitavada.com/","http://www.assamtribune.com/","http://theshillongtimes.com/","https://morungexpress.com/","https://bangaloremirror.indiatimes.com/","https://www.thehindubusinessline.com/","https://newstodaynet.com/","https://ahmedabadmirror.indiatimes.com/","https://www.afternoonvoice.com/","https://www.freepressjournal.in/","http://epaperlokmat.in/lokmattimes/","https://www.mid-day.com/"};
    public static boolean rewardEarned;
    /**
     * Address of the last tapped tile; it is set before the ad or openNewspaper runs, and
     * openNewspaper reads it.
     */
    public String currentUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epaper_acivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.recycler_view);
        handView = findViewById(R.id.handView);
        handView.setVisibility(View.GONE);
        setupList();

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        MobileAds.initialize(this, new EpaperAdLoadListener(this));
        adView.loadAd(adRequest);

        MobileAds.initialize(this, new EpaperAdListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        // The interstitial is requested once, here; openNewspaper only checks isLoaded, so taps
        // made before loading finishes go straight to WebViewAct.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new EpaperDismissCallback(this));
        // The rewarded ad exists only when appOpenAdsEnabled is 2 during onCreate; otherwise
        // rewardedAd stays null, and onItemClick must test the setting first.
        if (MainActivity.appOpenAdsEnabled == 2) {
            rewardedAd = loadRewardedAd();
        }
        NetworkMonitor networkMonitor = new NetworkMonitor(this);
        networkMonitor.observe(this,new EpaperObserver(this));

    }

    /**
     * Creates a rewarded ad for the rewarded-video unit id, starts loading it and returns it at
     * once; the callback only shows a toast on failure or success, so callers learn readiness
     * through isLoaded().
     */
    public RewardedAd loadRewardedAd(){

        RewardedAd rewardedAd = new RewardedAd(this, getResources().getString(R.string.rewarded_video_ad_unit_id));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback(){
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the failure by logging, altering the UI, and so on.
                Toast.makeText(EpaperAcivity.this, "Failed to load Video Ad:" +loadAdError.toString(), Toast.LENGTH_SHORT).show();            }

            @Override
            public void onRewardedAdLoaded() {
                Toast.makeText(EpaperAcivity.this, "Ad Loaded Successfully", Toast.LENGTH_SHORT).show();

            }

        };
        // The request registers a fixed test-device id with the ad library.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        rewardedAd.loadAd(adRequest, adLoadCallback);
        return rewardedAd;
    }

    /**
     * Replaces newsList and the grid's adapter; it is called from onCreate after recyclerView is
     * looked up, and from onMoved.
     */
    public final void setupList() {
        newsList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With no saved key, the default order is built straight from the two arrays, one item per
        // logo.
        if(!getSharedPreferences(prefsName, Context.MODE_PRIVATE).contains(prefsKey)) {
            for(int i=0;i<logoResIds.length;i++) {
                ValueHolder valueHolder=new ValueHolder();
                valueHolder.count=logoResIds[i];
                valueHolder.label=siteUrls[i];
                newsList.add(valueHolder);
            }
        }else {
            //reading from sharedpreferences
            SharedPreferences sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // Create a new Gson object

            Gson gson = new Gson();

            // Retrieve the saved list object from SharedPreferences
            String listString = sharedPreferences.getString(prefsKey, "");

            // Convert the saved string to a list of objects
            Type listType = new EpaperListLoader(this).getType();
            // listType comes from EpaperListLoader and decides which objects Gson builds; the loop
            // below treats them as ValueHolder items.
            newsList = gson.fromJson(listString, listType);
            // resource ids change between builds: take each paper's logo from its site
            for (ValueHolder paper : newsList) {
                // Items are matched by address: a saved label found at index 7 gets logoResIds[7],
                // while a label missing from siteUrls gives -1 and keeps its stored id.
                int index = Arrays.asList(siteUrls).indexOf(paper.label);
                if (index >= 0) paper.count = logoResIds[index];
            }
            Log.d("PREF", "ReadSUCCESS" + Arrays.toString(newsList.toArray()));
        }


        // specify the adapter and give data to it
        EpaperAdapter epaperAdapter = new EpaperAdapter(this, newsList, new EpaperAdapter.EpaperListener() {

            @Override
            public void onItemClick(int position) {
                // The tapped item's address is stored first, so it is in place for whichever path
                // runs next.
                currentUrl = newsList.get(position).label;
                // The setting is tested before isLoaded(), so the && skips the null rewardedAd
                // when rewarded ads were not set up; a rewarded ad that has not finished loading
                // falls back to openNewspaper.
                if (MainActivity.appOpenAdsEnabled == 2 && rewardedAd.isLoaded()) {
                    rewardedAd.show(EpaperAcivity.this, new RewardedAdListener(EpaperAcivity.this));
                } else {
                    openNewspaper();
                }
            }
        });
        recyclerView.setAdapter(epaperAdapter);

        // attach drag-and-drop reordering
        new ItemTouchHelper(itemTouchCallback).attachToRecyclerView(recyclerView);
    }

    /**
     * The drag flags allow moving tiles in every grid direction; the swipe flags are 0, so tiles
     * cannot be swiped away and onSwiped stays empty.
     */
    public ItemTouchHelper.SimpleCallback itemTouchCallback = new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP |
                    ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT |
                    ItemTouchHelper.RIGHT |
                    ItemTouchHelper.START,
            0
    ) {

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            final int fromPos = viewHolder.getAdapterPosition();
            final int toPos = target.getAdapterPosition();


            // move item in `fromPos` to `toPos` in adapter.
            newsList.add(toPos, newsList.remove(fromPos));
            //writing to sharedPreferences
            // Retrieve a reference to the SharedPreferences file
            SharedPreferences sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);

            // Create a new Gson object
            Gson gson = new Gson();

            // Convert the list of objects to a string
            String listString = gson.toJson(newsList);

            // Store the string in SharedPreferences with a key
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Both commits write synchronously on the UI thread; afterwards the key holds the JSON
            // of the whole new order, which setupList restores on the next start.
            editor.remove(prefsKey).commit();
            editor.putString(prefsKey, listString);
            editor.commit();
            Log.d("PREF", "WriteSUCCESS");
            recyclerView.getAdapter().notifyItemMoved(fromPos, toPos);

            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {// Oops, this is the callback we don't need
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        @Override
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);

            // setupList rereads the order just saved in preferences and builds a fresh adapter
            // from it.
            setupList();

        }
    };

    public final void openNewspaper(){
        // When the interstitial is ready it is shown and no page is opened here; otherwise a toast
        // appears and WebViewAct starts with currentUrl under the "url" extra.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }else {
            Toast.makeText(this, "Unable to load  ad", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, WebViewAct.class).putExtra("url", currentUrl);
            startActivity(intent);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
