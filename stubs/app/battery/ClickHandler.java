// Stands in for the ads SDK's AdClickListener (the app-side click callback).
package app.battery;

public interface ClickHandler {
    void onAdClicked();
}
