/*
 * Holder for one zodiac entry; extra is used as a drawable resource by both the adapter and the
 * click dialog.
 */
package app.main.zodiac;

public class ZodiacItem {
    public String name, detail;
    public int extra;

    public ZodiacItem(String name, String detail, int extra) {
        this.name = name;
        this.detail = detail;
        this.extra = extra;
    }
}
