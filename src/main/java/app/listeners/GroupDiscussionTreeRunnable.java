/*
 * Singleton Runnable with an empty run method; invoking it does nothing.
 */
package app.listeners;

public final class GroupDiscussionTreeRunnable implements Runnable {

    public static final GroupDiscussionTreeRunnable INSTANCE = new GroupDiscussionTreeRunnable();

    public final void run() {
        // Intentionally empty.
    }
}
