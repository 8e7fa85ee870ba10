/*
 * Handles the result of a Firebase Remote Config task by filling MainActivity. On success it
 * parses the settings JSON into AppState, the news JSON into NewsItems and the zodiac JSON into
 * ZodiacItems. It then copies that state into the activity, offers an update, builds the news
 * RecyclerView, scrolls to a deep-linked item, decodes the ad and chip settings and schedules the
 * tutorial. Each JSON block catches its own exception, so later steps still run with whatever was
 * parsed. On failure it only swaps the loading dialog for the no-internet dialog.
 */
package com.gartevo.nandedcirclejobs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.gartevo.nandedcirclejobs.zoidac.ZoidacMenu;

import com.google.android.gms.tasks.OnCompleteListener;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.listeners.AppState;
import app.core.listeners.InstallClickListener;
import app.listeners.NewsAdapter;
import app.listeners.NewsItem;
import app.listeners.TutorialRunnable;
import app.main.zodiac.ZodiacItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigListener implements OnCompleteListener<Boolean> {

    /**
     * Package-private so NewsClickListener can reach the activity's item list and share text.
     */
    final MainActivity mainActivity;
    private final AppState appState;

    public RemoteConfigListener(MainActivity mainActivity, AppState appState){
        this.mainActivity = mainActivity;
        this.appState = appState;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String jsonData = firebaseRemoteConfig.getString("app_jsondata");
            String appConfigData = firebaseRemoteConfig.getString("app_all_settings");

            // The game words are stored as one raw string and are not parsed here.
            MainActivity.gameWords = firebaseRemoteConfig.getString("game_words_data");

            try {
                // A missing key throws and skips the rest of this block, but fields already
                // assigned stay set. For example, if "share_text_msg" is absent, adSettings and
                // chipVisibility are updated while shareText and versionCode keep their earlier
                // values.
                JSONObject settingsObject = new JSONObject(appConfigData);
                AppState.adSettings = settingsObject.getString("ad_settings");
                AppState.chipVisibility = settingsObject.getString("chip_group_visibility");
                appState.shareText = settingsObject.getString("share_text_msg");
                appState.versionCode = settingsObject.getString("version_code_db");
            } catch (JSONException e) {
                Log.e("ERROR_MY_TAG", "Json parsing error: " + e.getMessage());
            }

            try {
                // Every listed key is required; a missing one ends the loop, and items added
                // before it remain. Items are appended to newsItemList, so a second run on the
                // same AppState adds them again.
                JSONArray jsonArray = new JSONObject(jsonData).getJSONArray("jString");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String title = jsonObject.getString("title");
                    String description = jsonObject.getString("description");
                    String phone = jsonObject.getString("phone");
                    String date = jsonObject.getString("dt");
                    String adType = jsonObject.getString("adtype");
                    String visibility = jsonObject.getString("visibility");
                    String isShare = jsonObject.getString("isshare");
                    String isAdVisible = jsonObject.getString("isadvisible");
                    String adId = jsonObject.getString("adid");
                    appState.newsItemList.add(new NewsItem(title, description, phone, date, "0", adType,
                            visibility, isShare, isAdVisible, adId));
                }
            } catch (JSONException e) {
                Log.e("ERROR_MY_TAG", "Json parsing error: " + e.getMessage());
            }
            // allItems refers to the same list object as newsItemList, so changes through either
            // name are seen by both.
            mainActivity.allItems = appState.newsItemList;

            Log.d("zdata", firebaseRemoteConfig.getString("zoidac_data_string"));
            String zoidacData = firebaseRemoteConfig.getString("zoidac_data_string");
            try {
                JSONArray jsonArray = new JSONObject(zoidacData).getJSONArray("zoidac_string");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String title = jsonObject.getString("title");
                    String description = jsonObject.getString("des");
                    // The sign image is picked by the entry's position in the array
                    int imageRes;
                    // The array position picks the image, so index 0 gets libra and index 11 gets
                    // taurus. Entries past index 11 are skipped, which means at most twelve zodiac
                    // items are added.
                    switch (i) {
                        case 0:
                            imageRes = R.drawable.zoidac_libra;
                            break;
                        case 1:
                            imageRes = R.drawable.zoidac_aquarius;
                            break;
                        case 2:
                            imageRes = R.drawable.zoidac_aries;
                            break;
                        case 3:
                            imageRes = R.drawable.zoidac_cancer;
                            break;
                        case 4:
                            imageRes = R.drawable.zoidac_capricorn;
                            break;
                        case 5:
                            imageRes = R.drawable.zoidac_gemini;
                            break;
                        case 6:
                            imageRes = R.drawable.zoidac_pisces;
                            break;
                        case 7:
                            imageRes = R.drawable.zoidac_sagittarius;
                            break;
                        case 8:
                            imageRes = R.drawable.zoidac_virgo;
                            break;
                        case 9:
                            imageRes = R.drawable.zoidac_leo;
                            break;
                        case 10:
                            imageRes = R.drawable.zoidac_scorpion;
                            break;
                        case 11:
                            imageRes = R.drawable.zoidic_taurus;
                            break;
                        default:
                            // Inside the switch, continue moves to the next loop iteration, so
                            // this entry is never added.
                            continue;
                    }
                    appState.entries.add(new ZodiacItem(title, description, imageRes));
                }
            } catch (JSONException e) {
                Log.e("ERROR_MY_TAG", "Json parsing error for ZoidacData: " + e.getMessage());
            }

            mainActivity.zodiacItems = appState.entries;

            try{
                // Any exception here, including one from a null launchTarget, is caught and
                // ignored, so setup continues.
                if(mainActivity.launchTarget.equals("ZOIDACMENU")){
                    mainActivity.startActivity(new Intent(mainActivity, ZoidacMenu.class));
                }
            } catch ( Exception e ){}

            mainActivity.chipVisibility = AppState.chipVisibility;
            mainActivity.shareText = appState.shareText;
            // versionCode must hold a decimal integer string at this point; for example, "42"
            // becomes 42.
            mainActivity.latestVersionCode = Integer.parseInt(appState.versionCode);

            // The indefinite snackbar stays on screen until the user presses INSTALL or it is
            // dismissed.
            if (mainActivity.latestVersionCode> mainActivity.versionCode) {
                mainActivity.snackbar = Snackbar.make(mainActivity.mainLayout, "Apps new version is available",
                        Snackbar.LENGTH_INDEFINITE);
                InstallClickListener installClickListener = new InstallClickListener(mainActivity);
                mainActivity.snackbar.setAction("INSTALL", installClickListener);
                mainActivity.snackbar.show();
            }
            mainActivity.newsItems = mainActivity.allItems;

            // Items are numbered from 1 in list order, so the third item gets "3".
            for (int i = 0; i < mainActivity.allItems.size(); i++) {
                NewsItem newsItem = mainActivity.allItems.get(i);
                newsItem.position = "" + (i + 1);
            }
            // Passing this lets NewsClickListener reach mainActivity for dialogs, sharing and the
            // web view.
            mainActivity.itemAdapter = new NewsAdapter(mainActivity, mainActivity.allItems, new NewsClickListener(this));

            mainActivity.itemRecycler = mainActivity.findViewById(R.id.recycler_view);
            mainActivity.itemRecycler.setHasFixedSize(true);
            mainActivity.itemRecycler.setLayoutManager(new LinearLayoutManager(mainActivity, RecyclerView.VERTICAL, false));
            mainActivity.itemRecycler.setAdapter(mainActivity.itemAdapter);

            // Only the first item whose srNo matches is used. If no item matches, the user sees an
            // expiry toast instead of a scroll.
            if (mainActivity.deepLinkSegment != "") {
                int index = -1;

                for (NewsItem newsItem : mainActivity.allItems) {
                    if (newsItem.srNo != null && newsItem.srNo.equals(mainActivity.deepLinkSegment)) {
                        System.out.println("Found it!" + mainActivity.allItems.indexOf(newsItem));
                        index = mainActivity.allItems.indexOf(newsItem);
                        break;
                    }
                }
                if (index >= 0) {
                    mainActivity.itemRecycler.getLayoutManager().scrollToPosition(index);
                } else {
                    Toast.makeText(mainActivity, "SORRY! AD IS EXPIRED",
                            Toast.LENGTH_LONG).show();
                }
            }

            mainActivity.loadingDialog.dismiss();
            mainActivity.getSupportActionBar().show();
            // The assignment inside the log call is what copies AppState.adSettings into
            // mainActivity.adSettings; removing the log line would also remove that assignment.
            Log.d("Settings", mainActivity.adSettings = AppState.adSettings);

            try {
                // The settings string needs at least twelve colon-separated byte values. A missing
                // field, or a value outside the byte range such as "300", throws and sends control
                // to the catch below.
                String[] adValues = mainActivity.adSettings.split(":");
                mainActivity.callbackAdMode = Byte.parseByte(adValues[0]);
                mainActivity.adFrequency = Byte.parseByte(adValues[1]);
                mainActivity.placeAdMode = Byte.parseByte(adValues[2]);
                mainActivity.filterAdMode = Byte.parseByte(adValues[3]);
                mainActivity.menuAdMode = Byte.parseByte(adValues[4]);

                mainActivity.bannerAdsEnabled = Byte.parseByte(adValues[5]);
                mainActivity.nativeAdsEnabled = Byte.parseByte(adValues[6]);
                mainActivity.appOpenAdsEnabled = Byte.parseByte(adValues[7]);
                mainActivity.splashAdsEnabled = Byte.parseByte(adValues[8]);
                mainActivity.exitAdsEnabled = Byte.parseByte(adValues[9]);
                mainActivity.filterAdsEnabled = Byte.parseByte(adValues[10]);
                mainActivity.logoutAdMode = Byte.parseByte(adValues[11]);


                Log.d("REWARD1", mainActivity.callbackAdMode + "-" +
                        mainActivity.adSettings);

                // The string needs six comma-separated fields. A first field of "1" shows the chip
                // group, a "0" in fields two to five hides the matching chip, and the sixth field
                // is the web URL. For example, "1,1,0,1,1,x" shows the group and hides chip 2.
                String[] chipValues = mainActivity.chipVisibility.split(",");
                if (chipValues[0].equals("1")) {
                    mainActivity.chipGroup.setVisibility(View.VISIBLE);
                }
                if (chipValues[1].equals("0")) {
                    mainActivity.findViewById(R.id.chip_1).setVisibility(View.GONE);
                }
                if (chipValues[2].equals("0")) {
                    mainActivity.findViewById(R.id.chip_2).setVisibility(View.GONE);
                }
                if (chipValues[3].equals("0")) {
                    mainActivity.findViewById(R.id.chip_3).setVisibility(View.GONE);
                }
                if (chipValues[4].equals("0")) {
                    mainActivity.findViewById(R.id.chip_4).setVisibility(View.GONE);
                }
                mainActivity.webUrl = chipValues[5];
            } catch (Exception e) {
                // All twelve ad values are reset to 0, even ones already parsed, and this also
                // happens when only the chip settings failed. Chip changes made before the failure
                // stay in place, and webUrl is left unchanged.
                mainActivity.callbackAdMode = 0;
                mainActivity.bannerAdsEnabled = 0;
                mainActivity.nativeAdsEnabled = 0;
                mainActivity.adFrequency = 0;
                mainActivity.placeAdMode = 0;
                mainActivity.filterAdMode = 0;
                mainActivity.logoutAdMode = 0;
                mainActivity.menuAdMode = 0;
                mainActivity.appOpenAdsEnabled = 0;
                mainActivity.splashAdsEnabled = 0;
                mainActivity.exitAdsEnabled = 0;
                mainActivity.filterAdsEnabled = 0;
                Toast.makeText(mainActivity, "Index out of bounds", Toast.LENGTH_SHORT).show();
            }

            // The tutorial starts 2000 ms later on the main thread, after the list and dialogs are
            // settled.
            new Handler(Looper.getMainLooper()).postDelayed(new TutorialRunnable(mainActivity), 2000);

        } else {
            // On a failed task nothing is parsed, and the activity keeps whatever state it had
            // before.
            mainActivity.loadingDialog.dismiss();
            mainActivity.showNoInternetDialog();
        }

    }
}
