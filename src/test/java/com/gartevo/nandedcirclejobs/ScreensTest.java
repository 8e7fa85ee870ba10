/*
 * Robolectric tests for three screens: the dashboard's card highlighting on touch, the match
 * game's line drawn along a drag, and that the ads menu and sign-in screens open. Touches are
 * built with MotionEvent.obtain and dispatched straight to the views.
 */
package com.gartevo.nandedcirclejobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.gartevo.nandedcirclejobs.ads.AdsMenu;
import com.gartevo.nandedcirclejobs.matchgame.MatchGameAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Equal down and event times with meta state 0 give a fresh single touch at (x, y).
     */
    private static MotionEvent event(int action, float x, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    private static int color(Dashboard activity, int id) {
        // Each card's background must be a plain ColorDrawable, or the cast fails.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void dashboardHighlightsTheTouchedCardAndResetsTheOthers() {
        Dashboard activity = Robolectric.setupActivity(Dashboard.class);
        int[] cards = {R.id.Rl1, R.id.Rl2, R.id.Rl3, R.id.Rl4, R.id.Rl5, R.id.Rl6};
        int primary = activity.getColor(R.color.colorPrimary);
        int plain = activity.getColor(R.color.colorDashCards);
        // After each touch only the touched card has the primary colour and the other five have
        // the card colour, so a highlight left over from an earlier touch would fail.
        for (int touched : cards) {
            activity.findViewById(touched).dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 1, 1));
            for (int card : cards) {
                assertEquals(card == touched ? primary : plain, color(activity, card));
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void matchGameDrawsALineAlongTheDrag() {
        // Native graphics mode makes drawing produce real pixels that can be read back.
        MatchGameAct activity = Robolectric.setupActivity(MatchGameAct.class);
        ImageView picture = activity.findViewById(R.id.imageView);
        // The drag runs from (40,116) to (240,246), so it moves 13 pixels down for every 20
        // across.
        picture.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 40, 116));
        picture.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 240, 246));
        // what the view shows, in its own coordinates
        Bitmap shown = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(shown));
        // Samples the nine inner points of the segment, for example (60,129) at t=1; the point 20
        // pixels lower, (60,149), must stay transparent, so the line follows the drag.
        for (int t = 1; t < 10; t++) {
            assertNotEquals(0, shown.getPixel(40 + 20 * t, 116 + 13 * t));
            assertEquals(0, shown.getPixel(40 + 20 * t, 136 + 13 * t));
        }
    }

    @Test
    public void adsMenuAndSignInOpenWithTheirLayouts() {
        AdsMenu ads = Robolectric.setupActivity(AdsMenu.class);
        assertNotNull(((android.view.ViewGroup) ads.findViewById(android.R.id.content)).getChildAt(0));
        SignInAct signIn = Robolectric.setupActivity(SignInAct.class);
        View button = signIn.findViewById(R.id.gbutton);
        button.performClick();
        // Clicking the Google button starts no activity here.
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }
}
