package app.listeners;

import com.gartevo.nandedcirclejobs.WordShuffleGame;

public class GameAdRequest extends e.e.b.b.a.c_2{

    public final WordShuffleGame game;

    public GameAdRequest(WordShuffleGame game) {
        this.game = game;
    }

    @Override
    public void x()
    {
    }

    @Override
    public void d()
    {
        game.interstitialAd.b(new e.e.b.b.a.e_2(new e.e.b.b.a.e_2.a()));
    }
}
