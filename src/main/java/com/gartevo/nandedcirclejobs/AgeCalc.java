/*
 * Computes an age in years, months and days from a birth date picked in a dialog and today's date.
 * onCreate stores today's date in an AgeData object and shows it. The button opens a date picker
 * through the activity's managed-dialog calls, and the picker's listener stores the birth date,
 * subtracts with borrowing and writes the three parts to their text views.
 */
package com.gartevo.nandedcirclejobs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.MobileAds;
import app.listeners.AgeCalcAdListener;
import app.listeners.AgeCalcObserver;
import app.listeners.AgeData;
import app.listeners.NetworkMonitor;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class AgeCalc extends AppCompatActivity implements View.OnClickListener {
    public TextView currentDateText, birthdayText, yearsText, monthsText, daysText;
    public Button calcButton;
    /**
     * These set the picker's starting date; birthMonth uses DatePicker's 0-based months, so 6
     * opens on July, while AgeData keeps 1-based months.
     */
    public int birthYear = 1970, birthMonth = 6, birthDay = 15;
    public AgeData ageData = null;
    public AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_calc);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ageData = new AgeData();


        currentDateText = findViewById(R.id.txtCurrentDate);
        // store today's date (month is 1-based)
        ageData.calendar = Calendar.getInstance();
        ageData.currentYear = ageData.calendar.get(Calendar.YEAR);
        ageData.currentMonth = ageData.calendar.get(Calendar.MONTH);
        ageData.currentMonth += 1;
        ageData.currentDay = ageData.calendar.get(Calendar.DAY_OF_MONTH);
        currentDateText.setText(ageData.currentDay + "-" + ageData.currentMonth + "-" + ageData.currentYear);

        birthdayText = findViewById(R.id.txtBirthdayRight);
        calcButton = findViewById(R.id.button1);
        yearsText = findViewById(R.id.txtYears);
        monthsText = findViewById(R.id.txtMonths);
        daysText = findViewById(R.id.txtDays);

        calcButton.setOnClickListener(this);
        MobileAds.initialize(this, new AgeCalcAdListener(this));
        AdRequest adrequest=new AdRequest.Builder().build();
        adView = findViewById(R.id.adView);
        adView.loadAd(adrequest);
        NetworkMonitor networkMonitor = new NetworkMonitor(this);

        networkMonitor.observe(this,new AgeCalcObserver(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button1) {
            // Id 0 is the only id onCreateDialog builds; the activity creates that dialog on the
            // first request and reuses it afterwards.
            showDialog(0);
        }
    }


    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                return new DatePickerDialog(this, dateSetListener, birthYear, birthMonth, birthDay);
        }
        return null;
    }

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {


        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            birthYear = year;
            // The field keeps the 0-based month for the dialog and display, while
            // ageData.birthMonth is shifted to 1-based so it compares with currentMonth.
            birthMonth = monthOfYear;
            birthDay = dayOfMonth;

            ageData.birthYear = year;
            ageData.birthMonth = monthOfYear;
            ageData.birthMonth += 1;
            ageData.birthDay = dayOfMonth;

            birthdayText.setText(dayOfMonth + "-" + (birthMonth + 1) + "-" + birthYear);
            ageData.years = ageData.currentYear - ageData.birthYear;

            // Month borrow: if the birth month is still ahead this year, take 12 months from one
            // year. Example: today 10-3-2024, born 20-5-1990 gives years 34, then months 3-5+12=10
            // and years 33.
            if (ageData.currentMonth >= ageData.birthMonth) {
                ageData.months = ageData.currentMonth - ageData.birthMonth;
            } else {
                ageData.months = ageData.currentMonth - ageData.birthMonth;
                ageData.months += 12;
                ageData.years--;
            }
            if (ageData.currentDay >= ageData.birthDay) {
                ageData.days = ageData.currentDay - ageData.birthDay;
            } else {
                ageData.days = ageData.currentDay - ageData.birthDay;
                // currentMonth - 2 turns the 1-based current month into the 0-based previous
                // month, so the borrow is that month's length; for January, -1 rolls to the
                // previous December. Math.max keeps days non-negative when the birth day exceeds
                // that length. Continuing the example: 10-20+max(20, 29 for February 2024)=19
                // days, months 10 become 9, giving 33 years 9 months 19 days.
                ageData.days += Math.max(ageData.birthDay, new GregorianCalendar(ageData.currentYear, ageData.currentMonth - 2, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
                // A day borrow at zero months takes from the year: born 20-5-1990, today 10-5-2024
                // ends as 33 years 11 months.
                if (ageData.months == 0) {
                    ageData.months = 11;
                    ageData.years--;
                } else {
                    ageData.months--;
                }
            }
           Toast.makeText(getBaseContext(), "click the resulted button" + ageData.toAgeString(), Toast.LENGTH_SHORT).show();
           // The parts are read by position, so toAgeString must give years, months and days
           // separated by colons; fewer parts throw ArrayIndexOutOfBoundsException.
           String[] splitData = ageData.toAgeString().split(":");
            yearsText.setText(splitData[0]);
            monthsText.setText(splitData[1]);
            daysText.setText(splitData[2]);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
