/*
 * Dialog button handler that moves from the intro to the main screen only when a network
 * connection is present; otherwise it shows the internet dialog and the intro stays open.
 */
package app.main.intro;

import android.content.DialogInterface;
import android.content.Intent;

import com.gartevo.nandedcirclejobs.MainActivity;
import com.gartevo.nandedcirclejobs.appintro.AppIntro;

public class IntroOkListener implements DialogInterface.OnClickListener {

    public final AppIntro intro;

    public IntroOkListener(AppIntro introActivity) {
        this.intro = introActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(AppIntro.isNetworkConnected(this.intro)) {
            this.intro.startActivity(new Intent(this.intro, MainActivity.class));
            this.intro.finish();
        }else AppIntro.showInternetDialog(this.intro);
    }
}
