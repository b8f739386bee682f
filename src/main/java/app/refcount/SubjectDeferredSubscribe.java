/*
 * OnSubscribe that subscribes each incoming subscriber to a subject held in an AtomicReference.
 * While that reference is still null, it adds the subscriber to a pending list instead.
 */
package app.refcount;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.Subject;

@SuppressWarnings("ALL")
public class SubjectDeferredSubscribe implements Observable.OnSubscribe
{
    public final Object lock;
    public final AtomicReference subjectRef;
    public final List pending;

    public SubjectDeferredSubscribe(Object lock, AtomicReference subjectRef, List pending)
    {
        this.lock = lock;
        this.subjectRef = subjectRef;
        this.pending = pending;
    }

    @Override
    public void call(Object o) {
        Subscriber t1 = (Subscriber) o;
        synchronized(lock)
        {
            // The null check and the add happen together under the lock, so a subject set while
            // holding the same lock cannot appear between them.
            if(subjectRef.get()==null)
            {
                pending.add(t1);
            }
            else ((Subject)subjectRef.get()).unsafeSubscribe(t1);
        }
    }
}
