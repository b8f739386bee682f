package app.listeners;

import android.view.View;
import android.widget.ExpandableListView;

public final class TodoGroupClickListener implements ExpandableListView.OnGroupClickListener {

    public static final TodoGroupClickListener INSTANCE = new TodoGroupClickListener();

    /**
     * Position and id are ignored, so every group behaves the same way.
     */
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        // Consume the click so the group does not expand or collapse
        return true;
    }
}
