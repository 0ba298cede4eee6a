// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif), which comes with the library's NDK
// decoder that does not load on this host (see GifDrawable.kt): a plain ImageView that shows a GifDrawable.
package pl.droidsonroids.gif

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Unlike the library's view, this one does not turn a GIF src or background into a GifDrawable.
 */
class GifImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)
