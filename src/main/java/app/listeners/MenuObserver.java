package app.listeners;

import com.gartevo.nandedcirclejobs.R;
import com.gartevo.nandedcirclejobs.WordShuffleMenu;

public final class MenuObserver implements d.p.p {
    public final WordShuffleMenu activity;

    public MenuObserver(WordShuffleMenu activity) {
        this.activity = activity;
    }

    @Override // d.p.p
    public final void a(Object obj) {
        WordShuffleMenu wordShuffleMenu = this.activity;
        ConnectivityNotifier.showConnectionStatus(wordShuffleMenu, (Boolean) obj, wordShuffleMenu.findViewById(R.id.layout));
    }
}
