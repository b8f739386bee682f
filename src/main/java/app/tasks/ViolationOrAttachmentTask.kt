package app.tasks

import android.graphics.BitmapFactory
import android.view.View
import edu.fenvefen.mobile.android.ui.CanvasReplyMessageActivity
import java.io.File

/**
 * Each kind expects different types in target and argument; a mismatched pair throws
 * ClassCastException when run casts them.
 */
class ViolationOrAttachmentTask : Runnable {

	@JvmField val kind: Int
	@JvmField val target: Any
	@JvmField val argument: Any

	constructor(target: Any, argument: Any, kind: Int) {
		this.kind = kind
		this.target = target
		this.argument = argument
	}

	override fun run() {

		// Every kind shows the attached image. (Kind 0 was a fragment-library strict-mode lambda
		// merged into this class; nothing in the app posts it and the served fragment library has
		// no strict mode, so that branch is not kept.)
		when (kind) {
			else -> {
				val activity: CanvasReplyMessageActivity = target as CanvasReplyMessageActivity
				val compressedImage: File = argument as File

				activity.apply {
					hideProgress()
					dataBindingReplyMessage.messageAttachmentLayout.visibility =
						View.VISIBLE
					// length() is the file's size on disk.
					val imageInKb = compressedImage.length() / 1024
					// Integer division truncates: 2,500,000 bytes is 2441 KB, which shows as
					// "2MB". Exactly 1024 KB still shows as "1024KB".
					val imageSize = if (imageInKb > 1024) {
						"${(imageInKb / 1024)}" + "MB"
					} else {
						"$imageInKb" + "KB"
					}
					dataBindingReplyMessage.messageAttachmentLinkTxt.text =
						compressedImage.name + " " + imageSize
				}
			}
		}
	}
}
