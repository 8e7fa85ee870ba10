package com.gartevo.nandedcirclejobs.zoidac;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartevo.nandedcirclejobs.MainActivity;
import com.gartevo.nandedcirclejobs.R;

import com.google.android.gms.ads.MobileAds;
import app.listeners.NetworkMonitor;
import app.main.zodiac.ZodiacAdsInitListener;
import app.main.zodiac.ZodiacItem;
import app.main.zodiac.ZodiacItemClickListener;
import app.main.zodiac.ZodiacMenuAdapter;
import app.main.zodiac.ZodiacSettingsObserver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Zodiac menu whose order the user can change by dragging. The order is stored as JSON in
 * preferences "mydata" under key "zm".
 */
public class ZoidacMenu extends AppCompatActivity {
    public RecyclerView recyclerView;
    public List<ZodiacItem> items;
    public String listKey = "zm";
    public String prefsName = "mydata";
    public com.google.android.gms.ads.AdView adView;

    /**
     * Drag directions are up, down and start. The swipe directions are 0, so no swipe is ever
     * started.
     */
    public ItemTouchHelper.SimpleCallback itemTouchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START, 0) {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // A long drag calls onMove once per neighbouring step. For example, dragging item 0 to
            // 2 swaps 0,1 and then 1,2.
            final int fromPos = viewHolder.getAdapterPosition();
            final int toPos = target.getAdapterPosition();
            Collections.swap(items, fromPos, toPos);

            // persist the new order
            SharedPreferences mPrefs = getSharedPreferences(prefsName, MODE_PRIVATE);
            Gson gson = new Gson();
            // The whole list is serialised again on every step.
            String json = gson.toJson(items);
            SharedPreferences.Editor prefsEditor = mPrefs.edit();
            // Both commits write synchronously. Between them the key is absent from the stored
            // preferences.
            prefsEditor.remove(listKey).commit();
            prefsEditor.putString(listKey, json);
            prefsEditor.commit();
            Log.d("PREF", "WriteSUCCESS");

            // Called after the swap so the adapter's positions match the list.
            recyclerView.getAdapter().notifyItemMoved(fromPos, toPos);
            return false;
        }

        @Override
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int prevState, RecyclerView.ViewHolder target, int nxtState, int x, int y) {
            super.onMoved(recyclerView, viewHolder, prevState, target, nxtState, x, y);
        }
    };

    public final void setupRecyclerView() {
        ZodiacMenuAdapter adapter = new ZodiacMenuAdapter(items, ZoidacMenu.this, new ZodiacItemClickListener(this));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * A saved list keeps only its order. Each saved entry is replaced by a fresh copy of the sign
     * with the same name in MainActivity.zodiacItems. Entries with no match keep their stored
     * values, and signs missing from the saved list are not added.
     */
    public final void loadItems() {
        if (getSharedPreferences(prefsName, MODE_PRIVATE).contains(listKey)) {
            SharedPreferences mPrefs = getSharedPreferences(prefsName, MODE_PRIVATE);
            Gson gson = new Gson();
            String json = mPrefs.getString(listKey, "");
            Type type = new TypeToken<ArrayList<ZodiacItem>>() {}.getType();

            items = gson.fromJson(json, type);
            // refresh the saved entries with the current sign data
            int i = 0;
            for (ZodiacItem item : items) {
                for (ZodiacItem sign : MainActivity.zodiacItems) {
                    if (item.name.equals(sign.name)) {
                        // set() is not a structural change, so the for-each loop keeps iterating.
                        items.set(i, new ZodiacItem(sign.name, sign.detail, sign.extra));
                    }
                }
                i++;
            }
        } else {
            items = new ArrayList<>();
            for (ZodiacItem sign : MainActivity.zodiacItems) {
                items.add(new ZodiacItem(sign.name, sign.detail, sign.extra));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup, including one from parsing the saved list, shows a toast and
        // closes the screen.
        try {
            setContentView(R.layout.activity_zoidac_menu);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            recyclerView = findViewById(R.id.recyclerView);
            loadItems();
            setupRecyclerView();

            adView = findViewById(R.id.adView);
            com.google.android.gms.ads.AdView secondAdView = findViewById(R.id.adView1);

            // The banner loads only when the flag is exactly 1. Any other value hides it.
            if (MainActivity.appOpenAdsEnabled == 1) {
                MobileAds.initialize(this, new ZodiacAdsInitListener(this));
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } else {
                adView.setVisibility(View.GONE);
            }

            new NetworkMonitor(this).observe(this, new ZodiacSettingsObserver(this));
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong in data", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate just finishes this activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
