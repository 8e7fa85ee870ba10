package app.listeners;

import com.gartevo.nandedcirclejobs.AgeCalc;
import com.gartevo.nandedcirclejobs.R;

import androidx.lifecycle.Observer;

public final class AgeCalcObserver implements Observer {
    public final AgeCalc activity;

    public AgeCalcObserver(AgeCalc activity) {
        this.activity = activity;
    }

    @Override // d.p.p
    public final void onChanged(Object obj) {
        AgeCalc ageCalc = this.activity;
        ConnectivityNotifier.showConnectionStatus(ageCalc, (Boolean) obj, ageCalc.findViewById(R.id.layout));
    }
}
