/*
 * Initialization-complete callback with an empty body; the given game activity is not stored and
 * the reported status is never read.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.WordShuffleGame;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class NullAdLoadListener implements OnInitializationCompleteListener {
    public NullAdLoadListener(WordShuffleGame activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
