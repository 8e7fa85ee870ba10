/*
 * Runs the first-launch intro: six pages in a ViewPager with a linked tab indicator, plus Next,
 * Skip and Get Started controls. A boolean under "isIntroOpnend" in the "myPrefs" preferences
 * records that the intro was finished; when it is set, MainActivity starts at once. The flag is
 * written only when Get Started is pressed while a network connection is active. Reaching the last
 * page through Next, Skip or a tab switches the screen to its get-started state. Without a
 * connection, a dialog that cannot be dismissed offers OK and Exit. The static helpers take the
 * activity and work on its public fields.
 */
package com.gartevo.nandedcirclejobs.appintro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartevo.nandedcirclejobs.MainActivity;
import com.gartevo.nandedcirclejobs.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.main.intro.IntroCloseListener;
import app.main.intro.IntroOkListener;
import app.main.intro.IntroPagerAdapter;
import app.main.ui.intro.ScreenItem;

import java.util.ArrayList;
import java.util.List;

public class AppIntro extends AppCompatActivity {

    /**
     * Holds the pager index read at each Next click, not a separately tracked position.
     */
    public int currentPage = 0;
    public Button nextButton, getStartedButton;
    public Animation buttonAnimation;
    public TabLayout tabIndicator;
    public ViewPager screenPager;
    public IntroPagerAdapter introAdapter;
    public TextView skipText;
    /**
     * Replaced with a fresh builder every time the internet dialog is shown.
     */
    public AlertDialog.Builder exitDialogBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // API 30 and up hide the status bar through the insets controller; older versions use the
        // full-screen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);

