/*
 * Empty callback for Mobile Ads initialization completing; the constructor takes an About instance
 * but keeps no reference to it.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.About;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AboutAdListener implements OnInitializationCompleteListener {

    public AboutAdListener(About about) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
