package com.gartevo.nandedcirclejobs;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DashboardSViewTouchListener;
import app.listeners.DashboardTViewTouchListener;
import app.listeners.DashboardUViewTouchListener;
import app.listeners.DashboardVViewTouchListener;
import app.listeners.DashboardWViewTouchListener;
import app.listeners.DashboardXViewTouchListener;

public class Dashboard extends AppCompatActivity {

    public RelativeLayout r , r1, r2,r3, r4, r5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.constraint_menu);

        r = findViewById(R.id.Rl1);
        r1 = findViewById(R.id.Rl2);
        r2 = findViewById(R.id.Rl3);
        r3 = findViewById(R.id.Rl4);
        r4 = findViewById(R.id.Rl5);
        r5 = findViewById(R.id.Rl6);



        r.setOnTouchListener(new DashboardSViewTouchListener(this));
        r1.setOnTouchListener(new DashboardTViewTouchListener(this));
        r2.setOnTouchListener(new DashboardUViewTouchListener(this));
        r3.setOnTouchListener(new DashboardVViewTouchListener(this));
        r4.setOnTouchListener(new DashboardWViewTouchListener(this));
        r5.setOnTouchListener(new DashboardXViewTouchListener(this));






    }

    public static void applyCardBackground(Dashboard dashboard) {
        dashboard.r.setBackgroundResource(R.color.colorDashCards);
        dashboard.r1.setBackgroundResource(R.color.colorDashCards);
        dashboard.r2.setBackgroundResource(R.color.colorDashCards);
        dashboard.r3.setBackgroundResource(R.color.colorDashCards);
        dashboard.r4.setBackgroundResource(R.color.colorDashCards);
        dashboard.r5.setBackgroundResource(R.color.colorDashCards);
    }


}
