// Stand-in for MaterialShowcaseView: a tip overlay (text + dismiss button) on the window after its delay; a single-use id shows it once.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private final Activity activity;
    private final TextView contentView;
    private final Button dismissButton;
    private long delay;
    private String singleUseId;
    Runnable onDismissed;

    MaterialShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(Color.argb(200, 0, 0, 0));
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        contentView = new TextView(activity);
        contentView.setTextColor(Color.WHITE);
        // Stays visible even with no dismiss text, whereas the library hides an empty dismiss
        // button.
        dismissButton = new Button(activity);
        dismissButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        box.addView(contentView);
        box.addView(dismissButton);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE);
    }

    void show() {
        if (singleUseId != null && prefs(activity).getBoolean("status_" + singleUseId, false)) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) activity.getWindow().getDecorView()).addView(MaterialShowcaseView.this,
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }, delay);
    }

    void hide() {
        ((ViewGroup) getParent()).removeView(this);
        if (singleUseId != null) {
            prefs(activity).edit().putBoolean("status_" + singleUseId, true).apply();
        }
        if (onDismissed != null) {
            onDismissed.run();
        }
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            // The target is ignored, so no spot is cut out around it; the library highlights the
            // target view and places the text near it.
            return this;
        }

        public Builder setDismissText(CharSequence dismissText) {
            view.dismissButton.setText(dismissText);
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            view.setOnClickListener(dismissOnTouch ? new OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.hide();
                }
            } : null);
            return this;
        }

        public Builder setContentText(CharSequence contentText) {
            view.contentView.setText(contentText);
            return this;
        }

        public Builder setDelay(int delayInMillis) {
            view.delay = delayInMillis;
            return this;
        }

        public Builder singleUse(String showcaseId) {
            view.singleUseId = showcaseId;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }

        public MaterialShowcaseView show() {
            view.show();
            return view;
        }
    }
}
