// Stands in for the ads SDK's ad frame.
package com.google.android.gms.internal.ads;

public final class Wm {
}
