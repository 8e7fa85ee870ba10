package app.listeners;

import com.gartevo.nandedcirclejobs.MainActivity;

public class FcmTokenListener implements e.e.b.b.p.d_2<String> {
    public FcmTokenListener(MainActivity activity) {
    }

    @Override
    public void a(e.e.b.b.p.i_2<String> task) {

        if (!task.t()) {
           return;
        }

        // Get new FCM registration token
        MainActivity.userPhotoUrl = task.p();
    }
}
