/*
 * When the deferred delegate is created, stores it on the helper, replays each queued lifecycle
 * step against it in list order, then empties the queue.
 */
package app.lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;

import java.util.LinkedList;

public final class DelegateCreatedListener implements OnDelegateCreatedListener {
    public final DeferredLifecycleHelper helper;

    public DelegateCreatedListener(DeferredLifecycleHelper helper) {
        this.helper = helper;
    }

    public final void onDelegateCreated(LifecycleDelegate delegate) {
        helper.a = delegate;
        // Casts helper.c to a LinkedList of steps. The replay must follow the assignment above,
        // because every step reads helper.a.
        for (LifecycleStep step : (LinkedList<LifecycleStep>) helper.c) {
            step.apply(helper.a);
        }

        // Clearing after the loop keeps the steps from being replayed again.
        helper.c.clear();
        helper.b = null;
    }
}
