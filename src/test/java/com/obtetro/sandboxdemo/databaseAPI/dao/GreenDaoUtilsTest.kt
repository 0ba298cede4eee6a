/*
 * Checks that a fresh install already holds the star-colouring settings row in the legacy
 * database, so isShouldInsertStarColoringInfoBean reports false.
 */
package com.obtetro.sandboxdemo.databaseAPI.dao

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GreenDaoUtilsTest {

    @Test
    fun freshInstallHoldsTheSettingsRowThatTheScreensRead() {
        // App.onCreate opened the legacy database; the row that queryStarColoringInfoBean caches is stored
        assertFalse(GreenDaoUtils.isShouldInsertStarColoringInfoBean())
    }
}
