// Stand-in (with VideoEncoder beside it) for the project's video encoder, which is not in the tree.
package media

import android.graphics.Canvas

/** What VideoEncoder asks of its caller: each frame's drawing, and the outcome. */
interface EncodeCallback {
    fun onProgress(progress: Int)

    fun onError(errorMessage: String)

    fun onSuccess()

    fun onDrawFrame(canvas: Canvas)
}
