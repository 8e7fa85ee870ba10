package app.listeners;

import android.os.Build;
import android.view.View;

import com.gartevo.nandedcirclejobs.R;
import com.gartevo.nandedcirclejobs.WebViewAct;

public class WebViewTutorialRunnable implements Runnable{

    public final WebViewAct webViewAct;

    public WebViewTutorialRunnable(WebViewAct webViewAct){
        this.webViewAct = webViewAct;
    }

    @Override
    public void run() {
        View menuItemView = webViewAct.findViewById(R.id.openInWindow);
        m.a.a.a.g_2 tapTarget = new m.a.a.a.g_2(webViewAct);
        tapTarget.setTarget(new m.a.a.a.o.b(menuItemView));
        m.a.a.a.g_2.e(tapTarget,"GOT IT");
        m.a.a.a.g_2.a(tapTarget,true);
        m.a.a.a.g_2.f(tapTarget,"\u0939\u093f \u0932\u093f\u0902\u0915 \u0926\u0941\u0938\u0930\u094d\u092f\u093e \u092c\u094d\u0930\u093e\u0909\u091d\u0930 \u092e\u0927\u094d\u092f\u0947 \u0913\u092a\u0928 \u0915\u0930\u0923\u094d\u092f\u093e\u0938\u093e\u0920\u0940 \u092f\u0947\u0925\u0947 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u093e");
        m.a.a.a.g_2.b(tapTarget,2000);
        tapTarget.L = true;
        tapTarget.M = new m.a.a.a.j_2(tapTarget.getContext(), "nca2");
        if (tapTarget.k == null) {
            tapTarget.setShape(new m.a.a.a.n.a(tapTarget.j));
        }

        if (tapTarget.E == null) {
            tapTarget.setAnimationFactory(
                    Build.VERSION.SDK_INT < 21 || tapTarget.G ?
                            new m.a.a.a.b() :
                            new m.a.a.a.a());
        }
        tapTarget.k.b(tapTarget.p);

        tapTarget.l(webViewAct);

    }
}
