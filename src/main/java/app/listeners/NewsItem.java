/*
 * Holds one news entry as plain strings, as NewsAdapter reads them. hideContent, shareable and
 * showAd are compared against "0" or "1", phoneNumbers is checked only by length, and position and
 * shareable are parsed as integers on taps.
 */
package app.listeners;

public class NewsItem {
    public String title, description, phoneNumbers, date, position, category, hideContent,
            shareable, showAd, srNo;


    public NewsItem(String title, String description, String phoneNumbers, String date,
                    String position, String category, String hideContent,
                    String shareable, String showAd, String srNo) {
        this.title = title;
        this.description = description;
        this.phoneNumbers = phoneNumbers;
        this.date = date;
        this.position = position;
        this.category = category;
        this.hideContent = hideContent;
        this.shareable = shareable;
        this.showAd = showAd;
        this.srNo = srNo;
    }
}
