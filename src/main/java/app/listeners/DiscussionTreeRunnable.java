/*
 * Singleton Runnable with an empty run method, so invoking it has no effect.
 */
package app.listeners;

public final class DiscussionTreeRunnable implements Runnable {

    public static final DiscussionTreeRunnable INSTANCE = new DiscussionTreeRunnable();

    public final void run() {
        // Intentionally empty.
    }
}
