/*
 * Deferred lifecycle step, stage 1, that replays onCreate with the saved state bundle on the
 * helper's delegate.
 */
package app.lifecycle;

import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class CreateStep implements LifecycleStep {
    public final DeferredLifecycleHelper helper;
    public final Bundle savedState;

    public CreateStep(DeferredLifecycleHelper helper, Bundle savedState) {
        this.helper = helper;
        this.savedState = savedState;
    }

    @Override
    public final void apply(LifecycleDelegate delegate) {
        // Depends on helper.a already being set, so it may run only after the delegate exists.
        this.helper.a.onCreate(this.savedState);
    }

    @Override
    public final int getStage() {
        return 1;
    }
}
