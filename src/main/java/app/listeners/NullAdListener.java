package app.listeners;

import com.gartevo.nandedcirclejobs.WordShuffleGame;

public class NullAdListener implements e.e.b.b.a.w.c_2 {
    @Override
    public void a(e.e.b.b.a.w.b status) {
    }

    public NullAdListener(WordShuffleGame activity) {
    }
}
