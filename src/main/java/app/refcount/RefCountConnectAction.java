/*
 * Runs with a Subscription value and records it in the ref-count operator's base
 * CompositeSubscription. It then arranges a release for when the subscriber unsubscribes and
 * subscribes the subscriber to the source. Whether or not these steps succeed, it unlocks the
 * operator's lock and clears the connected flag.
 */
package app.refcount;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.internal.operators.OnSubscribeRefCount;
import rx.subscriptions.Subscriptions;

public class RefCountConnectAction implements Action1 {

    @Override
    public void call(final Object originalValue) {
        final Subscription innerSubscription = (Subscription) originalValue;
        try {
            // Adding it to refCount.b means it is unsubscribed along with the base, either by
            // RefCountUnsubscribeAction or by RefCountSubscriber.disconnect.
            refCount.b.add(innerSubscription);

            // The release action captures the current refCount.b. It acts only if that base has
            // not been replaced by the time it runs.
            subscriber.add(Subscriptions.create(new RefCountUnsubscribeAction(refCount, refCount.b)));

            // ready to subscribe to source so do it
            refCount.a.unsafeSubscribe(new RefCountSubscriber(refCount, subscriber, subscriber, refCount.b));

        } finally {
            // release the lock
            refCount.d.unlock();
            // Because this sits in finally, the flag is cleared even when adding or subscribing
            // throws.
            connected.set(false);
        }
    }

    public final OnSubscribeRefCount refCount;
    public final Subscriber subscriber;
    public final AtomicBoolean connected;

    public RefCountConnectAction(final OnSubscribeRefCount refCount,
                                 final Subscriber subscriber,
                                 final AtomicBoolean connected) {
        this.refCount = refCount;
        this.subscriber = subscriber;
        this.connected = connected;
    }
}
