/*
 * Applies the like-status reply on the question screen: it shows the like icon, stores the
 * islikefound value, shows the answer count and selects the icon unless the status is "0". Missing
 * keys make it toast the raw reply; request errors are ignored.
 */
package app.main.questions;

import android.view.View;
import android.widget.Toast;

import com.gartevo.nandedcirclejobs.ncaquest.ViewAndAnswerQuestion;

import org.json.JSONObject;

public class ViewAnswerResponseHandler implements com.androidnetworking.interfaces.JSONObjectRequestListener {

    public final ViewAndAnswerQuestion activity;

    public ViewAnswerResponseHandler(ViewAndAnswerQuestion activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {

        try
        {


            this.activity.likeIcon.setVisibility(View.VISIBLE);
            this.activity.likeStatus = response.getString("islikefound");
            String answerCount = response.getString("commentscount");
            this.activity.answerCountText.setText(answerCount + " Answers");

            // Only the exact string "0" clears the selection; any other value, such as "1" or "2",
            // selects the icon.
            if(this.activity.likeStatus.equals("0")){
                this.activity.likeIcon.setSelected(false);
            }else{
                this.activity.likeIcon.setSelected(true);
            }

        }catch (Exception e){
            Toast.makeText(this.activity, "" + response.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {

    }
}
