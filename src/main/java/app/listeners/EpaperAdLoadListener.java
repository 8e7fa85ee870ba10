/*
 * Mobile Ads initialization callback with no effect: the constructor discards the EpaperAcivity it
 * is given and the completion method is empty.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.EpaperAcivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class EpaperAdLoadListener implements OnInitializationCompleteListener{
    public EpaperAdLoadListener(EpaperAcivity acivity){
        super();
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
