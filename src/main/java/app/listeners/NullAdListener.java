/*
 * Initialization-complete callback that takes no action: the status passed in is ignored, and the
 * constructor accepts a game activity without keeping it.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.WordShuffleGame;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class NullAdListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }

    public NullAdListener(WordShuffleGame activity) {
    }
}
