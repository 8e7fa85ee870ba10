/*
 * Listener for AndroidNetworking JSON requests made from MainActivity: a failure shows a short
 * toast with the error's text prefixed by ERROR:, and a successful response is ignored.
 */
package app.listeners;

import android.widget.Toast;

import com.gartevo.nandedcirclejobs.MainActivity;

import org.json.JSONObject;

public class ErrorToastListener implements com.androidnetworking.interfaces.JSONObjectRequestListener {
    public final MainActivity context;

    public ErrorToastListener(MainActivity context) {
        this.context = context;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {

        Toast.makeText(context, "ERROR:" + anError.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(JSONObject response) {

    }
}
