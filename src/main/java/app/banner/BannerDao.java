/*
 * Stores banner records in a SQLite table through Room and reads back the ones active at a given
 * time. The constructor builds one insertion adapter, and its SQL and bind step map 21 bean
 * properties to positional parameters. insertBanners runs that adapter inside a transaction as a
 * coroutine via CoroutinesRoom. queryActiveBanners runs blocking on the caller's thread, binds the
 * same time to both placeholders and copies each cursor row into a new bean. The column order in
 * createQuery must stay aligned with the parameter indices in bind, and with the names the query
 * looks up.
 */
package app.banner;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvofen.by.wallpaper.module_api.bean.BannerInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BannerDao implements BannerInfoDao{

    /**
     * Room database shared by both operations; it supplies the transactions for inserts and the
     * connection for queries.
     */
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused for every insertBanners call, so the insert SQL is
     * prepared once rather than per call.
     */
    private final EntityInsertionAdapter<BannerInfoBean> insertAdapter;
    public BannerDao(RoomDatabase roomDatabase){
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<BannerInfoBean>(roomDatabase) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that conflicts on a unique or primary key replace
                // the stored one instead of failing, so re-inserting a banner overwrites it. There
                // are 21 columns and 21 placeholders, and placeholder i is filled by bind index i,
                // so a column added here needs a matching bind index below.
                return "INSERT OR REPLACE INTO `BannerInfoBean` (`id`,`showVersion`,`deleted`,`projectId`,`extensionImg`,`jumpLink`,`relationType`,`resourceId`,`includeCountry`,`excludeCountry`,`platform`,`sequence`,`onlineStatus`,`resource`,`resourceCode`,`locationCode`,`startTime`,`endTime`,`baseResource`,`bannerImgAddress`,`bannerDetailAddress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            @Override
            public void bind(SupportSQLiteStatement statement, BannerInfoBean value) {
                // Each nullable string property gets an explicit bindNull so the column stores SQL
                // NULL. The same null check repeats for every String property down to index 21.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }

                if (value.getShowVersion() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getShowVersion());
                }
                // deleted, sequence and onlineStatus are bound as integers with no null branch.
                // The query reads them back with getInt.
                statement.bindLong(3, value.getDeleted());
                if (value.getProjectId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getProjectId());
                }
                if (value.getExtensionImg() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getExtensionImg());
                }
                if (value.getJumpLink() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getJumpLink());
                }
                if (value.getRelationType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getRelationType());
                }
                if (value.getResourceId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getResourceId());
                }
                if (value.getIncludeCountry() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getIncludeCountry());
                }
                if (value.getExcludeCountry() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getExcludeCountry());
                }
                if (value.getPlatform() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getPlatform());
                }
                statement.bindLong(12, value.getSequence());
                statement.bindLong(13, value.getOnlineStatus());
                if (value.getResource() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getResource());
                }
                if (value.getResourceCode() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getResourceCode());
                }
                if (value.getLocationCode() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getLocationCode());
                }
                // The two times are bound as longs, and queryActiveBanners compares them with its
                // currentTime argument, so stored times and that argument must use the same unit.
                statement.bindLong(17, value.getStartTime());
                statement.bindLong(18, value.getEndTime());

                if (value.getBaseResource() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getBaseResource());
                }
                if (value.getBannerImgAddress() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getBannerImgAddress());
                }
                if (value.getBannerDetailAddress() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getBannerDetailAddress());
                }

            }
        };
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertBanners(final List<BannerInfoBean> beans, Continuation<? super Unit> continuation) {
        // Passing true marks the work as transactional, so Room runs the callable off the caller's
        // thread. Its Unit result completes the suspend call through continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One explicit transaction makes the whole list atomic. If inserting the third of
                // five beans throws, setTransactionSuccessful is skipped and the first two inserts
                // are rolled back.
                database.beginTransaction();
                try {
                    // An empty list inserts nothing and the transaction commits with no change.
                    insertAdapter.insert(beans);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction runs on both success and failure, and it commits only if the
                    // transaction was marked successful just above.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public List<BannerInfoBean> queryActiveBanners(long currentTime) {
        // Selects rows with onlineStatus 1 and deleted 0 where currentTime lies inclusively
        // between startTime and endTime, earliest start first. For example, with startTime 100 and
        // endTime 200, currentTime 100 and 200 both match and 201 does not.
        final String _sql = "SELECT * FROM BannerInfoBean where onlineStatus == 1 and deleted = 0 and ? >= startTime and ? <= endTime ORDER BY startTime ASC";
        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Both placeholders get the same currentTime: index 1 is the startTime bound and index 2
        // is the endTime bound.
        _statement.bindLong(_argIndex, currentTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, currentTime);
        // Guards against calling this blocking query from inside a suspending Room transaction,
        // where it would run outside that transaction.
        database.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null supplies no cancellation signal, so
        // the read cannot be cancelled midway.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are resolved by name once, before the row loop.
            // getColumnIndexOrThrow throws if a column is absent, so a schema missing any of these
            // 21 columns fails before any row is mapped.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShowVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "showVersion");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfExtensionImg = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionImg");
            final int _cursorIndexOfJumpLink = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpLink");
            final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relationType");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
            final int _cursorIndexOfIncludeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "includeCountry");
            final int _cursorIndexOfExcludeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeCountry");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
            final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
            final int _cursorIndexOfResourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCode");
            final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCode");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfBaseResource = CursorUtil.getColumnIndexOrThrow(_cursor, "baseResource");
            final int _cursorIndexOfBannerImgAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerImgAddress");
            final int _cursorIndexOfBannerDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerDetailAddress");
            // Presized to the row count. No matching rows yields an empty list, never null.
            final List<BannerInfoBean> _result = new ArrayList<BannerInfoBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BannerInfoBean _item;
                _item = new BannerInfoBean();
                final String _tmpId;
                // Each nullable text column is checked with isNull, so SQL NULL becomes a null
                // field rather than depending on getString's handling of NULL. The same pattern
                // repeats for every string column below.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpShowVersion;
                if (_cursor.isNull(_cursorIndexOfShowVersion)) {
                    _tmpShowVersion = null;
                } else {
                    _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
                }
                _item.setShowVersion(_tmpShowVersion);
                // Integer columns are read directly with getInt, mirroring the bindLong calls
                // without null branches on insert.
                _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
                final String _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId = null;
                } else {
                    _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                }
                _item.setProjectId(_tmpProjectId);
                final String _tmpExtensionImg;
                if (_cursor.isNull(_cursorIndexOfExtensionImg)) {
                    _tmpExtensionImg = null;
                } else {
                    _tmpExtensionImg = _cursor.getString(_cursorIndexOfExtensionImg);
                }
                _item.setExtensionImg(_tmpExtensionImg);
                final String _tmpJumpLink;
                if (_cursor.isNull(_cursorIndexOfJumpLink)) {
                    _tmpJumpLink = null;
                } else {
                    _tmpJumpLink = _cursor.getString(_cursorIndexOfJumpLink);
                }
                _item.setJumpLink(_tmpJumpLink);
                final String _tmpRelationType;
                if (_cursor.isNull(_cursorIndexOfRelationType)) {
                    _tmpRelationType = null;
                } else {
                    _tmpRelationType = _cursor.getString(_cursorIndexOfRelationType);
                }
                _item.setRelationType(_tmpRelationType);
                final String _tmpResourceId;
                if (_cursor.isNull(_cursorIndexOfResourceId)) {
                    _tmpResourceId = null;
                } else {
                    _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                }
                _item.setResourceId(_tmpResourceId);
                final String _tmpIncludeCountry;
                if (_cursor.isNull(_cursorIndexOfIncludeCountry)) {
                    _tmpIncludeCountry = null;
                } else {
                    _tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
                }
                _item.setIncludeCountry(_tmpIncludeCountry);
                final String _tmpExcludeCountry;
                if (_cursor.isNull(_cursorIndexOfExcludeCountry)) {
                    _tmpExcludeCountry = null;
                } else {
                    _tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
                }
                _item.setExcludeCountry(_tmpExcludeCountry);
                final String _tmpPlatform;
                if (_cursor.isNull(_cursorIndexOfPlatform)) {
                    _tmpPlatform = null;
                } else {
                    _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
                }
                _item.setPlatform(_tmpPlatform);
                _item.setSequence(_cursor.getInt(_cursorIndexOfSequence));
                _item.setOnlineStatus(_cursor.getInt(_cursorIndexOfOnlineStatus));
                final String _tmpResource;
                if (_cursor.isNull(_cursorIndexOfResource)) {
                    _tmpResource = null;
                } else {
                    _tmpResource = _cursor.getString(_cursorIndexOfResource);
                }
                _item.setResource(_tmpResource);
                final String _tmpResourceCode;
                if (_cursor.isNull(_cursorIndexOfResourceCode)) {
                    _tmpResourceCode = null;
                } else {
                    _tmpResourceCode = _cursor.getString(_cursorIndexOfResourceCode);
                }
                _item.setResourceCode(_tmpResourceCode);
                final String _tmpLocationCode;
                if (_cursor.isNull(_cursorIndexOfLocationCode)) {
                    _tmpLocationCode = null;
                } else {
                    _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
                }
                _item.setLocationCode(_tmpLocationCode);
                // The times are read as long, matching the bindLong calls in the insert adapter.
                _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
                _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
                final String _tmpBaseResource;
                if (_cursor.isNull(_cursorIndexOfBaseResource)) {
                    _tmpBaseResource = null;
                } else {
                    _tmpBaseResource = _cursor.getString(_cursorIndexOfBaseResource);
                }
                _item.setBaseResource(_tmpBaseResource);
                final String _tmpBannerImgAddress;
                if (_cursor.isNull(_cursorIndexOfBannerImgAddress)) {
                    _tmpBannerImgAddress = null;
                } else {
                    _tmpBannerImgAddress = _cursor.getString(_cursorIndexOfBannerImgAddress);
                }
                _item.setBannerImgAddress(_tmpBannerImgAddress);
                final String _tmpBannerDetailAddress;
                if (_cursor.isNull(_cursorIndexOfBannerDetailAddress)) {
                    _tmpBannerDetailAddress = null;
                } else {
                    _tmpBannerDetailAddress = _cursor.getString(_cursorIndexOfBannerDetailAddress);
                }
                _item.setBannerDetailAddress(_tmpBannerDetailAddress);
                // One new bean per row, appended in cursor order, so the list keeps the ascending
                // startTime order from the SQL.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool even if mapping a row
            // throws; this order releases the statement after its cursor is done.
            _cursor.close();
            _statement.release();
        }
    }
}
