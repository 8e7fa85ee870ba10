package app.listeners;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.gartevo.nandedcirclejobs.MainActivity;

public class PhoneDialerListener implements DialogInterface.OnClickListener {
    public final String[] phoneNumbers;
    public final MainActivity activity;

    public PhoneDialerListener(MainActivity activity, String[] phoneNumbers) {
        this.activity = activity;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumbers[which]));
        if (!(d.i.c.a.a(activity, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED)) {
            String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
            int compatFlag = d.i.b.c_2.b;
            // ask for the call permission; the dialog stays open
            if (Build.VERSION.SDK_INT >= 23) {
                if (activity instanceof d.i.b.c_2.b) {
                    activity.b(1);
                }
                activity.requestPermissions(permissions, 1);
            } else if (activity instanceof d.i.b.c_2.a) {
                new Handler(Looper.getMainLooper()).post(new d.i.b.a(permissions, activity, 1));
            }
            return;
        } else
            activity.startActivity(intent);
        dialogInterface.dismiss();
    }
}
