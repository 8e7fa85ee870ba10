/*
 * When run, looks up the openInWindow view in WebViewAct and builds a showcase overlay that
 * targets it. The overlay has a fixed message and a "GOT IT" dismiss text, closes on touch, and
 * appears after a 2000 ms delay. singleUse with the id "nca2" limits the showcase to being shown
 * once for that id, so later runs do not show it again.
 */
package app.listeners;

import android.os.Build;
import android.view.View;

import com.gartevo.nandedcirclejobs.R;
import com.gartevo.nandedcirclejobs.WebViewAct;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class WebViewTutorialRunnable implements Runnable{

    public final WebViewAct webViewAct;

    public WebViewTutorialRunnable(WebViewAct webViewAct){
        this.webViewAct = webViewAct;
    }

    @Override
    public void run() {
        View menuItemView = webViewAct.findViewById(R.id.openInWindow);
        new MaterialShowcaseView.Builder(webViewAct).setTarget(menuItemView).setDismissText("GOT IT").setDismissOnTouch(true)
                .setContentText("\u0939\u093f \u0932\u093f\u0902\u0915 \u0926\u0941\u0938\u0930\u094d\u092f\u093e \u092c\u094d\u0930\u093e\u0909\u091d\u0930 \u092e\u0927\u094d\u092f\u0947 \u0913\u092a\u0928 \u0915\u0930\u0923\u094d\u092f\u093e\u0938\u093e\u0920\u0940 \u092f\u0947\u0925\u0947 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u093e")
                .setDelay(2000).singleUse("nca2").show();

    }
}
