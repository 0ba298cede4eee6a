/*
 * Hosts CreateFragment in a plain activity and walks both entry points. Import opens
 * ImageSourceDialog as a child fragment, and its Album choice starts the system photo picker for a
 * result. Create starts PixelEditActivity directly with a template width of 32.
 */
package com.obtetro.sandboxdemo.fragment.import_

import android.Manifest
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.pixel.edit.PixelEditActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ui.dialog2.ImageSourceDialog

@RunWith(RobolectricTestRunner::class)
class CreateFragmentTest {

    @Test
    fun importAsksForTheSourceAndTheAlbumOpensThePickerWhileCreateOpensTheEditor() {
        // Granting the image permission up front lets the Album choice go straight to the picker
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CreateFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.requireView().findViewById<View>(R.id.clImport)!!.performClick()
        ShadowLooper.idleMainLooper()
        // single() also asserts that the sheet is the fragment's only child.
        val sheet = fragment.childFragmentManager.fragments.single() as ImageSourceDialog
        sheet.requireView().findViewById<View>(R.id.clAlbum)!!.performClick()
        ShadowLooper.idleMainLooper()
        // MainActivity takes the picker's result under 6002.
        val picker = shadowOf(host).nextStartedActivityForResult
        assertEquals(6002, picker.requestCode)
        // The picker is started with the platform's ACTION_PICK_IMAGES action.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.action)

        fragment.requireView().findViewById<View>(R.id.clCreate)!!.performClick()
        val editor = shadowOf(host).nextStartedActivity
        assertEquals(PixelEditActivity::class.java.name, editor.component?.className)
        // The default of 0 makes a missing extra fail the check instead of passing as 32.
        assertEquals(32, editor.getIntExtra("KEY_INTENT_TEMPLATE_WIDTH", 0))
    }
}
