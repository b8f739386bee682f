/*
 * Deferred lifecycle step, stage 4, that calls onStart on the helper's stored delegate. The
 * delegate argument to apply is not used.
 */
package app.lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class StartStep implements LifecycleStep {
    public final DeferredLifecycleHelper helper;

    public StartStep(DeferredLifecycleHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void apply(LifecycleDelegate delegate) {
        this.helper.a.onStart();
    }

    @Override
    public final int getStage() {
        return 4;
    }
}
