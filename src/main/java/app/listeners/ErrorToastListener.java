package app.listeners;

import android.widget.Toast;

import com.gartevo.nandedcirclejobs.MainActivity;

import org.json.JSONObject;

public class ErrorToastListener implements e.c.f.c_2 {
    public final MainActivity context;

    public ErrorToastListener(MainActivity context) {
        this.context = context;
    }

    @Override
    public void a(e.c.d.a anError) {

        Toast.makeText(context, "ERROR:" + anError.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(JSONObject response) {

    }
}
