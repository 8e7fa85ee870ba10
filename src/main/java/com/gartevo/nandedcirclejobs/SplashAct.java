package com.gartevo.nandedcirclejobs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;

import com.gartevo.nandedcirclejobs.appintro.AppIntro;

import d.b.c.g_2;
import d.b.c.h_2;

public class SplashAct extends h_2 {

    public static final int defaultCode=0;
    public g_2.a alertBuilder;

    public final void showNetworkDialog() {
        alertBuilder= new g_2.a(this);
        AlertController.b params = alertBuilder.a;
        params.e = "Please Turn ON Internet and press OK !";
        params.l = false;
        params.c = android.R.drawable.ic_dialog_alert;
        params.h = "OK";
        params.i = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (isOnline()) {
                    startActivity(new Intent(SplashAct.this, AppIntro.class));
                    finish();
                } else {
                    showNetworkDialog();
                }
            }
        };
        params.j = "Exit";
        params.k = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                finish();
            }
        };
        alertBuilder.d();
    }

    public final boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (isOnline()) {
            startActivity(new Intent(this, AppIntro.class));
            finish();
        } else {
            showNetworkDialog();
        }

    }
}
