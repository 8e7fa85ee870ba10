package com.gartevo.nandedcirclejobs.ads;

import android.os.Bundle;

import com.gartevo.nandedcirclejobs.R;

import d.b.c.h_2;

public class AdsMenu extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_menu);
    }
}
