/*
 * Stores the Firebase Cloud Messaging token in MainActivity's static fcmToken once the token task
 * succeeds; a failed task leaves the previous value in place.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.MainActivity;

public class FcmTokenListener implements com.google.android.gms.tasks.OnCompleteListener<String> {
    public FcmTokenListener(MainActivity activity) {
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<String> task) {

        if (!task.isSuccessful()) {
           return;
        }

        // Get new FCM registration token
        MainActivity.fcmToken = task.getResult();
    }
}
