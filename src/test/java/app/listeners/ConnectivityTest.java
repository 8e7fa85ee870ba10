/*
 * Robolectric test of the offline and online notice on AgeCalc. It swaps the shadow
 * ConnectivityManager's active network, broadcasts a connectivity change, and checks the snackbar
 * text, its background color and the dialog shown while offline. It also checks that each screen's
 * dialog belongs to that screen: the online state closes the dialog of the screen in front, and a
 * stopped screen catches up only when it comes back.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gartevo.nandedcirclejobs.AgeCalc;
import com.gartevo.nandedcirclejobs.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    /**
     * Depth-first search of a view tree for the first TextView whose text equals the given string
     * exactly; returns null when none matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static void snackbar(AgeCalc a, ConnectivityManager cm, NetworkInfo net, String text, int color) {
        shadowOf(cm).setActiveNetworkInfo(net);
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs one second of main-looper time so the broadcast and the UI work it posts are
        // processed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The matched text sits two levels below the view whose background carries the color; if
        // the text never appeared, find returns null and this line throws.
        View bar = (View) find(a.getWindow().getDecorView(), text).getParent().getParent();
        assertEquals(ContextCompat.getColor(a, color), ((ColorDrawable) bar.getBackground()).getColor());
    }

    @Test
    public void offlineShowsRedSnackbarAndDialogThenOnlineGreenAndClosed() {
        ActivityController<AgeCalc> first = Robolectric.buildActivity(AgeCalc.class).setup();
        AgeCalc a = first.get();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saves the default active network so it can be restored later; passing null as the active
        // network means offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        snackbar(a, cm, null, "NCA is Offline now", R.color.red);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // a screen opened while offline has a dialog of its own, and the online news closes that one only
        first.pause().stop();
        // A second screen opened while offline shows its own dialog, distinct from the first.
        AgeCalc b = Robolectric.buildActivity(AgeCalc.class).setup().get();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, second);
        assertTrue(second.isShowing());
        // Going online with only the second screen in front turns its snackbar green and closes
        // its dialog, while the stopped first screen keeps its dialog.
        snackbar(b, cm, online, "NCA is online now", R.color.green);
        assertFalse(second.isShowing());
        assertTrue(dialog.isShowing());
        // After restart and resume, the first screen's dialog must close and its online snackbar
        // appear.
        first.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNotNull(find(a.getWindow().getDecorView(), "NCA is online now"));
    }
}
