/*
 * Room access to per-user coloring property rows: lookups by link resource or id, replace-inserts,
 * deletes, and listings sorted newest update first. Several methods default userId to "0", and
 * boolean arguments bind as 1 or 0.
 */
package app.banner

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calvofen.by.wallpaper.module_api.bean.UserColorPropertyBean

@Dao
interface UserColorPropertyDao {

    @Query(
        "SELECT * FROM UserColorPropertyBean where userId = :userId and linkResId = :linkResId limit 1"
    )
    /**
     * Returns the first matching row, or null when the user has none for that resource.
     */
    fun queryByLinkResId(linkResId: String, userId: String = "0"): UserColorPropertyBean?

    @Query("SELECT * FROM UserColorPropertyBean where userId = :userId and id = :id limit 1")
    fun queryById(id: String?, userId: String = "0"): UserColorPropertyBean?

    @Query(
        "SELECT * FROM UserColorPropertyBean where userId = :userId and linkResId = " +
                ":linkResId and isOldData = :isOldData and isChallenge = :isChallenge limit 1"
    )
    /**
     * With the defaults, only rows for user "0" flagged both isOldData and isChallenge match.
     */
    fun queryChallengeUserColorProperty(
        linkResId: String,
        userId: String = "0",
        isOldData: Boolean = true,
        isChallenge: Boolean = true
    ): UserColorPropertyBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserColorProperty(bean: UserColorPropertyBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserColorPropertiesAsync(list: List<UserColorPropertyBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserColorPropertyAsync(bean: UserColorPropertyBean)

    /**
     * Deletion matches the bean's primary key; its other field values are not compared.
     */
    @Delete
    fun deleteUserColorProperty(bean: UserColorPropertyBean)

    /**
     * Returns rows of every user whose isPainted differs from the argument; by default that means
     * a nonzero isPainted.
     */
    @Query("SELECT * FROM UserColorPropertyBean where isPainted != :isPainted ORDER BY updateTime DESC")
    fun getUserColorPropertyList(isPainted: Int = 0): List<UserColorPropertyBean>

    /**
     * Filters only on workType, 0 by default, across all users and regardless of isPainted.
     */
    @Query("SELECT * FROM UserColorPropertyBean where workType = :workType ORDER BY updateTime DESC")
    suspend fun getUserColorPropertyListNoWorkType(workType: Int = 0): List<UserColorPropertyBean>

    @Query("SELECT * FROM UserColorPropertyBean where isPainted != :isPainted and workType = :workType ORDER BY updateTime DESC")
    fun getUserColorPropertyListByWorkType(
        isPainted: Int = 0, workType: Int
    ): List<UserColorPropertyBean>

    /**
     * The id list expands into bound parameters; an empty list matches no rows.
     */
    @Query("SELECT * FROM UserColorPropertyBean WHERE userId = :userId AND linkPackageId in (:packageIdList)")
    fun queryUserColorPropertiesByPackageIds(
        userId: String, packageIdList: List<String>
    ): List<UserColorPropertyBean>?
}
