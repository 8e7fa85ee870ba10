/*
 * Empty callback for Mobile Ads initialization completing; the constructor takes an AgeCalc
 * instance but keeps no reference to it.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.AgeCalc;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AgeCalcAdListener implements OnInitializationCompleteListener {
    public AgeCalcAdListener(AgeCalc ageCalc) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
