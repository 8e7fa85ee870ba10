/*
 * Robolectric tests for the launch flow, where the splash screen and the intro slider both read
 * the shared ConnectivityManager. When there is no network they show an alert, and once online
 * they start the next screen. The tests switch the shadowed active network between null and the
 * one captured when the test instance was built. press() acts on whichever dialog is newest and
 * then idles the main looper, so the click's posted work runs before the next assertion.
 */
package com.gartevo.nandedcirclejobs;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gartevo.nandedcirclejobs.appintro.AppIntro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Captured before any test clears the network, so it can be put back later to simulate the
     * device coming online.
     */
    NetworkInfo online = cm.getActiveNetworkInfo();

    /**
     * Asserts that the activity finished itself and returns the class name of the activity it
     * started; with nothing started, getComponent on null throws.
     */
    static String next(Activity a) {
        assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static void press(int button) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Also checks that the dialog being pressed is the offline warning and not one left over
        // from an earlier step.
        assertEquals("Please Turn ON Internet and press OK !", ((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
        d.getButton(button).performClick();
        // The click's work is posted, so the main looper is idled to run it before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splash() {
        // Online by default, the splash goes straight on to the intro.
        assertEquals(AppIntro.class.getName(), next(Robolectric.setupActivity(SplashAct.class)));
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashAct s = Robolectric.setupActivity(SplashAct.class);
        // OK while still offline shows the warning again instead of moving on, so the splash stays
        // open.
        press(BUTTON_POSITIVE);
        assertFalse(s.isFinishing());
        shadowOf(cm).setActiveNetworkInfo(online);
        // This presses the second warning, the one shown after the first retry, now with the
        // network back.
        press(BUTTON_POSITIVE);
        assertEquals(AppIntro.class.getName(), next(s));
        shadowOf(cm).setActiveNetworkInfo(null);
        s = Robolectric.setupActivity(SplashAct.class);
        // Cancel ends the splash instead of retrying.
        press(BUTTON_NEGATIVE);
        assertTrue(s.isFinishing());
    }

    @Test
    public void intro() {
        AppIntro a = Robolectric.setupActivity(AppIntro.class);
        // The slider has six pages, and the first page's title is checked against the text the
        // layout is expected to show.
        assertEquals(6, a.tabIndicator.getTabCount());
        assertEquals("जाहिरात प्रदर्शित करा", ((TextView) a.screenPager.getChildAt(0).findViewById(R.id.intro_title)).getText().toString());
        a.nextButton.performClick();
        assertEquals(1, a.screenPager.getCurrentItem());
        assertFalse(a.getStartedButton.isShown());
        // Skip jumps from page 1 straight to the last page (index 5), where the get-started button
        // becomes visible.
        a.skipText.performClick();
        assertEquals(5, a.screenPager.getCurrentItem());
        assertTrue(a.getStartedButton.isShown());

        // Get started runs the same offline check: OK retries and keeps the intro open, while
        // Cancel finishes it.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.getStartedButton.performClick();
        press(BUTTON_POSITIVE);
        assertFalse(a.isFinishing());
        press(BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        // A new intro starts on page 0, yet its get-started button still takes a click; the
        // network is still null from above.
        a = Robolectric.setupActivity(AppIntro.class);
        a.getStartedButton.performClick();
        shadowOf(cm).setActiveNetworkInfo(online);
        press(BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), next(a));

        // Online throughout, get started goes directly to MainActivity; after that, a newly
        // created intro finishes and starts MainActivity with no click at all.
        a = Robolectric.setupActivity(AppIntro.class);
        a.getStartedButton.performClick();
        assertEquals(MainActivity.class.getName(), next(a));
        assertEquals(MainActivity.class.getName(), next(Robolectric.setupActivity(AppIntro.class)));
    }
}
