/*
 * Dialog button handler that finishes the intro activity it was built with, whichever dialog or
 * button triggered it.
 */
package app.main.intro;

import android.content.DialogInterface;

import com.gartevo.nandedcirclejobs.appintro.AppIntro;

public class IntroCloseListener implements DialogInterface.OnClickListener {

    public final AppIntro intro;

    public IntroCloseListener(AppIntro introActivity) {
        this.intro = introActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.intro.finish();
    }
}
