/*
 * Mobile Ads initialization callback with no effect: the constructor discards the WordShuffleGame
 * argument and the completion method is empty.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.WordShuffleGame;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class WordShuffleAdListener implements OnInitializationCompleteListener{
    public WordShuffleAdListener(WordShuffleGame wordShuffleGame){
        super();
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
