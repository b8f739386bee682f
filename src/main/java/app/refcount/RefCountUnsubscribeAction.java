/*
 * Action run when a subscriber to the ref-counted source unsubscribes. Under the operator's lock
 * it decrements the count. When the count reaches zero it unsubscribes the source and the base and
 * installs a new base.
 */
package app.refcount;

import rx.Subscription;
import rx.functions.Action0;
import rx.internal.operators.OnSubscribeRefCount;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("ALL")
public class RefCountUnsubscribeAction implements Action0 {

    public final OnSubscribeRefCount parent;
    public final CompositeSubscription subscription;

    public RefCountUnsubscribeAction(final OnSubscribeRefCount parent,
                                     final CompositeSubscription subscription) {
        this.parent = parent;
        this.subscription = subscription;
    }

    @Override
    public void call() {
        parent.d.lock();

        try {
            // Compares identity with the base captured at construction. If a disconnect or an
            // earlier release has swapped the base, this action does nothing and the count is not
            // decremented.
            if (parent.b == subscription) {
                // With a count of 2, the first release leaves 1 and does nothing else. The second
                // release reaches 0 and tears everything down.
                if (parent.c.decrementAndGet() == 0) {

                    if (parent.a instanceof Subscription) {
                        ((Subscription)parent.a).unsubscribe();
                    }
                    parent.b.unsubscribe();
                    // need a new baseSubscription because once
                    // unsubscribed stays that way
                    parent.b = new CompositeSubscription();
                }
            }
        } finally {
            parent.d.unlock();
        }
    }
}
