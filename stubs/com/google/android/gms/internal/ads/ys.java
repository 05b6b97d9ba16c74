// Stands in for the ad SDK's task callable, run by Tasks.call into a task.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public interface ys extends Callable<Object> {
}
