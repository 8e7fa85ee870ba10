/*
 * Runs a three-step showcase tutorial on MainActivity. It points in turn at the place-ad view, the
 * filter action and the call button of the list item at adapter position 1. The sequence uses the
 * id "s1" and a 300 ms delay.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.gartevo.nandedcirclejobs.MainActivity;
import com.gartevo.nandedcirclejobs.R;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class TutorialRunnable implements Runnable {
    public final MainActivity activity;

    public TutorialRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any exception, such as a view that cannot be found, ends the run quietly, and no
        // tutorial is shown.
        try {
            View adViewTo = activity.findViewById(R.id.PlaceAd);
            View enrollmentTo = activity.findViewById(R.id.action_filter);
            RecyclerView itemRecycler = activity.itemRecycler;
            // Position 1 must already have a bound view holder; otherwise this lookup throws and
            // the catch below drops the whole tutorial.
            Button careerTo = (Button) itemRecycler
                    .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnCall);
            ShowcaseConfig options = new ShowcaseConfig();
            options.setDelay(300L);

            MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity,"s1");
            sequence.setConfig(options);
            // Steps are shown in the order they are added, each with its text and a GOT IT button.
            sequence.addSequenceItem(
                    adViewTo, // View
                    "नवीन जाहिरात टाकण्यासाठी येथे क्लिक करा",
                    "GOT IT"
            );
            sequence.addSequenceItem(
                    enrollmentTo, // View
                    "सर्व जाहिरात फिल्टर करण्यासाठी येथे क्लिक करा",
                    "GOT IT"
            );
            sequence.addSequenceItem(
                    careerTo, // View
                    "\u091c\u093e\u0939\u093f\u0930\u093e\u0924\u0926\u093e\u0930\u093e\u0932\u093e \u0915\u093e\u0945\u0932 \u0915\u0930\u0923\u094d\u092f\u093e\u0938\u093e\u0920\u0940 \u092f\u0947\u0925\u0947 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u093e",
                    "GOT IT"
            );
            // a single-use sequence is skipped once finished and resumes at its saved position
            sequence.start();
        } catch (Exception e) {
        }

    }
}
