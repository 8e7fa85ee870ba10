package app.listeners;

import android.content.Intent;

import com.gartevo.nandedcirclejobs.EpaperAcivity;
import com.gartevo.nandedcirclejobs.WebViewAct;

public class EpaperDismissCallback extends e.e.b.b.a.c_2{

    public final EpaperAcivity epaperAct;

    public EpaperDismissCallback(EpaperAcivity epaperAcivity){
        super();
        this.epaperAct = epaperAcivity;
    }

    @Override
    public void d() {
        epaperAct.interstitialAd.b(new e.e.b.b.a.e_2(new e.e.b.b.a.e_2.a()));
        Intent intent = new Intent(epaperAct, WebViewAct.class)
                .putExtra("url", epaperAct.currentUrl);
        epaperAct.startActivity(intent);
    }
}
