/*
 * Acts as the entry screen and holds the user there until a network connection is present.
 * onCreate checks connectivity once. When online it starts AppIntro and finishes. When offline it
 * shows a dialog that cannot be cancelled. Pressing OK re-checks and either moves on or shows the
 * dialog again; pressing Exit finishes the activity.
 */
package com.gartevo.nandedcirclejobs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.gartevo.nandedcirclejobs.appintro.AppIntro;

import androidx.appcompat.app.AppCompatActivity;

public class SplashAct extends AppCompatActivity {

    public static final int defaultCode=0;
    public AlertDialog.Builder alertBuilder;

    /**
     * Builds a new dialog on each call. Pressing OK while still offline calls this method again,
     * so the user keeps seeing the prompt until they connect or exit.
     */
    public final void showNetworkDialog() {
        alertBuilder= new AlertDialog.Builder(this);
        alertBuilder.setTitle("Please Turn ON Internet and press OK !");
        alertBuilder.setCancelable(false);
        alertBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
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
        alertBuilder.setPositiveButton("OK", okListener);
        DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                finish();
            }
        };
        alertBuilder.setNegativeButton("Exit", exitListener).show();
    }

    /**
     * Returns true only when an active network exists and reports itself connected; having no
     * active network counts as offline.
     */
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
        // The splash layout stays on screen only while the offline dialog is shown; when online
        // the activity finishes at once.
        if (isOnline()) {
            startActivity(new Intent(this, AppIntro.class));
            finish();
        } else {
            showNetworkDialog();
        }

    }
}
