/*
 * Shows a menu of six cards and attaches to each card its own touch listener, which is given this
 * activity. applyCardBackground resets all six cards to one color resource. It reads the card
 * fields, which are assigned only in onCreate, so it can run only on an instance whose onCreate
 * has finished; before that the fields are null.
 */
package com.gartevo.nandedcirclejobs;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DashboardCard1TouchListener;
import app.listeners.DashboardCard2TouchListener;
import app.listeners.DashboardCard3TouchListener;
import app.listeners.DashboardCard4TouchListener;
import app.listeners.DashboardCard5TouchListener;
import app.listeners.DashboardCard6TouchListener;

public class Dashboard extends AppCompatActivity {

    public RelativeLayout card1, card2, card3, card4, card5, card6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.constraint_menu);

        card1 = findViewById(R.id.Rl1);
        card2 = findViewById(R.id.Rl2);
        card3 = findViewById(R.id.Rl3);
        card4 = findViewById(R.id.Rl4);
        card5 = findViewById(R.id.Rl5);
        card6 = findViewById(R.id.Rl6);



        card1.setOnTouchListener(new DashboardCard1TouchListener(this));
        card2.setOnTouchListener(new DashboardCard2TouchListener(this));
        card3.setOnTouchListener(new DashboardCard3TouchListener(this));
        card4.setOnTouchListener(new DashboardCard4TouchListener(this));
        card5.setOnTouchListener(new DashboardCard5TouchListener(this));
        card6.setOnTouchListener(new DashboardCard6TouchListener(this));






    }

    /**
     * Static and taking the activity as a parameter, so a class holding a Dashboard can call it;
     * it sets every card back to colorDashCards no matter which card was touched.
     */
    public static void applyCardBackground(Dashboard dashboard) {
        dashboard.card1.setBackgroundResource(R.color.colorDashCards);
        dashboard.card2.setBackgroundResource(R.color.colorDashCards);
        dashboard.card3.setBackgroundResource(R.color.colorDashCards);
        dashboard.card4.setBackgroundResource(R.color.colorDashCards);
        dashboard.card5.setBackgroundResource(R.color.colorDashCards);
        dashboard.card6.setBackgroundResource(R.color.colorDashCards);
    }


}
