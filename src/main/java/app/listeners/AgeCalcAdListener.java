package app.listeners;

import com.gartevo.nandedcirclejobs.AgeCalc;

public class AgeCalcAdListener implements e.e.b.b.a.w.c_2 {
    public AgeCalcAdListener(AgeCalc ageCalc) {
    }

    @Override
    public void a(e.e.b.b.a.w.b initializationStatus) {
    }
}
