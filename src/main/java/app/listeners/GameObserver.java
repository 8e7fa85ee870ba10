package app.listeners;

import com.gartevo.nandedcirclejobs.R;
import com.gartevo.nandedcirclejobs.WordShuffleGame;

public final class GameObserver implements androidx.lifecycle.Observer {
    public final WordShuffleGame activity;

    public GameObserver(WordShuffleGame activity) {
        this.activity = activity;
    }

    @Override // d.p.p
    public final void onChanged(Object obj) {
        WordShuffleGame wordShuffleGame = this.activity;
        ConnectivityNotifier.showConnectionStatus(wordShuffleGame, (Boolean) obj, wordShuffleGame.findViewById(R.id.layout));
    }
}
