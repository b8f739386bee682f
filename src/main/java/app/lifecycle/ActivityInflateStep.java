/*
 * Records an inflate call, with its activity and both bundles, as a deferred lifecycle step that
 * is replayed once the helper has a delegate.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class ActivityInflateStep implements LifecycleStep {
    public final DeferredLifecycleHelper helper;
    public final Activity activity;
    public final Bundle savedState;
    public final Bundle extraState;

    public ActivityInflateStep(DeferredLifecycleHelper helper,
                               Activity activity,
                               Bundle savedState,
                               Bundle extraState) {
        this.helper = helper;
        this.activity = activity;
        this.savedState = savedState;
        this.extraState = extraState;
    }

    @Override
    public final void apply(LifecycleDelegate delegate) {
        // Reads the delegate from helper.a rather than from the argument. DelegateCreatedListener
        // passes that same object, so the two match.
        helper.a.onInflate(activity, savedState, extraState);
    }

    @Override
    public final int getStage() {
        // Stage 0 is the earliest of the steps shown: create is 1, view creation 2, start 4 and
        // resume 5.
        return 0;
    }
}
