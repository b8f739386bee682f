package app.tasks

import android.widget.Toast
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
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

	/**
	 * For kind 0, target holds the violation and message is passed alongside it.
	 */
	constructor(message: String, violation: Violation) {
		kind = 0
		target = violation
		this.message = message
	}

	override fun run() {

		// kind 0 reports a fragment policy violation, any other kind shows the message as a toast
		when (kind) {
			0 -> FragmentStrictMode.b(message, target as Violation)
			else -> {
				val activity: CanvasReplyMessageActivity = target as CanvasReplyMessageActivity
				val s: String = message
				Toast.makeText(activity, s, Toast.LENGTH_LONG).show()
			}
		}
	}
}
