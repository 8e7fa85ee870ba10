// Stand-in for SmallBang: a container view whose likeAnimation() plays a short scale animation.
package xyz.hanks.library.bang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmallBangView extends FrameLayout {
    public SmallBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scale only; SmallBang also draws its burst of dots.
     */
    public void likeAnimation() {
        setScaleX(0.5f);
        setScaleY(0.5f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }
}
