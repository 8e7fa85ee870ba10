/*
 * Handles the result of Firebase sign-in on MainActivity. On success it stores the user id, then
 * fetches a fresh ID token and posts the user's name, id, email and FCM token to the backend's
 * /users endpoint. Meanwhile it hides the loading animation, loads ads and fetches news without
 * waiting for that post. On failure it logs the error and shows the sign-in failed dialog.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.gartevo.nandedcirclejobs.MainActivity;
import com.gartevo.nandedcirclejobs.R;

import java.util.ArrayList;
import java.util.List;

public class SignInResultListener implements OnCompleteListener<AuthResult> {
    public final MainActivity activity;

    public SignInResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d("FIAM-Quickstart", "signInWithCredential:success");
            // user is final so that the token callback below can still use it after this method
            // returns.
            final FirebaseUser user = activity.auth.getCurrentUser();
            MainActivity.userId = user.getUid();

            // Passing true forces a token refresh instead of returning a cached token.
            Task<GetTokenResult> tokenTask = user.getIdToken(true);
            OnCompleteListener<GetTokenResult> tokenListener = new OnCompleteListener<GetTokenResult>() {
                @Override
                public void onComplete(Task<GetTokenResult> task) {
                    if (task.isSuccessful()) {
                        String idToken = task.getResult().getToken();
                        final String name = user.getDisplayName();
                        // gid is the same static userId saved above.
                        final String gid = MainActivity.userId;
                        final String email = user.getEmail();

                        // Example: a base_url of "X" gives "X/users".
                        String tokenUrl = activity.getResources().getString(R.string.base_url)+"/users";
                        // fcmToken is whatever FcmTokenListener has stored by now; if that task
                        // has not finished, the value may still be unset.
                        AndroidNetworking.post(tokenUrl)
                                .addBodyParameter("displayname", name)
                                .addBodyParameter("gid", gid)
                                .addBodyParameter("email", email)
                                .addBodyParameter("fcmtoken", MainActivity.fcmToken)
                        // add the id token as Authorization header, once
                                .addHeaders("Authorization", idToken)
                                .setTag("test")
                                .setPriority(Priority.MEDIUM)
                                .build()
                                .getAsJSONObject(new ErrorToastListener(activity));
                    }
                }
            };
            tokenTask.addOnCompleteListener(tokenListener);

            // These steps run right after the token listener is registered, not after the post, so
            // ads and news load even if the post fails.
            activity.loadingAnimation.setVisibility(View.GONE);
            activity.loadBannerAd();
            activity.loadInterstitialAd();
            activity.fetchNewsData();
        } else {
            Log.w("FIAM-Quickstart", "signInWithCredential:failure", task.getException());
            activity.showSignInFailedDialog();
        }
    }
}
