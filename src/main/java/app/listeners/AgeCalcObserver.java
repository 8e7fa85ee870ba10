package app.listeners;

import com.gartevo.nandedcirclejobs.AgeCalc;
import com.gartevo.nandedcirclejobs.R;

public final class AgeCalcObserver implements d.p.p {
    public final AgeCalc activity;

    public AgeCalcObserver(AgeCalc activity) {
        this.activity = activity;
    }

    @Override // d.p.p
    public final void a(Object obj) {
        AgeCalc ageCalc = this.activity;
        ConnectivityNotifier.showConnectionStatus(ageCalc, (Boolean) obj, ageCalc.findViewById(R.id.layout));
    }
}
