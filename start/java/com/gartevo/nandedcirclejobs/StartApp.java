/*
 * Acts as the app's host in a loop of at most 20 steps. Each step performs one action, settles the
 * main looper, records the current screen, then takes the next activity the application started.
 * The current activity is shared across steps: a started Intent with a component replaces it,
 * while the sign-in answer and taps act on it. The run ends when no Intent is waiting and no tap
 * applies.
 */
package com.gartevo.nandedcirclejobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's host here: starts an activity under Robolectric (SplashAct unless -Dstart.activity names another),
 * follows each screen the app opens, answers the host's Google sign-in screen with -Dstart.account
 * ("id,email,name"), taps the views named in -Dstart.taps (id names, each when it is on screen), and prints each
 * screen's visible texts and saves a PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String seed = System.getProperty("start.seed");
        BackendServer backend = BackendServer.start(8765, seed == null ? null : new File(seed));
        // With no -Dstart.taps, splitting the empty string gives one empty name, which the isEmpty
        // check below skips.
        String[] taps = System.getProperty("start.taps", "").split(",");
        int tap = 0;
        Intent next = new Intent(RuntimeEnvironment.getApplication(),
                Class.forName(System.getProperty("start.activity", "com.gartevo.nandedcirclejobs.SplashAct")));
        Activity activity = null;
        for (int step = 1; step <= 20; step++) {
            // The sign-in Intent has no component, so it is tested first; its answer goes to the
            // current activity's onActivityResult.
            if (next != null && "com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(next.getAction())) {
                // Needs three comma-separated parts, in the order of the default: id, e-mail,
                // name.
                String[] account = System.getProperty("start.account", "1,user@example.com,User").split(",");
                Intent answer = new Intent().putExtra("id", account[0]).putExtra("email", account[1]).putExtra("name", account[2]);
                System.out.println("== the host's sign-in screen answers " + account[1]);
                shadowOf(activity).receiveResult(next, Activity.RESULT_OK, answer);
            } else if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } else if (next != null) {
                System.out.println("== the app hands on: " + next);
            } else if (tap < taps.length && !taps[tap].isEmpty() && activity.findViewById(
                    activity.getResources().getIdentifier(taps[tap], "id", activity.getPackageName())) != null) {
                System.out.println("== tap " + taps[tap]);
                // The index advances only on a tap, so each name is used once, in order.
                activity.findViewById(activity.getResources().getIdentifier(taps[tap++], "id", activity.getPackageName())).performClick();
            } else {
                break;
            }
            settle();
            show(step, activity);
            // Takes one started Intent per step; any others stay queued for the following steps.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        backend.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            // The twenty rounds advance the main looper 10 s in all and sleep 1 s of real time,
            // which gives background requests time to post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(50);
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + screen + ": " + name);
        View root = activity.getWindow().getDecorView();
        texts(root);
        // The latest dialog may already have been dismissed, so only one that is still showing is
        // printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            texts(dialog.getWindow().getDecorView());
        }
        // Bitmap.createBitmap rejects a zero width or height, which a view that is not laid out
        // would give, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File file = new File("target/screens/" + screen + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void texts(View view) {
        // Returning at a hidden view skips its whole subtree; Buttons are TextViews, so their
        // labels are printed too.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}
