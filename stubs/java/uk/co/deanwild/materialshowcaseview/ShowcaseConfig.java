// Stand-in for MaterialShowcaseView: settings shared by a sequence's tips.
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {
    long delay;

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
