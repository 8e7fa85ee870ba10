package app.main.questions;

import android.view.View;
import android.widget.Toast;

import com.gartevo.nandedcirclejobs.ncaquest.ViewAndAnswerQuestion;

import org.json.JSONObject;

public class ViewAnswerResponseHandler implements e.c.f.c_2 {

    public final ViewAndAnswerQuestion activity;

    public ViewAnswerResponseHandler(ViewAndAnswerQuestion activity) {
        this.activity = activity;
    }

    @Override
    public void b(JSONObject response) {

        try
        {


            this.activity.likeIcon.setVisibility(View.VISIBLE);
            this.activity.groupId = response.getString("islikefound");
            String answerCount = response.getString("commentscount");
            this.activity.answerCountText.setText(answerCount + " Answers");

            if(this.activity.groupId.equals("0")){
                this.activity.likeIcon.setSelected(false);
            }else{
                this.activity.likeIcon.setSelected(true);
            }

        }catch (Exception e){
            Toast.makeText(this.activity, "" + response.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void a(e.c.d.a error) {

    }
}
