/*
 * Robolectric tests for the mail composer and the in-app web view. SendMail takes an "Email"
 * extra: "PlaceAd" turns it into an ad-request form with a name, mobile-number chips and a
 * message, while a real address gives a plain mail form. Sending starts a chooser, and the
 * chooser's wrapped intent carries the mail. WebViewAct takes a "url" extra; the tests check PDF
 * wrapping, link routing, back handling, the open-in-window menu after an ad, and a tip that shows
 * only once.
 */
package com.gartevo.nandedcirclejobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.paykun.sdk.GlobalBus;
import com.paykun.sdk.eventbus.Events.PaymentMessage;
import com.paykun.sdk.logonsquare.Order;
import com.paykun.sdk.logonsquare.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

@RunWith(RobolectricTestRunner.class)
public class MailWebTest {
    static final String MSG = "Room for rent near station", PAGE = "https://site.in/page";

    /**
     * Builds the activity with one string extra and runs it through create, start and resume, then
     * idles so posted startup work has finished.
     */
    static <T extends Activity> T open(Class<T> c, String key, String value) {
        T a = Robolectric.buildActivity(c, new Intent().putExtra(key, value)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static SendMail mail(String email) {
        return open(SendMail.class, "Email", email);
    }

    static WebViewAct web(String url) {
        return open(WebViewAct.class, "url", url);
    }

    /**
     * Returns the mail intent wrapped inside the chooser, or null when validation blocked sending
     * and no activity was started.
     */
    static Intent send(SendMail m) {
        m.sendButton.performClick();
        Intent chooser = shadowOf(m).getNextStartedActivity();
        return chooser == null ? null : (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Fills the ad form, expects sending to be blocked, and returns the first error found in the
     * order name, mobile, message. Each ten-digit number typed becomes a chip; for example,
     * chips=2 adds 9876543210 and 9876543211.
     */
    static String error(String name, int chips, String msg) {
        SendMail m = mail("PlaceAd");
        m.nameEdit.setText(name);
        for (int i = 0; i < chips; i++) m.mobileEdit.setText("987654321" + i);
        m.messageEdit.setText(msg);
        assertNull(send(m));
        for (TextView t : new TextView[]{m.nameEdit, m.mobileEdit, m.messageEdit})
            if (t.getError() != null) return t.getError().toString();
        return null;
    }

    @Test
    public void placeAd() throws Exception {
        // The PlaceAd menu item of a board built by BoardTest.board starts SendMail, and that
        // exact intent is replayed here.
        MainActivity board = BoardTest.board("0", null);
        shadowOf(board).clickMenuItem(R.id.PlaceAd);
        SendMail m = Robolectric.buildActivity(SendMail.class, shadowOf(board).getNextStartedActivity()).setup().get();
        m.nameEdit.setText("Ram");
        // A five-digit number is not turned into a chip; only the two ten-digit numbers are, and
        // each one clears the field.
        m.mobileEdit.setText("98765");
        m.mobileEdit.setText("9876543210");
        m.mobileEdit.setText("9876543211");
        assertEquals(2, m.mobileChips.getChildCount());
        assertEquals("", m.mobileEdit.getText().toString());
        ((Chip) m.mobileChips.getChildAt(1)).performCloseIconClick();
        m.messageEdit.setText(MSG);
        m.shareCheckBox.setChecked(true);
        // The body lists only 9876543210 because the second chip was closed above, and "Is Share
        // Ad" follows the checkbox.
        Intent e = send(m);
        assertArrayEquals(new String[]{m.getString(R.string.ad_email)}, e.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("New Ad Request", e.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Name: Ram\nApp Email:ann@nca.example\nMobile: 9876543210,\nMessage: " + MSG + "\n Is Share Ad: true", e.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void placeAdChecks() {
        // Each case breaks exactly one rule: a two-letter name, no chips, five chips (one over the
        // limit of four), and a two-word message.
        assertEquals("Enter name with proper length", error("Ra", 1, MSG));
        assertEquals("Enter at least 1 mobile number", error("Ram", 0, MSG));
        assertEquals("Cannot add more than 4 numbers", error("Ram", 5, MSG));
        assertEquals("Enter at least 10 words", error("Ram", 4, "too short"));
    }

    @Test
    public void mailAnAddress() {
        SendMail m = mail("a@b.com");
        // With a real address the mobile row is hidden, and the name and message become the
        // subject and body exactly as typed.
        assertEquals(View.GONE, m.mobileLayout.getVisibility());
        m.nameEdit.setText("Hello");
        m.messageEdit.setText("Hi there");
        Intent e = send(m);
        assertArrayEquals(new String[]{"a@b.com"}, e.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hello", e.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hi there", e.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void paymentResultToasts() {
        // The payment messages below are posted while a composer is open, and each result shows up
        // as a toast.
        mail("PlaceAd");
        GlobalBus.getBus().post(new PaymentMessage("failed", null, null));
        assertEquals("Your Transaction is failed", ShadowToast.getTextOfLatestToast());
        Transaction t = new Transaction();
        // The success message carries a transaction whose order is set, not null.
        t.order = new Order();
        GlobalBus.getBus().post(new PaymentMessage("success", "T1", t));
        assertEquals("Your Transaction is succeed with transaction id : T1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPage() {
        WebViewAct w = web("https://site.in/a.pdf");
        // A .pdf URL is not loaded directly; it is passed to the Google Docs viewer as its url
        // parameter.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://site.in/a.pdf", shadowOf(w.webView).getLastLoadedUrl());
        w = web(PAGE);
        ShadowWebView v = shadowOf(w.webView);
        assertEquals(PAGE, v.getLastLoadedUrl());
        // The shadow keeps no history of its own, so entries are pushed by hand to give the back
        // key pages to return to.
        v.pushEntryToHistory(PAGE);
        v.getWebViewClient().shouldOverrideUrlLoading(w.webView, "https://site.in/next");
        v.pushEntryToHistory(v.getLastLoadedUrl());
        // a phone link in the page opens the dialer, not the web view
        v.getWebViewClient().shouldOverrideUrlLoading(w.webView, "tel:9876543210");
        assertEquals(Uri.parse("tel:9876543210"), shadowOf(w).getNextStartedActivity().getData());
        // The tel: link left the loaded page unchanged.
        assertEquals("https://site.in/next", v.getLastLoadedUrl());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press has a page to return to, so it calls goBack and keeps the activity;
        // the second has none left and finishes it.
        w.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, v.getGoBackInvocations());
        assertFalse(w.isFinishing());
        w.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(w.isFinishing());

        // A mailto: URL is handed to SendMail, with the address as its Email extra.
        w = web("mailto:a@b.com");
        Intent i = shadowOf(w).getNextStartedActivity();
        assertEquals(SendMail.class.getName(), i.getComponent().getClassName());
        assertEquals("a@b.com", i.getStringExtra("Email"));
    }

    @Test
    public void openInWindowAfterTheAd() {
        // Both ad modes 1 and 2 are covered; in each, the browser starts only after the looper
        // runs, not during the menu click.
        for (byte mode = 1; mode <= 2; mode++) {
            // logoutAdMode is static and stays at 2 after this test.
            MainActivity.logoutAdMode = mode;
            WebViewAct w = web(PAGE);
            shadowOf(w).clickMenuItem(R.id.openInWindow);
            assertNull(shadowOf(w).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Uri.parse(PAGE), shadowOf(w).getNextStartedActivity().getData());
        }
    }

    /**
     * Lets four seconds of looper time pass for the delayed tip, then returns the topmost decor
     * child if it is the tip, else null.
     */
    static ViewGroup tip(WebViewAct w) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ViewGroup decor = (ViewGroup) w.getWindow().getDecorView();
        View top = decor.getChildAt(decor.getChildCount() - 1);
        return top instanceof MaterialShowcaseView ? (ViewGroup) top : null;
    }

    @Test
    public void tipShowsOnce() {
        ViewGroup t = tip(web(PAGE));
        // The dismiss label is the second child of the tip's first child.
        assertEquals("GOT IT", ((TextView) ((ViewGroup) t.getChildAt(0)).getChildAt(1)).getText().toString());
        t.performClick();
        // Once dismissed, the tip is remembered, so a second web view shows none.
        assertNull(tip(web(PAGE)));
    }
}
