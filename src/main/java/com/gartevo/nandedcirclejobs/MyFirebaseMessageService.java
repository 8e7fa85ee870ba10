/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification, and logs
 * refreshed registration tokens. onMessageReceived reads the title and body from the message's
 * notification part. It picks the activity to open from the "activity" data key and wraps it in a
 * PendingIntent. On Android O and later it also makes sure the notification channel exists, then
 * posts the notification under a fixed id. The static targetActivity keeps the "activity" value of
 * the most recent message for other code to read.
 */
package com.gartevo.nandedcirclejobs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.gartevo.nandedcirclejobs.zoidac.ZoidacMenu;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessageService extends FirebaseMessagingService {


    /**
     * Reset to "" at the start of every message, so a message without an "activity" key never
     * keeps the previous message's value.
     */
    public static String targetActivity ="";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // a data-only message has no notification part
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Both stay null for a data-only message, and the builder is then given null title and
        // text.
        String title = notification != null ? notification.getTitle() : null;
        String message = notification != null ? notification.getBody() : null;
        Log.d(TAG, "From: " + remoteMessage.getFrom()+":"+title);
        NotificationManager notificationManager = null;
        targetActivity = "";
        if (remoteMessage.getData().get("activity") != null)
            targetActivity = remoteMessage.getData().get("activity");
        // MainActivity is the default, and each check below replaces it only on an exact,
        // case-sensitive match: "AGECALC" opens AgeCalc, while "agecalc" or "" falls back to
        // MainActivity. Putting the constant first keeps each comparison null-safe.
        Intent intent = new Intent(this, MainActivity.class);
        if("AGECALC".equals(targetActivity))
            intent = new Intent(this, AgeCalc.class);
        if("WORDSHUFFLEMENU".equals(targetActivity))
            intent = new Intent(this, WordShuffleMenu.class);
        if("ZOIDACMENU".equals(targetActivity))
            intent = new Intent(this, ZoidacMenu.class);
        if("EPAPERACTIVITY".equals(targetActivity))
            intent = new Intent(this, EpaperAcivity.class);
        // Create the pending intent to launch the activity
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Get an instance of NotificationManager//
            notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        // Android O and above need a notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs for every message; Android keeps an existing channel with the same ID and
            // only updates its name and description.
            NotificationChannel mChannel = new NotificationChannel(
                    CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_MAX);
            // Configure the notification channel.
            mChannel.setDescription("Channel description");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);

            notificationManager.createNotificationChannel(mChannel);
        }
        //Setup notification builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        // Auto-cancel removes the notification once the user taps it and the PendingIntent fires.
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.ic_ncamod);
        builder.setColor(getResources().getColor(R.color.colorPrimary));
        //Set remote message title
        builder.setContentTitle(title);
        //Set remote message body text
        builder.setContentText(message);
        builder.setContentIntent(pendingIntent);
        builder.setContentInfo("Info");

        // Every message is posted with id 1, so a new notification replaces the previous one
        // instead of stacking.
        notificationManager.notify(1, builder.build());
        // The data map is read again after posting, and targetActivity is set from the same
        // "activity" key, so it ends with the value already chosen above.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            Object recNo = remoteMessage.getData().get("id");
            if(recNo!=null) {
                // The id is parsed as an integer only to be logged, and nothing else uses it.
                Log.d("mydataid", "" +
                        Integer.valueOf(recNo.toString()));
            }
            Object arrivedActivity = remoteMessage.getData().get("activity");
            if(arrivedActivity!=null) {
                targetActivity = arrivedActivity.toString();
                Log.d("mydataid", targetActivity+"");
            }
        }
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " +
                    remoteMessage.getNotification().getBody());
        }


    }

    @Override
    public void onNewToken(String token) {
        // The token is only logged here and is not sent anywhere.
        Log.d(TAG, "Refreshed token: " + token);

    }

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * The same ID names the channel and the builder; on Android O and later both must match for
     * the notification to be shown.
     */
    private static final String CHANNEL_ID = "my_channel_id_01";

}
