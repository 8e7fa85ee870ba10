/*
 * Shows a form where the user types a question and, when the submit button is pressed, posts it
 * with the user id to the server's addquestion endpoint. The request runs asynchronously through
 * the networking library, and its JSON object reply goes to a ComposeQuestionResponseHandler that
 * is given this activity. The user id is read from MainActivity's static field at click time, not
 * when the screen opens.
 */
package com.gartevo.nandedcirclejobs.ncaquest;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.gartevo.nandedcirclejobs.MainActivity;
import com.gartevo.nandedcirclejobs.R;

import app.main.questions.ComposeQuestionResponseHandler;

public class ComposeQuestion extends AppCompatActivity {
    public EditText questionInput;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_question);
        questionInput = findViewById(R.id.edtQuestion);
        submitButton = findViewById(R.id.btnSubmit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The endpoint is the base_url string resource with "/addquestion" appended, so
                // changing that resource moves every request in these screens.
                String url = getResources().getString(R.string.base_url)+
                        "/addquestion";


                ANRequest.PostRequestBuilder postRequest;
                postRequest = new ANRequest.PostRequestBuilder<>(url);
                postRequest.addBodyParameter("gid", MainActivity.userId);
                // The text is read when the button is pressed, so whatever the field holds then is
                // sent, including an empty string.
                postRequest.addBodyParameter("question", questionInput.getText().toString());

                // The tag groups this request with others tagged the same, which the library can
                // cancel together by that tag.
                postRequest.setTag("test");
                postRequest.setPriority(Priority.MEDIUM);

                ANRequest postRequestObj = new ANRequest(postRequest);
                // A new handler and request are made on every click, so pressing twice posts the
                // question twice.
                ComposeQuestionResponseHandler postRequestHandler = new ComposeQuestionResponseHandler(
                        ComposeQuestion.this);
                // sets the JSON object response type and listener, then queues the request
                postRequestObj.getAsJSONObject(postRequestHandler);

            }
        });
    }
}
