package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.gartevo.nandedcirclejobs.MainActivity;
import com.gartevo.nandedcirclejobs.R;

import java.util.ArrayList;
import java.util.List;

public class SignInResultListener implements e.e.b.b.p.d_2<e.e.e.q.d_2> {
    public final MainActivity activity;

    public SignInResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.e.b.b.p.i_2<e.e.e.q.d_2> task) {
        if (task.t()) {
            Log.d("FIAM-Quickstart", "signInWithCredential:success");
            final e.e.e.q.q user = activity.auth.f;
            MainActivity.userId = user.R1();

            e.e.b.b.p.i_2<e.e.e.q.r> tokenTask = FirebaseAuth.getInstance(user.X1()).l(user, true);
            e.e.b.b.p.d_2<e.e.e.q.r> tokenListener = new e.e.b.b.p.d_2<e.e.e.q.r>() {
                @Override
                public void a(e.e.b.b.p.i_2<e.e.e.q.r> task) {
                    if (task.t()) {
                        String idToken = task.p().a;
                        final String name = user.j0();
                        final String gid = MainActivity.userId;
                        final String email = user.L1();

                        String tokenUrl = activity.getResources().getString(R.string.base_url)+"/users";
                        e.c.b.a.d_2 post = new e.c.b.a.d_2<>(tokenUrl);
                        post.f.put("displayname", name);
                        post.f.put("gid", gid);
                        post.f.put("email", email);
                        post.f.put("fcmtoken", MainActivity.userPhotoUrl);
                        // add the id token as Authorization header, once
                        List headerValues = (List) post.e_4.get("Authorization");
                        if (headerValues == null) {
                            headerValues = new ArrayList<>();
                            post.e_4.put("Authorization", headerValues);
                        }
                        if (!headerValues.contains(idToken)) {
                            headerValues.add(idToken);
                        }
                        post.d = "test";
                        post.a = e.c.b.e_2.MEDIUM;
                        e.c.b.a request = new e.c.b.a<>(post);
                        request.f = e.c.b.f_2.JSON_OBJECT;
                        request.r = new ErrorToastListener(activity);
                        e.c.g.b.b().a(request);
                    }
                }
            };
            ((e.e.b.b.p.d0) tokenTask).d(e.e.b.b.p.k_2.a, tokenListener);

            activity.loadingAnimation.setVisibility(View.GONE);
            activity.loadBannerAd();
            activity.loadInterstitialAd();
            activity.fetchNewsData();
        } else {
            Log.w("FIAM-Quickstart", "signInWithCredential:failure", task.o());
        }
    }
}
