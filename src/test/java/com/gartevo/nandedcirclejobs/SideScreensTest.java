/*
 * Robolectric tests for the secondary screens: the e-paper list with its ads and saved order, the
 * age calculator, the horoscope list loaded from remote config, the about and contact screen, and
 * push messages turned into notifications. row() forces a RecyclerView through a tall layout so
 * every position has a bound holder before it is read or clicked. Several tests set static fields
 * of MainActivity and EpaperAcivity, and reset them where later code reads them.
 */
package com.gartevo.nandedcirclejobs;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartevo.nandedcirclejobs.zoidac.ZoidacMenu;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.Period;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SideScreensTest {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the list out at 480x20000 so that all rows are bound, not just the first few;
     * findViewHolderForAdapterPosition returns null for a row that was never laid out.
     */
    static RecyclerView.ViewHolder row(RecyclerView rv, int i) {
        rv.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        rv.layout(0, 0, 480, 20000);
        return rv.findViewHolderForAdapterPosition(i);
    }

    /**
     * Clicks a row, checks that the web view screen was started, and returns the url it was given.
     */
    static String tap(EpaperAcivity a, int i) {
        row(a.recyclerView, i).itemView.performClick();
        idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    @Test
    public void epapersOpenThroughAdsAndKeepTheirOrder() {
        // Mode 0 makes taps go through the interstitial ad, which is asserted loaded below.
        MainActivity.appOpenAdsEnabled = 0;
        EpaperAcivity a = Robolectric.setupActivity(EpaperAcivity.class);
        idle();
        assertEquals(85, a.recyclerView.getAdapter().getItemCount());
        assertTrue(a.interstitialAd.isLoaded());
        assertEquals(a.siteUrls[3], tap(a, 3));
        assertFalse(a.isFinishing());

        // Moving row 0 to position 3 shifts rows 1 to 3 up by one, so position i now holds the
        // paper that was at i+1 and the moved paper lands at 3, which gives (i+1)%4.
        a.itemTouchCallback.onMove(a.recyclerView, row(a.recyclerView, 0), row(a.recyclerView, 3)); // down a row
        for (int i = 0; i < 4; i++) {
            String shown = ((TextView) row(a.recyclerView, i).itemView.findViewById(R.id.icon_name)).getText().toString();
            assertEquals(a.siteUrls[(i + 1) % 4], shown);
            // Taps follow the new order, so each url comes from the moved data and not from the
            // original position.
            assertEquals(shown, tap(a, i));
        }
        MainActivity.appOpenAdsEnabled = 2;
        // Mode 2 uses a rewarded ad; rewardEarned is static, so it is cleared first to show that
        // this tap is what earned the reward.
        EpaperAcivity.rewardEarned = false;
        EpaperAcivity b = Robolectric.setupActivity(EpaperAcivity.class);
        idle();
        assertTrue(b.rewardedAd.isLoaded());
        // The new activity reloads the order saved by the move above: position 0 is site 1, and
        // site 0 sits at 3.
        assertEquals(a.siteUrls[1], tap(b, 0));
        assertEquals(a.siteUrls[0], b.newsList.get(3).label);
        assertTrue(EpaperAcivity.rewardEarned);
        assertFalse(b.isFinishing());
        // Put back to 0 so later code sees the interstitial mode.
        MainActivity.appOpenAdsEnabled = 0;

        // an order saved by an earlier build, its logo ids stale: each paper shows the logo of its site
        b.getSharedPreferences(b.prefsName, Context.MODE_PRIVATE).edit()
                .putString(b.prefsKey, "[{'label':'" + a.siteUrls[2] + "','count':" + a.logoResIds[0] + "}]").commit();
        // The single saved entry names site 2 but stores site 0's logo id as its count; row 0 must
        // still show site 2's logo.
        ImageView logo = row(Robolectric.setupActivity(EpaperAcivity.class).recyclerView, 0).itemView.findViewById(R.id.icon);
        assertEquals(a.logoResIds[2], shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    /**
     * Sets the calculator's "today" fields directly, picks the birth date in the dialog (whose
     * month is zero-based, hence -1), confirms, and returns years:months:days as shown.
     */
    static String shown(AgeCalc a, LocalDate today, LocalDate birth) {
        a.ageData.currentYear = today.getYear();
        a.ageData.currentMonth = today.getMonthValue();
        a.ageData.currentDay = today.getDayOfMonth();
        a.findViewById(R.id.button1).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.getDatePicker().updateDate(birth.getYear(), birth.getMonthValue() - 1, birth.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return a.yearsText.getText() + ":" + a.monthsText.getText() + ":" + a.daysText.getText();
    }

    @Test
    public void ageIsYearsMonthsDaysToToday() {
        AgeCalc a = Robolectric.setupActivity(AgeCalc.class);
        // From 15 April 2021 to 20 June 2024: 3 years reaches 15 April 2024, 2 months reaches 15
        // June, and 5 days remain.
        assertEquals("3:2:5", shown(a, LocalDate.of(2024, 6, 20), LocalDate.of(2021, 4, 15)));
    }

    @Test
    public void ageBorrowsMonthsAndDaysLikeCalendarPeriods() {
        AgeCalc a = Robolectric.setupActivity(AgeCalc.class);
        // Cases that need borrowing: for example, 2022-01-10 to 2025-03-03 is 3 years to January
        // 2025, 1 month to 10 February, and 21 days across February's 28. The rest cover a birth
        // month after the current one, a leap-day birth and a one-day span across a month end.
        String[][] cases = {{"2025-03-03", "2022-01-10"}, {"2025-03-03", "2021-12-29"}, {"2024-03-15", "2000-03-20"},
                {"2025-01-05", "2020-12-25"}, {"2025-02-28", "2020-02-29"}, {"2025-07-01", "2025-06-30"}};
        for (String[] c : cases) {
            LocalDate today = LocalDate.parse(c[0]), birth = LocalDate.parse(c[1]);
            // java.time.Period gives the expected value, and the birth date serves as the failure
            // message.
            Period p = Period.between(birth, today);
            assertEquals(c[1], p.getYears() + ":" + p.getMonths() + ":" + p.getDays(), shown(a, today, birth));
        }
    }

    @Test
    public void horoscopeWaitsForItsDataThenListsTwelveSigns() throws Exception {
        JSONArray signs = new JSONArray();
        // Twelve signs, S0 to S11, each with the description "text i".
        for (int i = 0; i < 12; i++) signs.put(new JSONObject().put("title", "S" + i).put("des", "text " + i));
        File f = File.createTempFile("config", ".json");
        // The settings object and the zodiac data are each stored as a JSON string inside the
        // outer object, not as nested objects.
        Files.writeString(f.toPath(), new JSONObject()
                .put("app_all_settings", new JSONObject().put("ad_settings", "").put("chip_group_visibility", "")
                        .put("share_text_msg", "").put("version_code_db", "0").toString())
                .put("zoidac_data_string", new JSONObject().put("zoidac_string", signs).toString()).toString());
        // This property points the remote config to the temporary file.
        System.setProperty("remoteconfig.file", f.getPath());
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(
                Base64.encodeToString("id=u1".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP), null));
        // Cleared so the screen has to wait for the config and cannot reuse zodiac data from
        // earlier code.
        MainActivity.zodiacItems = null;
        MainActivity m = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("activity", "ZOIDACMENU")).create().get();
        // Right after create, the horoscope screen has not been started yet; it opens only once
        // the looper has loaded the data.
        assertNull(shadowOf(m).peekNextStartedActivity());
        idle();
        // Cleared after the load so later code does not read this file.
        System.clearProperty("remoteconfig.file");
        Intent open = shadowOf(m).getNextStartedActivity();
        assertEquals(ZoidacMenu.class.getName(), open.getComponent().getClassName());

        ZoidacMenu z = Robolectric.buildActivity(ZoidacMenu.class, open).setup().get();
        assertEquals(12, z.recyclerView.getAdapter().getItemCount());
        Set<Integer> images = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            RecyclerView.ViewHolder h = row(z.recyclerView, i);
            assertEquals("S" + i, ((TextView) h.itemView.findViewById(R.id.zodiacName)).getText().toString());
            images.add(shadowOf(((ImageView) h.itemView.findViewById(R.id.zodiacImage)).getDrawable()).getCreatedFromResId());
        }
        // Every sign gets its own image resource.
        assertEquals(12, images.size());
        row(z.recyclerView, 4).itemView.performClick();
        // Clicking a row shows a dialog with that sign's description.
        assertEquals("text 4", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Swapping the first two rows is saved, so a new instance lists S1 before S0.
        z.itemTouchCallback.onMove(z.recyclerView, row(z.recyclerView, 0), row(z.recyclerView, 1));
        ZoidacMenu again = Robolectric.setupActivity(ZoidacMenu.class);
        assertEquals("S1", again.items.get(0).name);
        assertEquals("S0", again.items.get(1).name);
    }

    @Test
    public void aboutOrContact() {
        // isAboutScreen is static; with it false the contact texts are shown, and it is left
        // false.
        MainActivity.isAboutScreen = true;
        assertNotEquals("Contact Us ", Robolectric.setupActivity(About.class).titleText.getText().toString());
        MainActivity.isAboutScreen = false;
        About c = Robolectric.setupActivity(About.class);
        assertEquals("Contact Us ", c.titleText.getText().toString());
        assertEquals("contact@example.com", c.detailText.getText().toString());
    }

    @Test
    public void messageBecomesNotificationOpeningItsScreen() {
        MyFirebaseMessageService s = Robolectric.setupService(MyFirebaseMessageService.class);
        NotificationManager nm = (NotificationManager) s.getSystemService(Context.NOTIFICATION_SERVICE);
        // The two arrays run in parallel: an empty target opens the main screen, and each named
        // target opens its own screen.
        String[] targets = {"", "WORDSHUFFLEMENU", "ZOIDACMENU", "EPAPERACTIVITY", "AGECALC"};
        Class<?>[] screens = {MainActivity.class, WordShuffleMenu.class, ZoidacMenu.class, EpaperAcivity.class, AgeCalc.class};
        for (int i = 0; i < targets.length; i++) {
            Bundle b = new Bundle();
            b.putString("from", "fcm");
            b.putString("gcm.notification.title", "T" + i);
            b.putString("gcm.notification.body", "B");
            b.putString("activity", targets[i]);
            s.onMessageReceived(new RemoteMessage(b));
            // Every message uses notification id 1, so each one replaces the previous
            // notification.
            Notification n = shadowOf(nm).getNotification(1);
            assertEquals("T" + i, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(screens[i].getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        // a message with a data payload only
        Bundle data = new Bundle();
        data.putString("from", "fcm");
        data.putString("activity", "WORDSHUFFLEMENU");
        s.onMessageReceived(new RemoteMessage(data));
        Notification n = shadowOf(nm).getNotification(1);
        // Without the notification title and body keys, the activity key alone still picks the
        // screen.
        assertEquals(WordShuffleMenu.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // the board started later opens no screen by itself
        MainActivity board = Robolectric.buildActivity(MainActivity.class).create().get();
        // The only activity it starts is the Google sign-in request.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", shadowOf(board).getNextStartedActivity().getAction());
        assertNull(shadowOf(board).getNextStartedActivity());
        s.onNewToken("tok1");
        // onNewToken logs the token under the service's tag.
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMsgService").stream().anyMatch(l -> l.msg.equals("Refreshed token: tok1")));
    }
}
