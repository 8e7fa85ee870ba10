package app.main.questions;

import android.widget.Toast;

import com.gartevo.nandedcirclejobs.ncaquest.ComposeQuestion;

import org.json.JSONObject;

public class ComposeQuestionResponseHandler implements e.c.f.c_2 {

    public final ComposeQuestion question;

    public ComposeQuestionResponseHandler(ComposeQuestion question) {
        this.question = question;
    }

    @Override
    public void b(JSONObject response) {
        Toast.makeText(this.question, "RESPONSE:" + response.toString(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(e.c.d.a error) {
        Toast.makeText(this.question,"ERROR",Toast.LENGTH_SHORT).show();
    }
}
