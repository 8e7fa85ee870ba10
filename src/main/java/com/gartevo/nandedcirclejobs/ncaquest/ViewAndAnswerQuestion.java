/*
 * Shows one question, loads its comments, lets the user add a comment on screen and toggle a like
 * that is sent to the server. The question id and text arrive as the intent extras "qid" and
 * "question", and questionId is used by every request. Comments are fetched from readcomments as a
 * JSON array handled by CommentsResponseHandler. loadLikeStatus asks getlikestatus whether the
 * current user liked the question, with ViewAnswerResponseHandler handling the reply, and
 * submitLike posts a "1" or "0" flag. Sending a comment only adds it to the adapter's in-memory
 * list; nothing is posted.
 */
package com.gartevo.nandedcirclejobs.ncaquest;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.gartevo.nandedcirclejobs.MainActivity;
import com.gartevo.nandedcirclejobs.R;

import app.main.questions.CommentItem;
import app.main.questions.CommentListAdapter;
import app.main.questions.CommentsResponseHandler;
import app.main.questions.ViewAnswerResponseHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import xyz.hanks.library.bang.SmallBangView;

public class ViewAndAnswerQuestion extends AppCompatActivity {
    public RecyclerView commentsList;
    public TextView questionText, answerCountText;
    public EditText commentInput;
    public Button sendCommentButton;
    public List<CommentItem> comments = new ArrayList<>();
    public CommentListAdapter commentAdapter;
    public String questionId, likeStatus;
    public SmallBangView likeButton;
    public ImageView likeIcon;

    /**
     * Static and given the activity explicitly; it reads questionId from that activity, so it
     * gives a usable path only after onCreate has stored the id from the extras.
     */
    public static void loadLikeStatus(ViewAndAnswerQuestion v){
        // The {qid} and {gid} placeholders are filled by addPathParameter below; qid "42" with gid
        // "7" gives base_url + "/getlikestatus/42/7".
        String url = v.getResources().getString(R.string.base_url)+
                "/getlikestatus/{qid}/{gid}";


        ANRequest.GetRequestBuilder getRequest;
        getRequest = new ANRequest.GetRequestBuilder<>(url);
        getRequest.addPathParameter("qid",v.questionId);
        getRequest.addPathParameter("gid",MainActivity.userId);
        getRequest.setTag("test");
        getRequest.setPriority(Priority.LOW);

        ANRequest likeStatusRequestObj = new ANRequest(getRequest);
        ViewAnswerResponseHandler likeResponseHandler = new
                ViewAnswerResponseHandler(v);
        likeStatusRequestObj.getAsJSONObject(likeResponseHandler);

    }

    /**
     * Posts the like state for user gid on question qid, with flag "1" to like and "0" to unlike,
     * and shows the raw reply or error text in a short toast.
     */
    public void submitLike(String gid,String qid,String flag){
        String url = getResources().getString(R.string.base_url)+
                "/submitlike";


        ANRequest.PostRequestBuilder postRequest;
        postRequest = new ANRequest.PostRequestBuilder<>(url);
        postRequest.addBodyParameter("gid",gid);
        postRequest.addBodyParameter("qid",qid);
        postRequest.addBodyParameter("flag",flag);
        postRequest.setTag("test");
        postRequest.setPriority(Priority.MEDIUM);

        ANRequest submitLikeRequestObj = new ANRequest(postRequest);
        JSONObjectRequestListener submitLikeRequestHandler = new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                Toast.makeText(ViewAndAnswerQuestion.this, "RESPONSE:"+response.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(ANError error) {
                Toast.makeText(ViewAndAnswerQuestion.this, "ERROR:"+error.toString(), Toast.LENGTH_SHORT).show();
            }
        };
        submitLikeRequestObj.getAsJSONObject(submitLikeRequestHandler);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_and_answer_question);
        likeIcon = findViewById(R.id.imageView);
        // The like icon starts hidden, so its click listener below cannot fire until the icon is
        // made visible.
        likeIcon.setVisibility(View.GONE);
        commentsList = findViewById(R.id.recycler_view);
        answerCountText = findViewById(R.id.txtTotalAnswers);
        likeButton = findViewById(R.id.imageViewAnimation);
        questionText = findViewById(R.id.txtQuestion);
        sendCommentButton = findViewById(R.id.btnSendComment);
        commentInput = findViewById(R.id.edtComment);
        // Zero elevation removes the shadow under the action bar so it sits flat on the content.
        getSupportActionBar().setElevation(0);

        // The launching intent must carry the "qid" and "question" extras; questionId from here
        // fills the path of the comments request below.
        Bundle bundle = getIntent().getExtras();
        questionId = bundle.getString("qid");
        String question = bundle.getString("question");
        questionText.setText(question);

        String url = getResources().getString(R.string.base_url)+
                "/readcomments/{qid}";

        ANRequest.GetRequestBuilder getRequest;
        getRequest = new ANRequest.GetRequestBuilder<>(url);
        getRequest.addPathParameter("qid",questionId);
        getRequest.setTag("test");
        getRequest.setPriority(Priority.LOW);

        ANRequest commentsRequestObj = new ANRequest(getRequest);
        CommentsResponseHandler commentsResponseHandler = new CommentsResponseHandler(
                ViewAndAnswerQuestion.this);
        commentsRequestObj.getAsJSONArray(commentsResponseHandler);

        sendCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the list is not there until the comments have been read
                if (commentAdapter == null) return;
                // Each comment gets the user name from MainActivity, the typed text and the
                // current time from Date.toString in the default time zone. The input field is not
                // cleared afterwards.
                CommentItem comment = new CommentItem(MainActivity.userName,commentInput.getText().toString(),new Date().toString());
                commentAdapter.comments.add(comment);
                int size = commentAdapter.comments.size();
                // the new comment sits at the last position
                commentAdapter.notifyItemRangeInserted(size - 1, 1);
            }
        });
        likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected state is the liked flag. It is flipped before the request
                // finishes, so the icon shows the new state even if the post fails.
                if(likeIcon.isSelected()){
                    likeIcon.setSelected(false);
                    submitLike(MainActivity.userId,questionId,"0");
                }
                else{
                    likeIcon.setSelected(true);
                    // The burst animation plays only when liking, not when unliking.
                    likeButton.likeAnimation();
                    submitLike(MainActivity.userId,questionId,"1");
                }
            }
        });
    }

}