        // The key must match the one written at Get Started character for character, or the intro
        // shows on every launch.
        boolean isIntroOpened = preferences.getBoolean("isIntroOpnend", false);
        // finish() does not return from onCreate, so the layout and listeners below are still set
        // up before the activity closes.
        if (isIntroOpened) {
            Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mainActivity);
            finish();
        }

        setContentView(R.layout.activity_app_intro);

        getSupportActionBar().hide();

        nextButton = findViewById(R.id.btn_next);
        getStartedButton = findViewById(R.id.btn_get_started);
        tabIndicator = findViewById(R.id.tab_indicator);
        // Loaded once here and attached to the Get Started button in showGetStartedState.
        buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_animation);

        skipText = findViewById(R.id.tv_skip);
        //fill list screen

        final List<ScreenItem> pageItems = new ArrayList<>();

        // List order is page order; with six entries the last index is 5, which is the page that
        // triggers the get-started state.
        pageItems.add(new ScreenItem("जाहिरात प्रदर्शित करा", "नांदेड जिल्ह्यात तुमची स्वत:ची जाहिरात प्रदर्शित करा व सर्व महत्वाच्या जाहिराती वाचा फक्त एकाच मोबाईल app वर", R.drawable.ic_newspaper_blue));
        pageItems.add(new ScreenItem("जाहिरात शेअर", "तुमची जाहिरात प्रदर्शित करताना शेअर ad पर्याय निवडा आणि तुमची जाहिरात जास्तीत जास्त लोकांपर्यंत पोहोचवा", R.drawable.ic_right_arrow_black));
        pageItems.add(new ScreenItem("नोटिफिकेशन Alerts", "नोटिफिकेशन Alerts द्वारे  मिळवा तुमच्या जाहिरातीचे अपडेट्स ", R.drawable.ic_baseline_notifications_active_24));
        pageItems.add(new ScreenItem("खेळा ई-शब्दकोडे", "आपले आवडते शब्दकोडे एका नवीन रुपात, भरपूर शब्द्साठ्यांसोबत वाढवा तुमचे इंग्रजी शब्दांचे ज्ञान", R.drawable.ic_games_blue));
        pageItems.add(new ScreenItem("ई-राशिभविष्य", "तुमचे आवडते राशिभविष्य दररोज वाचा फक्त एकाच NCA App वर", R.drawable.ic_astrology_blue));
        pageItems.add(new ScreenItem("वाचा सर्व ई-पेपर", "नवीन NCA App आहे संपूर्णपणे नवीन सुविधे सोबत ज्या मध्ये आहे तुमच्यासाठी खास मराठी, हिंदी, इंग्रजी असे सर्व ई-पेपर सुविधा एकाच क्लिक वर", R.drawable.mobilesmall));

        // setup viewpager

        screenPager = findViewById(R.id.screen_viewpager);
        // The adapter and the listeners below share this one list, so its size sets both the page
        // count and the last-page check.
        introAdapter = new IntroPagerAdapter(this, pageItems);
        screenPager.setAdapter(introAdapter);


        //setup tab laayout with viewpager now...
        tabIndicator.setupWithViewPager(screenPager);

        //next button click listener...

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-reads the pager position so pages reached by swiping are counted too.
                currentPage = screenPager.getCurrentItem();

                // From page 4 of six, currentPage becomes 5 and the pager moves there, so the
                // check below matches 5 == 6 - 1.
                if (currentPage < pageItems.size()) {
                    currentPage++;
                    screenPager.setCurrentItem(currentPage);
                }
                //reach at end of the trip

                if (currentPage == pageItems.size() - 1) {

                    showGetStartedState(AppIntro.this);

                }

            }
        });


        //tablayout addonPage listener

        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tabs follow the pager, so this catches both a tab tap and a swipe onto the
                // last page.
                if (tab.getPosition() == pageItems.size() - 1) {
                    showGetStartedState(AppIntro.this);


                }
            }
        };
        tabIndicator.addOnTabSelectedListener(tabListener);


        //get start button...

        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a connection the flag is not written and the intro stays open behind the
                // dialog.
                if (isNetworkConnected(AppIntro.this)) {
                    //open main activity here....
                    Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(mainActivity);

                    //also open only single time to user
                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("isIntroOpnend", true);
                    // commit() writes synchronously, so the flag is stored before finish() runs.
                    editor.commit();

                    finish();
                } else {

                    showInternetDialog(AppIntro.this);
                }

            }
        });

        //skip button
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Index 6 is one past the last page; ViewPager clamps it to page 5, and that tab
                // selection then triggers the get-started state.
                screenPager.setCurrentItem(pageItems.size());
            }
        });
    }

    /**
     * Needs every field it touches to be assigned in onCreate first; it hides Next, Skip and the
     * tabs and shows the animated Get Started button.
     */
    public static void showGetStartedState(AppIntro context) {
        // When we reach the end of the journey

        // show the "Get Started" button
        context.nextButton.setVisibility(View.INVISIBLE);
        context.getStartedButton.setVisibility(View.VISIBLE);
        context.skipText.setVisibility(View.INVISIBLE);
        context.tabIndicator.setVisibility(View.INVISIBLE);

        // add an animation to the "Get Started" button
        context.getStartedButton.setAnimation(context.buttonAnimation);
    }

    /**
     * Returns true only when an active network exists and reports connected; with no active
     * network at all it returns false.
     */
    public static boolean isNetworkConnected(AppIntro appIntro) {
        boolean result = false;

        ConnectivityManager cm = (ConnectivityManager) appIntro.getSystemService(CONNECTIVITY_SERVICE);

        // Null when no network is active, which the check below treats as offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnected()) {
            result = true;
        }
        return result;
    }

    /**
     * Not cancelable, so back or an outside tap cannot dismiss it; the user has to pick OK or
     * Exit, each handled by a listener given this activity.
     */
    public static void showInternetDialog(AppIntro context) {
        context.exitDialogBuilder = new AlertDialog.Builder(context);

        context.exitDialogBuilder.setTitle("Please Turn ON Internet and press OK !");
        context.exitDialogBuilder.setCancelable(false);
        context.exitDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        context.exitDialogBuilder.setPositiveButton("OK", new IntroOkListener(context));
        context.exitDialogBuilder.setNegativeButton("Exit", new IntroCloseListener(context));

        context.exitDialogBuilder.show();
    }
}
