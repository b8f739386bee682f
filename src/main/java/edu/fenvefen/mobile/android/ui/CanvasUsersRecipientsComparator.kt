/*
 * Orders classmate items by name, and a null name sorts before any other name.
 */
package edu.fenvefen.mobile.android.ui

import edu.fenvefen.mobile.android.repository.model.CanvasClassmatesBean.ClassmatesItemListCanvas
import java.util.Comparator

class CanvasUsersRecipientsComparator : Comparator<ClassmatesItemListCanvas?> {
    override fun compare(
        o1: ClassmatesItemListCanvas?,
        o2: ClassmatesItemListCanvas?
    ): Int {
        // Null items are not accepted, because either !! assertion throws.
        return compareValues(
            o1!!.name,
            o2!!.name
        )
    }

}
