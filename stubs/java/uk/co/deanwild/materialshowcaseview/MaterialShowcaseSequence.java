// Stand-in for MaterialShowcaseView: tips shown one after the other; the dismissed count is kept under the sequence id so each shows once.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    private final Activity activity;
    private final String sequenceId;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public MaterialShowcaseSequence setConfig(ShowcaseConfig config) {
        this.config = config;
        return this;
    }

    public MaterialShowcaseSequence addSequenceItem(View targetView, String content, String dismissText) {
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(activity).setTarget(targetView)
                .setContentText(content).setDismissText(dismissText);
        if (config != null) {
            // Only the delay is taken from the config; the library applies its other settings,
            // such as mask and text colours, too.
            builder.setDelay((int) config.delay);
        }
        items.add(builder.build());
        return this;
    }

    public void start() {
        showNext();
    }

    private void showNext() {
        final int position = MaterialShowcaseView.prefs(activity).getInt("status_" + sequenceId, 0);
        if (position >= items.size()) {
            return;
        }
        MaterialShowcaseView item = items.get(position);
        item.onDismissed = new Runnable() {
            @Override
            public void run() {
                MaterialShowcaseView.prefs(activity).edit().putInt("status_" + sequenceId, position + 1).apply();
                showNext();
            }
        };
        item.show();
    }
}
