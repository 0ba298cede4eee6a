/*
 * Feeds WallpaperImageViewModel.loadImage a file holding text instead of image data, then checks
 * that the failure lands in errorLiveData, that loading is switched off and that pathLiveData
 * stays unset.
 */
package app.wallpaper.viewmodel

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperImageViewModelTest {

    /** The import screen toasts on errorLiveData and never asks its page for a picture. */
    @Test
    fun anImageThatCannotBeReadEndsInTheErrorNotInTheData() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "broken.png").apply { writeText("no picture") }
        val viewModel = WallpaperImageViewModel()

        viewModel.loadImage(file.path)
        var tries = 0
        // loadImage reports asynchronously, so the loop idles the main looper every 10 ms until
        // posted LiveData updates arrive, giving up after 1000 tries, about 10 s.
        while (viewModel.errorLiveData.value == null && tries++ < 1000) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertNotNull(viewModel.errorLiveData.value)
        // assertEquals with false rather than assertFalse, so a null loading value also fails.
        assertEquals(false, viewModel.loadingLiveData.value)
        assertNull(viewModel.pathLiveData.value)
    }
}
