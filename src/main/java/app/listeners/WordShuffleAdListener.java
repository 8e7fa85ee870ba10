package app.listeners;

import com.gartevo.nandedcirclejobs.WordShuffleGame;

public class WordShuffleAdListener implements e.e.b.b.a.w.c_2{
    public WordShuffleAdListener(WordShuffleGame wordShuffleGame){
        super();
    }

    @Override
    public void a(e.e.b.b.a.w.b initializationStatus) {

    }
}
