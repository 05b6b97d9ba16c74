// Stands in for the ads SDK's request parcel builder: the request's extras with the app's package.
package app.battery;

import android.content.Context;
import android.os.Bundle;

public final class AdRequestFactory {
    public static Bundle create(Context context, AdRequestHolder request) {
        Bundle parcel = new Bundle(request.extras);
        parcel.putString("package", context.getPackageName());
        return parcel;
    }
}
