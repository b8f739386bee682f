package app.tasks

import android.widget.Toast
import edu.fenvefen.mobile.android.ui.CanvasReplyMessageActivity

/**
 * Each constructor fixes kind, so target always has the type that the matching branch of run casts
 * it to.
 */
class ViolationOrToastTask : Runnable {

	@JvmField val kind: Int
	@JvmField val target: Any
	@JvmField val message: String

	constructor(activity: CanvasReplyMessageActivity, message: String) {
		kind = 1
		target = activity
		this.message = message
	}

	override fun run() {

		// Every kind shows the message as a toast. (Kind 0 was a fragment-library strict-mode lambda
		// merged into this class, built only through a constructor taking the library's Violation;
		// the served fragment library has no strict mode, so neither is kept.)
		when (kind) {
			else -> {
				val activity: CanvasReplyMessageActivity = target as CanvasReplyMessageActivity
				val s: String = message
				Toast.makeText(activity, s, Toast.LENGTH_LONG).show()
			}
		}
	}
}
