/*
 * Places a phone call to the number picked in a MainActivity dialog, first asking for the
 * CALL_PHONE permission when it is not yet granted.
 */
package app.listeners;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
        // which indexes phoneNumbers. For example, which 1 with {"111","222"} dials tel:222.
        intent.setData(Uri.parse("tel:" + phoneNumbers[which]));
        // Without the permission no call is placed, and nothing here retries, so the user has to
        // tap an entry again after granting it. Request code 1 is what the activity's
        // onRequestPermissionsResult receives.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
            // ask for the call permission; the dialog stays open
            ActivityCompat.requestPermissions(activity, permissions, 1);
            return;
        } else
            activity.startActivity(intent);
        // Reached only after the call was started.
        dialogInterface.dismiss();
    }
}
