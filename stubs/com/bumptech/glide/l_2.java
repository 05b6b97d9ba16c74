// Stands in for Glide's RequestManager (l): joins its lifecycle (j) on the main thread and runs its requests only while started.
package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.tasks.MultiTaskRunnable;

public class l_2 implements LifecycleEventObserver {
    public final Tracker j;
    public boolean started;

    public l_2(Lifecycle lifecycle) {
        this.j = new Tracker(lifecycle);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            j.f(this);
        } else {
            new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(22, this));
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        started = source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /** Glide's lifecycle (its f adds a listener): here an AndroidX lifecycle. */
    public static final class Tracker {
        public final Lifecycle lifecycle;

        public Tracker(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void f(l_2 manager) {
            lifecycle.addObserver(manager);
        }
    }
}
