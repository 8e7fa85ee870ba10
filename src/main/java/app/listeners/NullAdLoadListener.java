package app.listeners;

import com.gartevo.nandedcirclejobs.WordShuffleGame;

public class NullAdLoadListener implements e.e.b.b.a.w.c_2 {
    public NullAdLoadListener(WordShuffleGame activity) {
    }

    @Override
    public void a(e.e.b.b.a.w.b status) {

    }
}
