// Stands in for the ads SDK's AdRequest.
package ads;

import app.adloading.AdRequestWrapper;
import app.battery.AdRequestHolder;

public final class AdRequest extends AdRequestWrapper {
    public AdRequest(AdRequestBuilder builder) {
        super(new AdRequestHolder(builder.extras));
    }
}
