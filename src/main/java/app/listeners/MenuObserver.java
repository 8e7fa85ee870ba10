package app.listeners;

import com.gartevo.nandedcirclejobs.R;
import com.gartevo.nandedcirclejobs.WordShuffleMenu;

public final class MenuObserver implements androidx.lifecycle.Observer {
    public final WordShuffleMenu activity;

    public MenuObserver(WordShuffleMenu activity) {
        this.activity = activity;
    }

    @Override // d.p.p
    public final void onChanged(Object obj) {
        WordShuffleMenu wordShuffleMenu = this.activity;
        ConnectivityNotifier.showConnectionStatus(wordShuffleMenu, (Boolean) obj, wordShuffleMenu.findViewById(R.id.layout));
    }
}
