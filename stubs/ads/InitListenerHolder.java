// Stands in for the ads SDK's holder of the initialization listener.
package ads;

import com.google.android.gms.internal.ads.ec;

public class InitListenerHolder {
    public ec listener;
}
