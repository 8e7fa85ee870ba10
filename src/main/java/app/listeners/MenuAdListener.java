/*
 * Empty callback for Mobile Ads initialization completing; the constructor takes a WordShuffleMenu
 * instance but keeps no reference to it.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.WordShuffleMenu;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class MenuAdListener implements OnInitializationCompleteListener {
    public MenuAdListener(WordShuffleMenu menu) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
