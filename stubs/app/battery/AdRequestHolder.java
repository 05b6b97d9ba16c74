// Stands in for the ads SDK's internal ad request: its extras.
package app.battery;

import android.os.Bundle;

public final class AdRequestHolder {
    public final Bundle extras;

    public AdRequestHolder(Bundle extras) {
        this.extras = new Bundle(extras);
    }
}
