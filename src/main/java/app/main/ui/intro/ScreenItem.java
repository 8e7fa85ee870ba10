/*
 * Plain holder for one intro screen's title, description and int image value.
 */
package app.main.ui.intro;

public class ScreenItem {

    public String title, description;
    public int image;

    public ScreenItem(String title, String description, int image) {
        this.title = title;
        this.description = description;
        this.image = image;
    }
}
