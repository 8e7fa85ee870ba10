/*
 * Receives the ad SDK's initialization callback; the constructor ignores its menu argument and the
 * callback body is empty, so completion changes nothing.
 */
package app.main.zodiac;

import com.gartevo.nandedcirclejobs.zoidac.ZoidacMenu;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ZodiacAdsInitListener implements OnInitializationCompleteListener {

    public ZodiacAdsInitListener(ZoidacMenu menu) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
