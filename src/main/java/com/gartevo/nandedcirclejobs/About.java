/*
 * Shows a title and a detail text above a banner ad, with an Up arrow that closes the screen. One
 * layout serves two screens: the static flag MainActivity.isAboutScreen, read once in onCreate,
 * decides whether the layout's own text stays or both views are replaced by a contact heading and
 * address.
 */
package com.gartevo.nandedcirclejobs;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.MobileAds;
import app.listeners.AboutAdListener;

public class About extends AppCompatActivity {

    public TextView titleText,detailText;
    public AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        titleText=findViewById(R.id.tv1);
        detailText=findViewById(R.id.tv2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, new AboutAdListener(this));
        AdRequest adrequest=new AdRequest.Builder().build();
        adView = findViewById(R.id.adView);
        adView.loadAd(adrequest);
        // When the flag is true nothing is overwritten, so the text shown is whatever the layout
        // defines.
        if (!MainActivity.isAboutScreen) {
            titleText.setText("Contact Us ");
            detailText.setText("contact@example.com");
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
