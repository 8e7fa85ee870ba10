/*
 * Handles the question-list request: each JSON array entry is turned into a QuestionItem on the
 * list activity, then a new adapter, linear layout and divider are installed on its RecyclerView
 * and the progress bar is hidden. Tapping a question opens the view-and-answer screen with the
 * question text and id as extras. A parse failure toasts the raw response and leaves the progress
 * bar showing; a network error toasts the error.
 */
package app.main.questions;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gartevo.nandedcirclejobs.ncaquest.QuestionsList;
import com.gartevo.nandedcirclejobs.ncaquest.ViewAndAnswerQuestion;

import androidx.recyclerview.widget.DividerItemDecoration;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionsListResponseHandler implements com.androidnetworking.interfaces.JSONArrayRequestListener{

    public final QuestionsList list;

    public QuestionsListResponseHandler(QuestionsList questionsList) {
        this.list = questionsList;
    }


    @Override
    public void onResponse(JSONArray response) {
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject jo = response.getJSONObject(i);
                String id = jo.getString("id");
                String question = jo.getString("question");
                String dateCreated = jo.getString("date_created");
                String displayName = jo.getString("displayname");
                // Every key is required; one missing field throws, skips the rest of the loop and
                // the adapter setup, and lands in the catch, though entries added before it stay
                // in the list.
                String likesCount = jo.getString("likescount");
                list.questions.add(new QuestionItem(id, question, dateCreated, displayName, likesCount));
            }
            //Populate Recycler view here!
            list.adapter = new QuestionListAdapter(list.questions, list, new QuestionListAdapter.QuestionClickListener() {
                @Override
                public void onClick(String questionId, int position) {
                    Toast.makeText(list, "QID:" + questionId, Toast.LENGTH_SHORT).show();
                    // The position comes from the adapter, which is backed by this same list, so
                    // it indexes the tapped item.
                    QuestionItem item = list.questions.get(position);
                    list.startActivity(new Intent(list, ViewAndAnswerQuestion.class)
                            .putExtra("question", item.question)
                            .putExtra("qid",questionId));
                }
            });
            list.recyclerView.setHasFixedSize(true);
            //layoutManager initialization
            LinearLayoutManager layoutManager = new LinearLayoutManager(list);
            list.recyclerView.setLayoutManager(layoutManager);

            list.recyclerView.addItemDecoration(new DividerItemDecoration(list, DividerItemDecoration.VERTICAL));

            list.recyclerView.setAdapter(list.adapter);
            list.adapter.notifyDataSetChanged();
            // Reached only after the adapter is set, so the spinner disappears only on a fully
            // processed response.
            list.progressBar.setVisibility(View.GONE);


        } catch (Exception e) {
            Toast.makeText(list, "" + response.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        Toast.makeText(list, "Error:" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
