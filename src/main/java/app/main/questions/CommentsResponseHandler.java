/*
 * Handles the comments request for the question screen: each JSON array entry becomes a
 * CommentItem appended to the activity's comments list, then the list view is wired to a new
 * adapter with a vertical layout and dividers, and finally the user's like status is requested.
 * Any parse or setup exception shows the raw response as a toast instead, and a network error
 * shows the error text.
 */
package app.main.questions;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gartevo.nandedcirclejobs.ncaquest.ViewAndAnswerQuestion;

import androidx.recyclerview.widget.DividerItemDecoration;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentsResponseHandler implements com.androidnetworking.interfaces.JSONArrayRequestListener {
    public final ViewAndAnswerQuestion activity;

    public CommentsResponseHandler(ViewAndAnswerQuestion activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONArray response) {
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject jo = response.getJSONObject(i);
                String displayName = jo.getString("displayname");
                String comment = jo.getString("comment");
                // The date is still read, so a missing date_created key throws and falls to the
                // catch, even though CommentItem does not keep it.
                String dateCreated = jo.getString("date_created");

                // Appends to the activity's existing list, so entries from an earlier response
                // stay in front of these.
                activity.comments.add(new CommentItem(displayName, comment, dateCreated));
            }


            activity.commentAdapter = new CommentListAdapter(activity.comments, activity);
            activity.commentsList.setHasFixedSize(true);

            // vertical, not reversed
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            activity.commentsList.setLayoutManager(layoutManager);


            activity.commentsList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));

            activity.commentsList.setAdapter(activity.commentAdapter);
            activity.commentAdapter.notifyDataSetChanged();

            // Load the user's like status here!
            ViewAndAnswerQuestion.loadLikeStatus(activity);

        } catch (Exception e) {
            Toast.makeText(activity, "" + response.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        Toast.makeText(activity, "Error:" + error.toString(), Toast.LENGTH_SHORT).show();

    }
}
