/*
 * Exercises the My works page: a ViewPager2 of work lists, the action dialog that each work opens,
 * and the settings entry. Each test starts from emptied databases that hold one half-painted
 * library work, w1 with user row u1, plus a cover file on disk. open hosts a new page fragment,
 * switches the pager to a tab and waits until that tab's list has rows. clickFirst and choose then
 * tap the first row and an action in WorksDialogFragment, confirming the alert where asked. The
 * tests check the started intent, the list's adapter data and the user row afterwards.
 */
package com.obtetro.sandboxdemo.fragment.myWork

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calvofen.by.wallpaper.module_api.bean.BeanContentSnapshotDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_api.bean.UserColorPropertyBean
import com.calvofen.by.wallpaper.module_api.bean.WorkStatueChangeRefreshEvent
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.calvofen.by.wallpaper.module_common.CommonApplication
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.SettingActivity
import com.obtetro.sandboxdemo.activity.newEdit.NewEditActivity
import com.obtetro.sandboxdemo.fragment.WorksDialogFragment
import com.obtetro.sandboxdemo.fragment.emptyDatabases
import com.obtetro.sandboxdemo.fragment.host
import com.obtetro.sandboxdemo.fragment.offMain
import com.obtetro.sandboxdemo.fragment.waitUntil
import com.obtetro.sandboxdemo.pixel.edit.FreeColorEditFinishActivity
import eventbus.EventBusHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyWorkPageFragmentTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var pageFragment: MyWorkPageFragment
    /**
     * A getter, so the path is worked out from the application's resource directory on every use.
     * The reset test expects this file to be gone afterwards.
     */
    private val finishFile get() = File(CommonApplication.getInstance().getResourceDirPath(), "w1finish")

    /** One library picture coloured half way, with its saved cover. */
    @Before
    fun colouredWork() = offMain {
        emptyDatabases()
        DBDataManager.getInstance().resourceContentsDao.insertResource(
            BeanResourceContentsDBM(id = "w1", contentSnapshot = BeanContentSnapshotDBM(code = "w1", resource = "image.png")))
        // u1 is linked to w1 by linkResId, with a non-empty colorJson and clickJson: reset must
        // clear both, and continue must keep them.
        DBUserManager.getInstance().userColorPropertyDao.insertUserColorProperty(UserColorPropertyBean(
            id = "u1", linkResId = "w1", colorJson = "{\"0\":-65536}", clickJson = "[0]", isPainted = 1, paintProgress = 0.5f))
        // The text is only there so that the file exists and reset's deletion of it can be seen.
        finishFile.writeText("cover")
    }

    private fun open(position: Int = 0): MyWorkFragment {
        pageFragment = MyWorkPageFragment.newInstance()
        activity = host(pageFragment)
        // Jumps straight to the tab without smooth scrolling. ViewPager2's adapter tags the page f
        // plus its item id, which is the position here.
        pageFragment.requireView().findViewById<ViewPager2>(R.id.vp2MyWorks)!!.setCurrentItem(position, false)
        var page: MyWorkFragment? = null
        // page is reassigned inside the lambda because the fragment may not exist until the pager
        // creates it. The wait also needs rows, so open cannot be used on a tab that stays empty.
        waitUntil {
            page = pageFragment.childFragmentManager.findFragmentByTag("f$position") as MyWorkFragment?
            page?.view != null && rows(page!!).isNotEmpty()
        }
        return page!!
    }

    private fun list(page: MyWorkFragment) = page.requireView().findViewById<RecyclerView>(R.id.rv)!!

    /**
     * Every adapter item is cast to ResourceTemplateInfo, so an item of any other type throws here
     * instead of being skipped.
     */
    private fun rows(page: MyWorkFragment) =
        (list(page).adapter as BaseQuickAdapter<*, *>).data.map { (it as ResourceTemplateInfo).beanResourceContents.id }

    private fun clickFirst(page: MyWorkFragment) {
        // The view holder is null until the list has laid out row 0, hence the wait before
        // clicking.
        waitUntil { list(page).findViewHolderForAdapterPosition(0) != null }
        list(page).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Idling the main looper lets the dialog or activity start that the click triggers go
        // through before the caller looks for it.
        ShadowLooper.idleMainLooper()
    }

    /** Taps one of the work dialog's actions, and yes where it asks. */
    private fun choose(page: MyWorkFragment, action: Int, confirm: Boolean) {
        clickFirst(page)
        val dialog = page.childFragmentManager.findFragmentByTag("WorksDialogFragment") as WorksDialogFragment
        // action is a view id inside the dialog, such as R.id.tvContinue, R.id.ivRestore or
        // R.id.ivDelete.
        dialog.requireView().findViewById<View>(action)!!.performClick()
        ShadowLooper.idleMainLooper()
        if (confirm) {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    /**
     * peek leaves the intent queued, so waitUntil can poll it and a later call still returns the
     * same intent.
     */
    private fun started() = shadowOf(activity).peekNextStartedActivity()

    /**
     * Gives null once u1 has been deleted.
     */
    private fun storedWork() = offMain { DBUserManager.getInstance().userColorPropertyDao.queryById("u1") }

    @Test
    fun colouredWorkAppearsInMyWorks() {
        val page = open()
        assertEquals(listOf("w1"), rows(page))
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.ivNoData)!!.visibility)
    }

    @Test
    fun continueReopensTheWorkWhereItWas() {
        val page = open()
        choose(page, R.id.tvContinue, confirm = false)
        val intent = started()!!
        assertEquals(NewEditActivity::class.java.name, intent.component!!.className)
        assertEquals("w1", intent.getStringExtra("KEY_INTENT_EDIT_RES_ID"))
        // Continue passes doing_pic and leaves the colours untouched, while reset passes
        // again_pic.
        assertEquals("doing_pic", intent.getStringExtra("KEY_INTENT_ADV_POSITION"))
        assertEquals("{\"0\":-65536}", storedWork()!!.colorJson)
    }

    @Test
    fun resetClearsTheCellsAndOpensItAgain() {
        val page = open()
        choose(page, R.id.ivRestore, confirm = true)
        waitUntil { started() != null }
        assertEquals("again_pic", started()!!.getStringExtra("KEY_INTENT_ADV_POSITION"))
        val work = storedWork()!!
        // Reset keeps the u1 row but empties colorJson and clickJson and deletes the w1 cover
        // file.
        assertEquals("", work.colorJson)
        assertEquals("", work.clickJson)
        assertFalse(finishFile.exists())
    }

    @Test
    fun deleteRemovesTheWork() {
        val page = open()
        choose(page, R.id.ivDelete, confirm = true)
        // Deleting clears the list, shows the ivNoData image and removes u1 from the user
        // database.
        waitUntil { rows(page).isEmpty() }
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.ivNoData)!!.visibility)
        assertNull(storedWork())
    }

    @Test
    fun aChangedWorkRefreshesTheList() {
        val page = open()
        offMain {
            // w2 is written straight into both databases. The list is expected to reach two rows
            // after the refresh event that names w2 is posted.
            DBDataManager.getInstance().resourceContentsDao.insertResource(BeanResourceContentsDBM(id = "w2"))
            DBUserManager.getInstance().userColorPropertyDao.insertUserColorProperty(
                UserColorPropertyBean(id = "u2", linkResId = "w2", isPainted = 1, updateTime = 1))
        }
        EventBusHelper.getInstance().post(WorkStatueChangeRefreshEvent("w2"))
        waitUntil { rows(page).size == 2 }
    }

    @Test
    fun aFreeCreationOpensItsFinishScreen() {
        offMain {
            // f1 has no resource row and workType 3. It is expected on the third tab, position 2,
            // where open(2) waits for it.
            DBUserManager.getInstance().userColorPropertyDao.insertUserColorProperty(
                UserColorPropertyBean(id = "f1", linkResId = "f1", isPainted = 1, workType = 3))
        }
        val page = open(2)
        clickFirst(page)
        val intent = started()!!
        assertEquals(FreeColorEditFinishActivity::class.java.name, intent.component!!.className)
        // A free creation goes by its own id in KEY_INTENT_FREE_WORK_ID to
        // FreeColorEditFinishActivity rather than to the editor.
        assertEquals("f1", intent.getStringExtra("KEY_INTENT_FREE_WORK_ID"))
    }

    @Test
    fun settingsEntryOpensSettings() {
        // open() is called only so that the page and its first tab are ready before the settings
        // icon is tapped.
        open()
        pageFragment.requireView().findViewById<View>(R.id.ivSetting)!!.performClick()
        assertEquals(SettingActivity::class.java.name, started()!!.component!!.className)
    }
}
