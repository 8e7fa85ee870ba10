/*
 * Robolectric tests for the word shuffle menu and game. setUp registers the two feedback sounds
 * with ShadowMediaPlayer, records every player that is created, and sets MainActivity.gameWords to
 * two ':'-separated entries; each entry holds hyphen-split parts, the English word and another
 * spelling. Tests play by clicking letter buttons in the right or reversed order, then advance the
 * looper clock so the timed reveal, next-word and hint steps run. Sign-in results reach the menu
 * through receiveResult, and a finished game's score shows up later on the top-players intent.
 */
package com.gartevo.nandedcirclejobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class WordGameTest {
    static final String SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    final List<ShadowMediaPlayer> sounds = new ArrayList<>();

    @Before
    public void setUp() {
        // A shadow player can only use a sound URI once media info is registered for it.
        for (int id : new int[]{R.raw.correct, R.raw.wrong})
            ShadowMediaPlayer.addMediaInfo(sound(id), new ShadowMediaPlayer.MediaInfo(10, 0));
        // Players are recorded in creation order, so sounds.get(0) is the first clip played.
        ShadowMediaPlayer.setCreateListener((p, s) -> sounds.add(s));
        MainActivity.gameWords = "ना-ग-पू-र,Nagpur,ना-ग-पु-र:पु-णे,Pune,पु-णे";
    }

    static DataSource sound(int id) {
        return DataSource.toDataSource("android.resource://com.gartevo.nandedcirclejobs/" + id);
    }
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
    static String text(TextView v) {
        return v.getText().toString();
    }

    static ActivityController<WordShuffleGame> game(String lang) {
        var c = Robolectric.buildActivity(WordShuffleGame.class, new Intent().putExtra("lang", lang)).setup();
        // Yields to other threads and advances the looper until the progress bar is gone, meaning
        // the words are ready.
        while (c.get().progressBar.getVisibility() != View.GONE) { Thread.yield(); idle(50); }
        return c;
    }

    static List<String> parts(WordShuffleGame g) {
        int i = g.currentIndex;
        // The pieces to pick: English words split into single letters, other languages into their
        // hyphen-separated parts.
        return new ArrayList<>(Arrays.asList(WordShuffleGame.language.equals("English") ? g.originalWords.get(i).split("") : g.scrambledWords.get(i).split("-")));
    }

    /**
     * Collects the visible, enabled buttons among button1 to button12, which are the pieces not
     * yet used.
     */
    static List<Button> buttons(WordShuffleGame g) {
        List<Button> b = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            Button x = g.findViewById(g.getResources().getIdentifier("button" + i, "id", g.getPackageName()));
            if (x.getVisibility() == View.VISIBLE && x.isEnabled()) b.add(x);
        }
        return b;
    }

    /**
     * Clicks the pieces in order, or reversed to give a wrong answer; the buttons are read again
     * after each click because a used button drops out.
     */
    static void type(WordShuffleGame g, boolean right) {
        List<String> p = parts(g);
        if (!right) Collections.reverse(p);
        for (String s : p) for (Button b : buttons(g)) if (text(b).equals(s)) { b.performClick(); break; }
    }

    // Play shakes for ever: frames must wait for the clock or the looper never idles
    static WordShuffleMenu menu() {
        // With frames paused they wait for the clock, so idle() can return.
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(WordShuffleMenu.class).setup().get();
    }

    static void signIn(WordShuffleMenu m) {
        // Completes the pending sign-in as player id 7.
        shadowOf(m).receiveResult(shadowOf(m).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("id", "7"));
    }

    static Intent topPlayers(WordShuffleMenu m) {
        m.topPlayersButton.performClick();
        idle(100);
        return shadowOf(m).getNextStartedActivity();
    }

    @Test
    public void menuPlayAndTopPlayers() {
        WordShuffleMenu m = menu();
        var s = shadowOf(m);
        Intent signIn = topPlayers(m); // no player yet: only the sign-in was started
        assertEquals(SIGN_IN, signIn.getAction());
        assertNull(s.getNextStartedActivity());
        s.receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("id", "7"));
        m.playButton.performClick();
        var l = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Languages are listed as Marathi, Hindi, English; the label of item 1 becomes the lang
        // extra.
        assertEquals("मराठी हिंदी English", l.getItemAtPosition(0) + " " + l.getItemAtPosition(1) + " " + l.getItemAtPosition(2));
        shadowOf(l).performItemClick(1);
        Intent i = s.getNextStartedActivity();
        assertEquals(WordShuffleGame.class.getName(), i.getComponent().getClassName());
        assertEquals("हिंदी", i.getStringExtra("lang"));
        i = topPlayers(m);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD", i.getAction());
        // Once signed in, top players opens the leaderboard with this app's leaderboard id.
        assertEquals(m.getString(R.string.leaderboard_id), i.getStringExtra("id"));
    }

    @Test
    public void gamePlaysAndSubmitsScore() {
        var c = game("मराठी");
        WordShuffleGame g = c.get();
        Set<String> shown = new HashSet<>();
        for (Button b : buttons(g)) shown.add(text(b));
        // The buttons show exactly the parts of word 0.
        assertEquals(new HashSet<>(parts(g)), shown);
        String w = g.originalWords.get(0);
        type(g, true);
        assertEquals(w, text(g.wordLabel));
        // Three seconds after a right answer the score reads 1 and the first player created played
        // the correct sound.
        idle(3000);
        assertEquals("Score: 1", text(g.scoreLabel));
        assertEquals(sound(R.raw.correct), sounds.get(0).getDataSource());
        assertEquals(w.equals("पुणे") ? "Eng: Pune | हिदी: पुणे" : "Eng: Nagpur | हिदी: नागपुर", text(g.meaningLabel));
        // A further eight seconds moves on to word 1.
        idle(8000);
        assertEquals(1, g.currentIndex);
        type(g, false);
        idle(3000);
        // After a wrong answer the label still ends on the right word, and the wrong sound is
        // played.
        assertEquals(g.originalWords.get(1), text(g.wordLabel));
        assertEquals(sound(R.raw.wrong), sounds.get(1).getDataSource());
        // With a player signed in, stopping the game makes a later menu's top-players intent carry
        // the score 1.
        signIn(menu());
        c.pause().stop();
        assertEquals(1L, topPlayers(menu()).getLongExtra("score", -1));
    }

    @Test
    public void wrongAndLastWord() {
        var c = game("हिंदी");
        WordShuffleGame g = c.get();
        type(g, false);
        // A wrong first word scores nothing but still moves on to word 1.
        idle(8000);
        assertEquals(0, g.score);
        assertEquals(1, g.currentIndex);
        String last = g.originalWords.get(1);
        type(g, true);
        // After the last word the index stays at 1 and that word stays shown, with a score of 1.
        idle(15000);
        assertEquals(1, g.score);
        assertEquals(1, g.currentIndex);
        assertEquals(last, text(g.wordLabel));
        c.pause().stop(); // no player signed in: nothing to submit
    }

    @Test
    public void hintAfterFiveSeconds() {
        WordShuffleGame g = game("English").get();
        // An English word gives one button per letter.
        assertEquals(g.originalWords.get(0).length(), buttons(g).size());
        idle(4000);
        // At 4 s the hint is still hidden; by 5.5 s it is shown.
        assertEquals(View.INVISIBLE, g.hintLabel.getVisibility());
        idle(1500);
        assertEquals(View.VISIBLE, g.hintLabel.getVisibility());
        g.hintLabel.performClick();
        // Tapping the hint shows the word in the other two languages.
        assertEquals(g.originalWords.get(0).equals("Pune") ? "हिंदी: पुणे | मराठी: पुणे" : "हिंदी: नागपुर | मराठी: नागपूर", text(g.meaningLabel));
        type(g, true);
        idle(6000);
        assertEquals(1, g.currentIndex);
        buttons(g).get(0).performClick();
        idle(6000);
        // After a piece of word 1 is clicked, the hint is still hidden six seconds later, whereas
        // on the untouched first word it appeared after five.
        assertEquals(View.INVISIBLE, g.hintLabel.getVisibility());
    }

    @Test
    public void gamesSignIn() {
        WordShuffleMenu m = menu();
        // A menu with no player starts the sign-in as soon as it is created.
        Intent signIn = shadowOf(m).getNextStartedActivity();
        assertEquals(SIGN_IN, signIn.getAction());
        shadowOf(m).receiveResult(signIn, Activity.RESULT_CANCELED, null); // backed out: no result at all
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(m).receiveResult(signIn, Activity.RESULT_CANCELED, new Intent());
        // A cancelled result that does include an intent shows the sign-in error code in a dialog.
        assertEquals("sign Error:12501", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        signIn(menu());
        // After a sign-in, a new menu starts nothing, so the player is kept.
        assertNull(shadowOf(menu()).getNextStartedActivity());
    }
}
