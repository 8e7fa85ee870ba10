/*
 * Runs the question screens under Robolectric against a BackendServer on port 8765, seeded from a
 * temporary JSON file. Each check first goes through await, because the screens' results appear
 * only after other threads and the main looper have run. The first test composes, lists, opens,
 * likes and answers in that order, and each step uses the data the one before it left. The second
 * test starts no server and checks the failure paths.
 */
package com.gartevo.nandedcirclejobs.ncaquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.gartevo.nandedcirclejobs.MainActivity;
import com.gartevo.nandedcirclejobs.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    /**
     * Polls up to 300 times. Each round sleeps 10 ms so other threads can progress, then runs the
     * main looper 20 ms ahead so posted callbacks run; the final assert fails the test if the
     * condition never held.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    static String row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out yet, so this
        // throws unless the caller has awaited that row.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static boolean toast(String start) {
        // String.valueOf turns a missing toast into "null", so this gives false instead of
        // throwing before any toast appears.
        return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(start);
    }

    static ViewAndAnswerQuestion open(Intent question) throws Exception {
        ViewAndAnswerQuestion v = Robolectric.buildActivity(ViewAndAnswerQuestion.class, question).setup().get();
        // The like icon turning visible is taken as the sign that the question screen has loaded.
        await(() -> v.likeIcon.getVisibility() == View.VISIBLE);
        return v;
    }

    @Test
    public void askListOpenLikeAndAnswer() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        // The single quotes are replaced to form JSON: two users, one question with id 1 by g2,
        // and two answers to it.
        Files.writeString(seed.toPath(), ("{'users':[{'gid':'g1','displayname':'Asha'},{'gid':'g2','displayname':'Ravi'}],"
                + "'questions':[{'id':'1','gid':'g2','question':'Bus to Latur?','date_created':'2021-01-01'}],'comments':["
                + "{'qid':'1','gid':'g1','comment':'6 am','date_created':'d'},{'qid':'1','gid':'g2','comment':'Thanks','date_created':'d'}]}")
                .replace('\'', '"'));
        BackendServer server = BackendServer.start(8765, seed);
        try {
            MainActivity.userId = "g1";
            MainActivity.userName = "Asha";
            ComposeQuestion compose = Robolectric.buildActivity(ComposeQuestion.class).setup().get();
            compose.questionInput.setText("Where is the RTO office?");
            compose.submitButton.performClick();
            await(() -> toast("RESPONSE:"));

            QuestionsList list = Robolectric.buildActivity(QuestionsList.class).setup().get();
            // Row 1 existing means both questions are shown; the newly composed one is expected
            // first.
            await(() -> list.recyclerView.findViewHolderForAdapterPosition(1) != null);
            assertEquals("Where is the RTO office?", row(list.recyclerView, 0, R.id.txtQuestion));
            assertEquals("Asha", row(list.recyclerView, 0, R.id.txtDisplayName));
            assertEquals("Ravi", row(list.recyclerView, 1, R.id.txtDisplayName));

            list.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtQuestion).performClick();
            Intent question = shadowOf(list).getNextStartedActivity();
            ViewAndAnswerQuestion view = open(question);
            assertEquals("Bus to Latur?", view.questionText.getText().toString());
            assertEquals("2 Answers", view.answerCountText.getText().toString());
            await(() -> view.commentsList.findViewHolderForAdapterPosition(1) != null);
            assertEquals("Asha", row(view.commentsList, 0, R.id.txtDisplayName));
            assertEquals("Thanks", row(view.commentsList, 1, R.id.txtComment));
            assertFalse(view.likeIcon.isSelected());

            view.likeIcon.performClick();
            await(() -> toast("RESPONSE:"));
            // A fresh screen opened from the same intent loads again, so a selected like there
            // shows the like was stored.
            assertTrue(open(question).likeIcon.isSelected());

            view.commentInput.setText("Take the 7 am bus");
            view.sendCommentButton.performClick();
            // Expected after the two seeded answers.
            await(() -> view.commentsList.findViewHolderForAdapterPosition(2) != null);
            assertEquals("Asha", row(view.commentsList, 2, R.id.txtDisplayName));
            assertEquals("Take the 7 am bus", row(view.commentsList, 2, R.id.txtComment));
        } finally {
            // Runs in finally so the server is stopped even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void listShowsErrorWhenBackendIsDown() throws Exception {
        Robolectric.buildActivity(QuestionsList.class).setup();
        // This test starts no server, so the list's request is expected to fail and show an error
        // toast.
        await(() -> toast("Error:"));
        // an answer sent while the answers are not there is not taken
        ViewAndAnswerQuestion view = Robolectric.buildActivity(ViewAndAnswerQuestion.class,
                new Intent().putExtra("qid", "1").putExtra("question", "Bus to Latur?")).setup().get();
        view.commentInput.setText("Take the 7 am bus");
        view.sendCommentButton.performClick();
        assertEquals(null, view.commentAdapter);
    }
}
