/*
 * Shared singleton Runnable whose run method does nothing when invoked.
 */
package app.listeners;

public final class DiscussionRepliesRunnable implements Runnable {

    public static final DiscussionRepliesRunnable INSTANCE = new DiscussionRepliesRunnable();

    public final void run() {
        // Intentionally empty.
    }
}
