/*
 * Robolectric tests of the board from end to end. Each test writes a Remote Config file, opens
 * MainActivity, answers the Google sign-in request when one is made, and idles the main looper so
 * callbacks run. The tests then drive the UI through shadows and check the adapter, dialogs,
 * started intents and toasts. One test also starts a BackendServer on port 8765 and polls it over
 * HTTP until the signed-in user shows up.
 */
package com.gartevo.nandedcirclejobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import backend.BackendServer;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {
    /**
     * Two ads. The first has two comma-separated numbers, isshare 1 and adtype 1; the second has
     * an HTML link in its description, isshare 0 and adtype 2. org.json accepts the single quotes.
     */
    static final String EXPIRED = "SORRY! AD IS EXPIRED", ADS = "{'jString':["
            + "{'title':'Driver wanted','description':'Call now','phone':'9876543210,9123456789','dt':'1 Jan','adtype':'1','visibility':'0','isshare':'1','isadvisible':'0','adid':'1'},"
            + "{'title':'Flat to let','description':'<a href=https://nca.example/flat>photos</a>','phone':'9000000001','dt':'2 Jan','adtype':'2','visibility':'0','isshare':'0','isadvisible':'0','adid':'2'}]}";

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The Remote Config file the board fetches; version null: no file. */
    static void config(String version) throws Exception {
        // Writes values under the keys the app reads; version goes into version_code_db, where
        // "99" makes the board offer an update and "0" does not.
        File rc = File.createTempFile("config", ".json");
        Files.writeString(rc.toPath(), new JSONObject().put("app_jsondata", ADS).put("app_all_settings",
                "{'ad_settings':'0:0:0:0:0:0:0:0:0:0:0:0','chip_group_visibility':'1,1,1,1,1,https://nca.example',"
                        + "'share_text_msg':'Get NCA','version_code_db':'" + version + "'}").put("game_words_data", "पाणी:water")
                .put("zoidac_data_string", "{'zoidac_string':[{'title':'Libra','des':'Good day'}]}").toString());
        // With a null version the file is deleted right after writing, so the configured path
        // names a missing file and the next fetch fails.
        if (version == null) rc.delete();
        // The path is passed through a system property, so calling config again between fetches
        // swaps the data the next fetch reads.
        System.setProperty("remoteconfig.file", rc.getPath());
    }

    /** Opens the board (with a link), answering the Google sign-in with Ann's account when it asks. */
    static MainActivity board(String version, String link) throws Exception {
        config(version);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup runs create, start and resume, so onCreate has already used an existing user or
        // launched sign-in.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, link == null ? open : open.setData(Uri.parse(link))).setup().get();
        // Null when onCreate found a signed-in user and never started the sign-in intent.
        Intent signIn = shadowOf(a).getNextStartedActivity();
        if (signIn != null) {
            assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
            // The extras carry the account's id, email and name; the sign-in test later expects
            // userId to equal that id.
            shadowOf(a).receiveResult(signIn, Activity.RESULT_OK,
                    new Intent().putExtra("id", "g1").putExtra("email", "ann@nca.example").putExtra("name", "Ann"));
        }
        // 100 ms of looper time lets the sign-in, config and list callbacks run before the
        // activity is returned.
        idle(100);
        return a;
    }

    static View row(MainActivity a, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // only suits positions that are on screen.
        return a.itemRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // Same search as in ConnectivityTest; the loop condition also carries the ViewGroup check.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Minimal client for the local backend: with a form body the request carries output, without
     * one it is a plain GET. IOException is rethrown unchecked so callers need no throws clause.
     */
    static String http(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8765/" + path).openConnection();
            if (form != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(form.getBytes());
            }
            return new String(c.getInputStream().readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Opens the filter from the menu and clicks row choice; e.g. 2 picks the second category, and
     * 0 picks All.
     */
    static void filter(MainActivity a, int choice) {
        shadowOf(a).clickMenuItem(R.id.action_filter);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(choice);
        idle(100);
    }

    @Test
    public void signInRegistersUserAndBoardListsAds() throws Exception {
        // The server runs for the whole test, and finally stops it even when an assertion fails.
        BackendServer server = BackendServer.start(8765, null);
        try {
            // Adds a question under gid g1 before sign-in; the later readallquestions check looks
            // for the user's display name in the reply.
            http("addquestion", "gid=g1&question=Bus");
            config("0");
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            // a cancelled sign-in says so and offers it again
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
            AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
            assertNotNull(find(failed.getWindow().getDecorView(), "Sign in failed"));
            // Retry starts the sign-in intent again, and the next receiveResult answers that new
            // request.
            failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(100);
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("id", "g1").putExtra("email", "ann@nca.example").putExtra("name", "Ann"));
            idle(100);
            // Polls up to 100 times, sleeping 20 ms of real time and idling 20 ms of looper time
            // per try, about two seconds at most; both are needed, one for background work and one
            // for main-looper callbacks.
            for (int i = 0; i < 100 && !http("readallquestions", null).contains("\"displayname\":\"Ann\""); i++) {
                Thread.sleep(20);
                idle(20);
            }
            assertTrue(http("readallquestions", null).contains("\"displayname\":\"Ann\""));
            assertEquals("g1", MainActivity.userId);
            // Both ads are listed with the first ad's title in row 0, and the absent snackbar
            // shows that version 0 made no update offer.
            assertEquals(2, a.itemAdapter.getItemCount());
            assertEquals("Driver wanted", ((TextView) row(a, 0).findViewById(R.id.text_view_title)).getText().toString());
            assertEquals(View.VISIBLE, a.chipGroup.getVisibility());
            assertNull(a.snackbar);
        } finally {
            server.stop();
        }
    }

    @Test
    public void newerVersionOffersInstallAndNoConfigAsksForInternet() throws Exception {
        // Version 99 shows a snackbar with an INSTALL action, and clicking it records the market:
        // URI for this package.
        MainActivity a = board("99", null);
        find(a.snackbar.getView(), "INSTALL").performClick();
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());

        // Without a config file the adapter is never created and the no-internet dialog is the
        // latest one.
        a = board(null, null);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNull(a.itemAdapter);
        // Restoring a config before OK lets the retried fetch load both ads.
        config("0");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(2, a.itemAdapter.getItemCount());
    }

    @Test
    public void filterKeepsOneCategoryAndAllBringsBoth() throws Exception {
        MainActivity a = board("0", null);
        // Choice 2 leaves only the adtype 2 ad, and choice 0 brings both back.
        filter(a, 2);
        assertEquals(1, a.itemAdapter.getItemCount());
        assertEquals("Flat to let", a.itemAdapter.items.get(0).title);
        filter(a, 0);
        assertEquals(2, a.itemAdapter.getItemCount());
    }

    @Test
    public void callButtonOffersNumbersAndCallsWithPermission() throws Exception {
        MainActivity a = board("0", null);
        // The first ad holds two numbers, so the call button offers one row per number, in the
        // listed order.
        row(a, 0).findViewById(R.id.btnCall).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView numbers = dialog.getListView();
        assertEquals("9123456789", numbers.getAdapter().getItem(1));
        // Without CALL_PHONE, choosing a number requests the permission and leaves the dialog
        // open; once it is granted, the same choice starts ACTION_CALL with a tel: URI and closes
        // the dialog.
        shadowOf(numbers).performItemClick(0);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(dialog.isShowing());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(numbers).performItemClick(0);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876543210", call.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareableAdSharesItsPictureWithText() throws Exception {
        MainActivity a = board("0", null);
        // The second ad has isshare 0, so tapping it starts nothing; the first has isshare 1 and
        // starts a chooser that wraps the share intent.
        row(a, 1).findViewById(R.id.layout_box).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        row(a, 0).findViewById(R.id.layout_box).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Get NCA", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is served through the app's FileProvider authority and must decode as a
        // bitmap.
        assertEquals("content://com.gartevo.nandedcirclejobs.fileprovider", picture.getScheme() + "://" + picture.getAuthority());
        assertNotNull(BitmapFactory.decodeStream(a.getContentResolver().openInputStream(picture)));
    }

    @Test
    public void linkInAdOpensWebView() throws Exception {
        MainActivity a = board("0", null);
        WebView description = row(a, 1).findViewById(R.id.text_view_description);
        // Calls the WebView client directly, as if the link in the second ad were tapped; the
        // board must start WebViewAct with that URL.
        shadowOf(description).getWebViewClient().shouldOverrideUrlLoading(description, "https://nca.example/flat");
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), web.getComponent().getClassName());
        assertEquals("https://nca.example/flat", web.getStringExtra("url"));
    }

    /**
     * The 200dp-high screen keeps row 1 off the first viewport, so a first visible position of 1
     * proves the board scrolled to ad 2; the unknown ad 9 shows the expired toast instead.
     */
    @Test
    @Config(qualifiers = "h200dp")
    public void deepLinkScrollsToAdOrToastsExpired() throws Exception {
        MainActivity a = board("0", "https://nca.example/ads/2");
        assertEquals(1, ((LinearLayoutManager) a.itemRecycler.getLayoutManager()).findFirstVisibleItemPosition());
        assertFalse(ShadowToast.showedToast(EXPIRED));
        board("0", "https://nca.example/ads/9");
        assertTrue(ShadowToast.showedToast(EXPIRED));
    }

    @Test
    public void tipsShowOnce() throws Exception {
        View decor = board("0", null).getWindow().getDecorView();
        // The tips appear after a delay, so three seconds of looper time pass before the first tip
        // text is matched.
        idle(3000);
        assertNotNull(find(decor, "नवीन जाहिरात टाकण्यासाठी येथे क्लिक करा"));
        // Each GOT IT click dismisses one tip, with one second between clicks for the next to
        // appear; three clicks clear them all.
        for (int i = 0; i < 3; i++) {
            find(decor, "GOT IT").performClick();
            idle(1000);
        }
        assertNull(find(decor, "GOT IT"));
        // A new board must show no tips, so the record that they were shown outlives the activity.
        decor = board("0", null).getWindow().getDecorView();
        idle(3000);
        assertNull(find(decor, "GOT IT"));
    }

    @Test
    public void backAsksForReviewAndCloses() throws Exception {
        MainActivity a = board("0", null);
        // Right after the call the review request is still pending, and idling lets its callback
        // finish the board.
        a.onBackPressed();
        assertFalse(a.isFinishing()); // not before the review flow is done
        idle(100);
        assertTrue(a.isFinishing());
    }

    @Test
    public void logOutSignsOutAndRestartsBoard() throws Exception {
        MainActivity a = board("0", null);
        // Logout must leave no Firebase user, finish the board and start a new MainActivity.
        shadowOf(a).clickMenuItem(R.id.logout);
        idle(100);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
