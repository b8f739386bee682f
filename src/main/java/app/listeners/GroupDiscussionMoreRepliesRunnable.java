/*
 * Singleton Runnable whose run method is empty, so invoking it changes no state.
 */
package app.listeners;

public final class GroupDiscussionMoreRepliesRunnable implements Runnable {

    public static final GroupDiscussionMoreRepliesRunnable INSTANCE = new GroupDiscussionMoreRepliesRunnable();

    public final void run() {
        // Intentionally empty.
    }
}
