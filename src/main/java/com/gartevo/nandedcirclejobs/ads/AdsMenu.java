/*
 * Shows the ads menu screen by inflating its layout, with no further logic.
 */
package com.gartevo.nandedcirclejobs.ads;

import android.os.Bundle;

import com.gartevo.nandedcirclejobs.R;

import androidx.appcompat.app.AppCompatActivity;

public class AdsMenu extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_menu);
    }
}
