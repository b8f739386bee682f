/*
 * Deferred lifecycle step, stage 5, that calls onResume on the helper's stored delegate. The
 * delegate argument to apply is not used.
 */
package app.lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class ResumeStep implements LifecycleStep {
    public final DeferredLifecycleHelper helper;

    public ResumeStep(DeferredLifecycleHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void apply(LifecycleDelegate delegate) {
        this.helper.a.onResume();
    }

    @Override
    public final int getStage() {
        return 5;
    }
}
