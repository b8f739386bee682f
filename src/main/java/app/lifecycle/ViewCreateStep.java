/*
 * Deferred lifecycle step, stage 2, that asks the helper's delegate to build its view and places
 * the result in a container FrameLayout. The inflater, parent group and arguments are captured
 * when the step is built and handed on unchanged.
 */
package app.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class ViewCreateStep implements LifecycleStep {
    public final DeferredLifecycleHelper helper;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup parentGroup;
    public final Bundle arguments;

    public ViewCreateStep(DeferredLifecycleHelper helper,
                          FrameLayout container,
                          LayoutInflater inflater,
                          ViewGroup parentGroup,
                          Bundle arguments) {
        this.helper = helper;
        this.container = container;
        this.inflater = inflater;
        this.parentGroup = parentGroup;
        this.arguments = arguments;
    }

    @Override
    public final void apply(LifecycleDelegate delegate) {
        // Emptying the container first means a replay leaves exactly one child, the new view,
        // rather than the old view plus the new one.
        this.container.removeAllViews();
        // The parent group goes only to the delegate's onCreateView. The view that comes back is
        // attached to the container, not to that group.
        this.container.addView(this.helper.a.onCreateView(this.inflater, this.parentGroup, this.arguments));
    }

    @Override
    public final int getStage() {
        return 2;
    }
}
