// Stands in for the ads SDK's AdRequest base: the request it carries.
package app.adloading;

import app.battery.AdRequestHolder;

public class AdRequestWrapper {
    public final AdRequestHolder request;

    public AdRequestWrapper(AdRequestHolder request) {
        this.request = request;
    }
}
