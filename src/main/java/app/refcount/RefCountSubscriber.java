/*
 * Subscriber that sits between the ref-counted source and a downstream subscriber. Items pass
 * straight through. On completion or error it first tears down the shared state under the
 * operator's lock, then forwards the event.
 */
package app.refcount;

import rx.Subscriber;
import rx.Subscription;
import rx.internal.operators.OnSubscribeRefCount;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("ALL")
public class RefCountSubscriber extends Subscriber<Object>
{
    public final OnSubscribeRefCount parent;
    public final Subscriber downstream;
    public final CompositeSubscription subscriptions;

    public RefCountSubscriber(final OnSubscribeRefCount parent,
                              Subscriber observer,
                              Subscriber downstream,
                              CompositeSubscription subscriptions) {
        // Passing the observer to super shares its subscription list, so unsubscribing either one
        // unsubscribes both.
        super(observer);
        this.parent = parent;
        this.downstream = downstream;
        this.subscriptions = subscriptions;
    }
    public void disconnect()
    {
        parent.d.lock();
        try {
            // Tears down only while the base is still the one captured at construction. If it has
            // already been replaced, another disconnect or the last release has done the work.
            if (parent.b == subscriptions) {
                // backdoor into the ConnectableObservable cleanup method
                if (parent.a instanceof Subscription) {
                    ((Subscription)parent.a).unsubscribe();
                }
                // The unsubscribed base is replaced with a fresh CompositeSubscription and the
                // count c is set to 0, so later subscribers see a live, empty base and a zero
                // count.
                parent.b.unsubscribe();
                parent.b = new CompositeSubscription();
                parent.c.set(0);
            }
        } finally {
            parent.d.unlock();
        }
    }

    @Override
    public void onCompleted() {
        // Disconnect runs before the terminal event is forwarded, so the shared state is already
        // reset when downstream sees it.
        disconnect();
        downstream.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        disconnect();
        downstream.onError(e);
    }

    @Override
    public void onNext(Object args) {
        // Items are forwarded without locking or touching the count.
        downstream.onNext(args);
    }
}
