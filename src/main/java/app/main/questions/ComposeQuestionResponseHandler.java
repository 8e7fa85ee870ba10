/*
 * Reports the outcome of posting a question on the compose screen: a success toast shows the
 * server's full JSON reply, while a failure toast shows only the word ERROR without the error
 * details.
 */
package app.main.questions;

import android.widget.Toast;

import com.gartevo.nandedcirclejobs.ncaquest.ComposeQuestion;

import org.json.JSONObject;

public class ComposeQuestionResponseHandler implements com.androidnetworking.interfaces.JSONObjectRequestListener {

    public final ComposeQuestion question;

    public ComposeQuestionResponseHandler(ComposeQuestion question) {
        this.question = question;
    }

    @Override
    public void onResponse(JSONObject response) {
        Toast.makeText(this.question, "RESPONSE:" + response.toString(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        Toast.makeText(this.question,"ERROR",Toast.LENGTH_SHORT).show();
    }
}
