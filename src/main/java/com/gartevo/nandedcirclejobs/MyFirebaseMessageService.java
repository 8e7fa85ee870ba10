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

import d.i.b.l_2;

import e.e.e.f0.v;

public class MyFirebaseMessageService extends FirebaseMessagingService {


    public static String targetActivity ="";
    @Override
    public void e(v remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.d.getString("from")+":"+remoteMessage.M1().a);
        String title = remoteMessage.M1().a;
        String message =  remoteMessage.M1().b;
        NotificationManager notificationManager = null;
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
            NotificationChannel mChannel = new NotificationChannel(
                    CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_MAX);
            // Configure the notification channel.
            mChannel.setDescription("Channel description");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);

            notificationManager.createNotificationChannel(mChannel);
        }
        //Setup notification builder
        l_2 builderN = new l_2(this, CHANNEL_ID);
        builderN.c(true);
        Notification notification = builderN.s;
        notification.defaults = Notification.DEFAULT_ALL;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.when = System.currentTimeMillis();
        notification.icon = R.drawable.ic_ncamod;
        builderN.o_2 = getResources().getColor(R.color.colorPrimary);
        //Set remote message title
        builderN.e(title);
        //Set remote message body text
        builderN.d(message);
        builderN.f = pendingIntent;
        builderN.h = l_2.b("Info");

        notificationManager.notify(1, builderN.a());
        if (remoteMessage.L1().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.L1());
            Object recNo = remoteMessage.L1().get("id");
            if(recNo!=null) {
                Log.d("mydataid", "" +
                        Integer.valueOf(recNo.toString()));
            }
            Object arrivedActivity = remoteMessage.L1().get("activity");
            if(arrivedActivity!=null) {
                targetActivity = arrivedActivity.toString();
                Log.d("mydataid", targetActivity+"");
            }
        }
        if (remoteMessage.M1() != null) {
            Log.d(TAG, "Message Notification Body: " +
                    remoteMessage.M1().b);
        }


    }

    @Override
    public void g(String token) {
        Log.d(TAG, "Refreshed token: " + token);

    }

    private static final String TAG = "MyFirebaseMsgService";
    private static final String CHANNEL_ID = "my_channel_id_01";

}
