/*
 * Loads all questions from the server's readallquestions endpoint as soon as the screen is
 * created, and offers a button that opens ComposeQuestion. The GET runs asynchronously, and its
 * JSON array reply goes to a QuestionsListResponseHandler that is given this activity. onCreate
 * only looks up the views, starts the request and wires the button; it does not set the adapter or
 * add to the list itself.
 */
package com.gartevo.nandedcirclejobs.ncaquest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.gartevo.nandedcirclejobs.R;

import app.main.questions.QuestionListAdapter;
import app.main.questions.QuestionItem;
import app.main.questions.QuestionsListResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class QuestionsList extends AppCompatActivity{
    public QuestionListAdapter adapter;
    /**
     * The list starts empty rather than null, so code that reads it before any reply still sees
     * zero items.
     */
    public List<QuestionItem> questions = new ArrayList<>();
    public RecyclerView recyclerView;
    public Button askButton;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions_list);
        recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progress_bar);
        askButton = findViewById(R.id.btnAsk);


        String url = getResources().getString(R.string.base_url)+
                "/readallquestions";
        ANRequest.GetRequestBuilder getRequest;
        getRequest = new ANRequest.GetRequestBuilder<>(url);
        getRequest.setTag("test");
        // LOW priority here, whereas the posting screens use MEDIUM, so queued writes are served
        // before this bulk read.
        getRequest.setPriority(Priority.LOW);

        // The fetch lives in onCreate, so it runs again each time the activity is recreated, for
        // example after a rotation.
        ANRequest questionsRequestObj = new ANRequest(getRequest);
        QuestionsListResponseHandler questionsResponseHandler = new
                QuestionsListResponseHandler(QuestionsList.this);
        // sets the JSON array response type and listener, then queues the request
        questionsRequestObj.getAsJSONArray(questionsResponseHandler);

        askButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the compose screen does not reload this list on return, since the only
                // fetch is in onCreate.
                Intent intent = new Intent(QuestionsList.this,ComposeQuestion.class);
                startActivity(intent);
            }
        });
    }
}
