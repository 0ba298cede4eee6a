/*
 * Keeps the app's greenDAO database access in static state: initGreenDao opens the database,
 * creates one session and stores its DAOs in static fields that every other method reads. Most
 * methods wrap a single query or write on the offline-work, online page, user-color, star-info or
 * user-event tables, usually returning an empty result when a DAO is null. Two bean caches,
 * sStarColoringInfo and sUserEventBean, hold single settings rows that callers change in memory
 * and later save with the matching update method. Several static lists are reused as scratch
 * buffers and cleared on each call, so a list returned earlier can change underneath its holder.
 */
package com.obtetro.sandboxdemo.databaseAPI.dao;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.obtetro.sandboxdemo.App;
import com.obtetro.sandboxdemo.bean.IUpdatePojo;
import com.obtetro.sandboxdemo.bean.PageBean;
import com.obtetro.sandboxdemo.bean.StarColoringInfoBean;
import com.obtetro.sandboxdemo.bean.ThemeCategoryBean;
import com.obtetro.sandboxdemo.bean.UserEventBean;
import com.obtetro.sandboxdemo.bean.UserOfflineWork;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.AppUtils;
import app.analytics.FileUtils;
import util.NumberUtils;

import db.DbOpenHelper;

public class GreenDaoUtils {

    /**
     * The DAO fields below are null until initGreenDao runs; most methods check them and fall back
     * to an empty or false result.
     */
    private static UserOfflineWorkDao sUserOfflineWorkDao;
    private static PageBeanDao sUserOnlineWorkDao;
    private static UserColorPropertyDao sUserPropertyDao;
    /**
     * Shared buffer that queryUserPage clears and refills on every call and returns directly.
     */
    private static ArrayList<UserColorProperty> userColorPropertyArrayList;
    /**
     * Scratch list shared by isBonusCanUnLock and isFirstGetChallenge; each clears it before use.
     */
    private static ArrayList<UserOfflineWork> sUserOfflineWorkList = new ArrayList<>();
    /**
     * Shared between initFirstRewardUpdateBean and queryUpdatePageBeanList, and returned to
     * callers of the latter.
     */
    private static ArrayList<PageBean> sPageBeanList = new ArrayList<>();
    /**
     * Cached first star-info row, filled only by queryStarColoringInfoBean once a row exists;
     * updateStarColoringInfoBean saves this same instance.
     */
    private static StarColoringInfoBean sStarColoringInfo;
    private static StarColoringInfoBeanDao sStarColoringInfoBeanDao;
    private static UserEventBeanDao sUserEventBeanDao;
    /**
     * Cached single user-event row, created or loaded lazily by queryUserEvnetBean.
     */
    private static UserEventBean sUserEventBean;

    /**
     * Scratch list of update pages not yet flagged rewardable, used only while topping up the
     * reward set.
     */
    private static ArrayList<PageBean> sCheckPageBeanList;

    /**
     * Must run before any other method, since every DAO field is assigned here from one session
     * over the writable database.
     */
    public static void initGreenDao(Context context) {
        SQLiteOpenHelper helper = new DbOpenHelper(context, "obtetro-pixelart-db", null);
        DaoSession daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        sUserPropertyDao = daoSession.getUserColorPropertyDao();
        sUserOfflineWorkDao = daoSession.getUserOfflineWorkDao();
        sUserOnlineWorkDao = daoSession.getPageBeanDao();
        sStarColoringInfoBeanDao = daoSession.getStarColoringInfoBeanDao();
        sUserEventBeanDao = daoSession.getUserEventBeanDao();
        // Seeds exactly one default star-info row when the table is empty, so later loadAll calls
        // find a row to cache.
        if (isShouldInsertStarColoringInfoBean()) {
            insertStarColoringInfoBean(new StarColoringInfoBean());
        }
    }

    /**
     * Returns rows with IsUnLock, IsBonus, IsChallenge and IsCustom all false, in ascending
     * LineWorkId order.
     */
    public static List<UserOfflineWork> retrieveData() {
        if (sUserOfflineWorkDao != null) {
            return sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.IsUnLock.eq(false),
                    UserOfflineWorkDao.Properties.IsBonus.eq(false),
                    UserOfflineWorkDao.Properties.IsChallenge.eq(false),
                    UserOfflineWorkDao.Properties.IsCustom.eq(false))
                    .orderAsc(UserOfflineWorkDao.Properties.LineWorkId).list();
        }
        return new ArrayList<>();
    }

    /**
     * Returns at most 20 unlocked, non-bonus, non-challenge rows, highest LineWorkId first.
     */
    public static List<UserOfflineWork> retrieveLockData() {
        if (sUserOfflineWorkDao != null) {
            return sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.IsUnLock.eq(true),
                    UserOfflineWorkDao.Properties.IsBonus.eq(false),
                    UserOfflineWorkDao.Properties.IsChallenge.eq(false))
                    .orderDesc(UserOfflineWorkDao.Properties.LineWorkId).limit(20)
                    .list();
        }
        return new ArrayList<>();
    }

    /**
     * Like retrieveData but without the IsUnLock filter, so unlocked rows are included.
     */
    public static List<UserOfflineWork> queryAllUpdateData() {
        if (sUserOfflineWorkDao != null) {
            return sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.IsBonus.eq(false),
                    UserOfflineWorkDao.Properties.IsChallenge.eq(false),
                    UserOfflineWorkDao.Properties.IsCustom.eq(false))
                    .orderAsc(UserOfflineWorkDao.Properties.LineWorkId).list();
        }
        return new ArrayList<>();
    }

    /**
     * Finds the first row whose name equals the given name, ignoring case, then returns the next
     * later row that is not finished and whose name is not "false". Example: in the order A,
     * B(finished), C, passing A returns C. It returns null when the AppUtils check fails, the name
     * is not found, or no later row qualifies.
     */
    public static Object findNextTemplateCanPaint(IUpdatePojo iUpdatePojo) {
        if (AppUtils.isEnabled(App.getInstance())) {
            //有免广时查所有图，否则查未解锁的图
            Iterator<UserOfflineWork> iterator;
            // Only the cached star-info bean is consulted; if queryStarColoringInfoBean has not
            // cached a row yet, the narrower retrieveData list is used.
            if (sStarColoringInfo != null && sStarColoringInfo.getIsPurchaseNoAd()) {
                iterator = queryAllUpdateData().iterator();
            } else {
                iterator = retrieveData().iterator();
            }
            while (iterator.hasNext()) {
                IUpdatePojo temp = iterator.next();
                if (iUpdatePojo.getName().equalsIgnoreCase(temp.getName())) {
                    // The inner loop keeps using the same iterator, so the search continues from
                    // the entry right after the match.
                    while (iterator.hasNext()) {
                        IUpdatePojo tempPojo = iterator.next();
                        if (!"false".equalsIgnoreCase(tempPojo.getName()) && !tempPojo.getIsFinish()) {
                            // The flag is set only on the in-memory object; nothing here saves it.
                            tempPojo.setIsNew(true);
                            return tempPojo;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static List<UserOfflineWork> queryChallengeData() {
        if (sUserOfflineWorkDao != null) {
            return sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.IsChallenge
                    .eq(true)).list();
        }
        return new ArrayList<>();
    }

    public static boolean checkChallengeDataExist() {
        if (sUserOfflineWorkDao != null) {
            return sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.IsChallenge
                    .eq(true)).count() > 0;
        }
        return false;
    }

    /**
     * The int parameter is compared against the Category column.
     */
    public static boolean checkDataExist(int categoryName) {
        if (sUserOfflineWorkDao != null) {
            return sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties
                    .Category.eq(categoryName)).count() > 0;
        }
        return false;
    }


    public static void insertData(List<UserOfflineWork> data) {
        if (sUserOfflineWorkDao != null && data != null) {
            // Saves the whole list in one transaction, replacing any row with the same key.
            sUserOfflineWorkDao.insertOrReplaceInTx(data, false);
        }
    }

    public static void updateOfflineData(List<UserOfflineWork> userOfflineWorkList) {
        if (sUserOfflineWorkDao != null) {
            sUserOfflineWorkDao.updateInTx(userOfflineWorkList);
        }
    }

    public static void updateOfflineWork(UserOfflineWork userOfflineWork) {
        if (sUserOfflineWorkDao != null) {
            sUserOfflineWorkDao.update(userOfflineWork);
        }
    }

    /**
     * Tries an exact Name match first, then an exact Filename match. greenDAO's unique() throws
     * when more than one row matches, and that case falls into the catch.
     */
    public static UserOfflineWork queryUserOfflineWorkByName(String caption) {
        try {
            UserOfflineWork userOfflineWork = sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.Name.
                    eq(caption)).unique();
            if (userOfflineWork == null) {
                userOfflineWork = sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.Filename.
                        eq(caption)).unique();
            }
            return userOfflineWork;
        } catch (Exception e) {
            try {
                // Fallback path: takes the first Name match from the full list. An empty list
                // makes get(0) throw, so any failure here ends in null.
                UserOfflineWork userOfflineWork = sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.
                        Properties.Name.eq(caption)).list().get(0);
                if (userOfflineWork == null) {
                    userOfflineWork = sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.
                            Filename.eq(caption)).list().get(0);
                }
                return userOfflineWork;
            } catch (Exception e2) {
                return null;
            }
        }
    }

    /**
     * Looks the row up by filename; if nothing matches, every "finish" in the name is removed and
     * the lookup is retried, so "catfinish" also finds "cat". Any exception, including several
     * matches, is silently ignored.
     */
    public static void updateGifFinish(boolean isFinish, String name) {
        try {
            UserOfflineWork userOfflineWork = sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.
                    Filename.eq(name)).unique();
            if (userOfflineWork != null) {
                userOfflineWork.setIsFinish(isFinish);
                updateOfflineWork(userOfflineWork);
            } else {
                userOfflineWork = sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.Filename.
                        eq(name.replace("finish", ""))).unique();
                if (userOfflineWork != null) {
                    userOfflineWork.setIsFinish(isFinish);
                    updateOfflineWork(userOfflineWork);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same lookup-and-retry steps as updateGifFinish, applied to the same Filename column.
     */
    public static void updateOfflineFinish(boolean isFinish, String name) {
        try {
            UserOfflineWork userOfflineWork = sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.
                    Filename.eq(name)).unique();
            if (userOfflineWork != null) {
                userOfflineWork.setIsFinish(isFinish);
                updateOfflineWork(userOfflineWork);
            } else {
                userOfflineWork = sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.Filename.
                        eq(name.replace("finish", ""))).unique();
                if (userOfflineWork != null) {
                    userOfflineWork.setIsFinish(isFinish);
                    updateOfflineWork(userOfflineWork);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads bonus title rows with BonusState 1 and reads the required finish count from the last
     * row the query returns, parsed from its category name. Example: a category name of "5" with
     * android_bonus_paint_count 6 returns true, and with 4 returns false.
     */
    public static boolean isBonusCanUnLock() {
        if (sUserOfflineWorkList == null) {
            sUserOfflineWorkList = new ArrayList<>();
        }
        sUserOfflineWorkList.clear();
        if (sUserOfflineWorkDao != null) {
            sUserOfflineWorkList.addAll(sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.IsBonus.
                    eq(true), UserOfflineWorkDao.Properties.BonusState.eq(1), UserOfflineWorkDao.Properties.IsTitle.eq(true)).list());
        }
        if (sUserOfflineWorkList != null && sUserOfflineWorkList.size() > 0) {
            int needFinishCount = NumberUtils.parseInt(sUserOfflineWorkList.get(sUserOfflineWorkList.size() - 1).getCategoryName());
            // queryStarColoringInfoBean may return a fresh default bean when no row is stored, so
            // the count then comes from that default.
            int finishCount = queryStarColoringInfoBean().getAndroid_bonus_paint_count();
            return finishCount >= needFinishCount;
        }
        return false;
    }


    /**
     * Caches the first stored row; when the table is empty, a default bean is inserted so there is
     * a row to update later. Without a DAO, the bean lives only in memory.
     */
    public static UserEventBean queryUserEvnetBean() {
        if (sUserEventBean == null) {
            if (sUserEventBeanDao != null) {
                List<UserEventBean> userEventBeans = sUserEventBeanDao.loadAll();
                if (userEventBeans.size() <= 0) {
                    sUserEventBean = new UserEventBean();
                    sUserEventBeanDao.insert(sUserEventBean);
                } else {
                    sUserEventBean = userEventBeans.get(0);
                }
            } else {
                sUserEventBean = new UserEventBean();
            }
        }
        return sUserEventBean;
    }

    /**
     * Writes back the cached bean; changes made to the object from queryUserEvnetBean are saved
     * only by calling this.
     */
    public static void updateUserEventBean() {
        if (sUserEventBeanDao != null) {
            if (sUserEventBean != null) {
                sUserEventBeanDao.update(sUserEventBean);
            }
        }
    }

    public static void insertStarColoringInfoBean(StarColoringInfoBean starColoringInfoBean) {
        if (sStarColoringInfoBeanDao != null) {
            sStarColoringInfoBeanDao.insert(starColoringInfoBean);
        }
    }

    /**
     * Treats both a null result and an empty result as meaning that the seed row is still needed.
     */
    public static boolean isShouldInsertStarColoringInfoBean() {
        List<StarColoringInfoBean> starColoringInfoBeans = sStarColoringInfoBeanDao.loadAll();
        return starColoringInfoBeans == null || starColoringInfoBeans.size() <= 0;
    }

    /**
     * Does nothing until queryStarColoringInfoBean has cached a stored row.
     */
    public static void updateStarColoringInfoBean() {
        if (sStarColoringInfoBeanDao != null) {
            if (sStarColoringInfo != null) {
                sStarColoringInfoBeanDao.update(sStarColoringInfo);
            }
        }
    }

    /**
     * Once a stored row is cached, the same instance is always returned. Without one, every call
     * returns a new unsaved default that is not cached, so edits to it are never saved.
     */
    public static StarColoringInfoBean queryStarColoringInfoBean() {
        if (sStarColoringInfo != null) {
            return sStarColoringInfo;
        }
        if (sStarColoringInfoBeanDao != null) {
            List<StarColoringInfoBean> starColoringInfoBeanList = sStarColoringInfoBeanDao.loadAll();
            if (starColoringInfoBeanList != null) {
                if (starColoringInfoBeanList.size() > 0) {
                    if (starColoringInfoBeanList.get(0) != null) {
                        sStarColoringInfo = starColoringInfoBeanList.get(0);
                        return sStarColoringInfo;
                    }
                }
            }
        }
        return new StarColoringInfoBean();
    }

    /**
     * Runs only when no update page is rewardable-and-unrewarded. It then flags at most the first
     * 60 of the given pages as rewardable and saves the whole list. Example: with 100 pages,
     * indices 0 to 59 are flagged and all 100 are written back.
     */
    private static void initFirstRewardUpdateBean(List<PageBean> pageBeans) {
        if (pageBeans != null) {
            if (sPageBeanList == null) {
                sPageBeanList = new ArrayList<>();
            }
            sPageBeanList.clear();
            // Reloading this set here is what decides whether the first 60 still need seeding.
            sPageBeanList.addAll(sUserOnlineWorkDao.queryBuilder().where(PageBeanDao.Properties.IsUpdate.eq(true),
                    PageBeanDao.Properties.IsUpdateCanReward.eq(true),
                    PageBeanDao.Properties.IsUpdateRewarded.eq(false)).list());
            if (sPageBeanList.size() <= 0) {
                //添加前60张到更新中；
                if (60 < pageBeans.size()) {
                    for (int i = 0; i < pageBeans.size(); i++) {
                        if (i < 60) {
                            pageBeans.get(i).setIsUpdateCanReward(true);
                        } else {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < pageBeans.size(); i++) {
                        pageBeans.get(i).setIsUpdateCanReward(true);
                    }
                }
                sUserOnlineWorkDao.insertOrReplaceInTx(pageBeans);
            }
        }
    }

    /**
     * Seeds the reward set, then keeps it at 60 pending pages by flagging more update pages from
     * those not yet rewardable. The returned list is the shared buffer.
     */
    public static ArrayList<PageBean> queryUpdatePageBeanList() {
        if (sUserOnlineWorkDao != null) {
            List<PageBean> totalPageBeans = sUserOnlineWorkDao.queryBuilder().where(PageBeanDao.Properties.IsUpdate.eq(true)).list();
            initFirstRewardUpdateBean(totalPageBeans);
        }
        if (sPageBeanList == null) {
            sPageBeanList = new ArrayList<>();
        }
        sPageBeanList.clear();
        sPageBeanList.addAll(sUserOnlineWorkDao.queryBuilder().where(PageBeanDao.Properties.IsUpdate.eq(true),
                PageBeanDao.Properties.IsUpdateCanReward.eq(true),
                PageBeanDao.Properties.IsUpdateRewarded.eq(false)).list());
        //里面固定的60个
        if (sPageBeanList.size() < 60) {
            if (sCheckPageBeanList == null) {
                sCheckPageBeanList = new ArrayList<>();
            }
            sCheckPageBeanList.clear();
            sCheckPageBeanList.addAll(sUserOnlineWorkDao.queryBuilder().where(PageBeanDao.Properties.IsUpdate.eq(true),
                    PageBeanDao.Properties.IsUpdateCanReward.eq(false)).list());
            if (sCheckPageBeanList.size() > 0) {
                // Example: 45 pending and 30 unflagged gives compCount 15, so the first 15 of the
                // 30 are flagged; with only 10 unflagged, all 10 are flagged and the set reaches
                // 55.
                int compCount = 60 - sPageBeanList.size();
                if (compCount < sCheckPageBeanList.size()) {
                    for (int i = 0; i < compCount; i++) {
                        sCheckPageBeanList.get(i).setIsUpdateCanReward(true);
                    }
                } else {
                    for (int i = 0; i < sCheckPageBeanList.size(); i++) {
                        sCheckPageBeanList.get(i).setIsUpdateCanReward(true);
                    }
                }
                // After saving, the pending set is queried again so the returned list includes the
                // newly flagged pages.
                sUserOnlineWorkDao.insertOrReplaceInTx(sCheckPageBeanList);
                sPageBeanList.clear();
                sPageBeanList.addAll(sUserOnlineWorkDao.queryBuilder().where(PageBeanDao.Properties.IsUpdate.eq(true),
                        PageBeanDao.Properties.IsUpdateCanReward.eq(true),
                        PageBeanDao.Properties.IsUpdateRewarded.eq(false)).list());
            }
        }
        return sPageBeanList;
    }

    /**
     * True when at least one challenge row has ChallengeState 1.
     */
    public static boolean queryHaveMoreChallengeTemplate() {
        if (sUserOfflineWorkDao != null) {
            List<UserOfflineWork> noPaintChallenges = sUserOfflineWorkDao.queryBuilder()
                    .where(UserOfflineWorkDao.Properties.IsChallenge.eq(true),
                            UserOfflineWorkDao.Properties.ChallengeState.eq(1)).list();
            if (noPaintChallenges != null) {
                return noPaintChallenges.size() > 0;
            }
        }
        return false;
    }

    /**
     * Deletes by primary key only, without the null DAO check used by the list variant.
     */
    public static void deleteUserPage(UserColorProperty color) {
        sUserPropertyDao.deleteByKey(color.getId());
    }

    /**
     * Deletes the rows in one transaction; any exception is swallowed.
     */
    public static void deleteUserPage(List<UserColorProperty> colors) {
        try {
            if (sUserPropertyDao != null) {
                sUserPropertyDao.deleteInTx(colors);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Matches ignoring case: the path as given, the path with every "finish" removed, or the path
     * with "finish" appended. Example: "a.png" matches stored "a.png" or "a.pngfinish". Returns
     * the first match in descending-Id order, so the newest entry wins.
     */
    public static UserColorProperty findUserWork(String filePath) {
        for (UserColorProperty color : queryUserPage()) {
            if (color.getOriginalFilePath().equalsIgnoreCase(filePath)
                    || color.getOriginalFilePath().equalsIgnoreCase(filePath.replace("finish", ""))
                    || color.getOriginalFilePath().equalsIgnoreCase(filePath + "finish")) {
                return color;
            }
        }
        return null;
    }

    /**
     * Rebuilds the shared buffer from the table, newest Id first, on every call.
     */
    public static ArrayList<UserColorProperty> queryUserPage() {
        if (userColorPropertyArrayList == null) {
            userColorPropertyArrayList = new ArrayList<>();
        }
        userColorPropertyArrayList.clear();
        userColorPropertyArrayList.addAll(sUserPropertyDao.queryBuilder().orderDesc(UserColorPropertyDao.Properties.Id).list());
        return userColorPropertyArrayList;
    }

    /**
     * Keeps one entry per artwork: an earlier entry found by findUserWork is deleted before the
     * insert, and the matching offline work is marked unfinished.
     */
    public static void insertUserPage(UserColorProperty property) {
        UserColorProperty prevPage = findUserWork(property.getOriginalFilePath());
        if (prevPage != null) {
            GreenDaoUtils.deleteUserPage(prevPage);
        }
        UserOfflineWork offlineWork = queryUserOfflineWorkByName(property.getOriginalFilePath());
        if (offlineWork != null) {
            offlineWork.setIsFinish(false);
            GreenDaoUtils.updateOfflineWork(offlineWork);
        }
        sUserPropertyDao.insert(property);
    }

    /**
     * Clears the saved color and click JSON to empty strings, marks the matching offline work
     * unfinished, then saves the cleared entry.
     */
    public static void resetUserPage(UserColorProperty userColorProperty) {
        userColorProperty.setColorJson("");
        userColorProperty.setClickJson("");
        UserOfflineWork offlineWork = queryUserOfflineWorkByName(userColorProperty.getOriginalFilePath());
        if (null != offlineWork) {
            offlineWork.setIsFinish(false);
            GreenDaoUtils.updateOfflineWork(offlineWork);
        }
        if (sUserPropertyDao != null) {
            sUserPropertyDao.update(userColorProperty);
        }
    }

    /**
     * Removes every saved user-color entry.
     */
    public static void cleanAllMyWork() {
        if (sUserPropertyDao != null) {
            sUserPropertyDao.deleteAll();
        }
    }

    //合集拿到图片
    public static List<UserOfflineWork> queryBonusGroup() {
        // Returns the bonus title rows, one per collection.
        List<UserOfflineWork> offlineWorks = new ArrayList<>();
        if (sUserOfflineWorkDao != null) {
            offlineWorks.addAll(sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.IsBonus.eq(true),
                    UserOfflineWorkDao.Properties.IsTitle.eq(true)).list());
        }
        return offlineWorks;
    }

    //各个合集单独拿一份儿
    public static List<UserOfflineWork> queryBonusChildData(int category) {
        // Returns the non-title bonus rows that belong to the given category.
        List<UserOfflineWork> offlineWorks = new ArrayList<>();
        if (sUserOfflineWorkDao != null) {
            offlineWorks.addAll(sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.IsBonus.eq(true),
                    UserOfflineWorkDao.Properties.IsTitle.eq(false),
                    UserOfflineWorkDao.Properties.Category.eq(category)).list());
        }
        return offlineWorks;
    }

    /**
     * Merges incoming bonus works by Name. New names are collected for insertion. For existing
     * rows, IsUnLock is copied from the incoming work unless a file named filename plus "finish"
     * exists in the app files directory. Inserts and updates then run as two separate
     * transactions.
     */
    public static void insertBonusData(List<ThemeCategoryBean> themeCategoryBeans) {
        List<UserOfflineWork> insertOfflineWorks = new ArrayList<>();
        List<UserOfflineWork> updateOfflineWorks = new ArrayList<>();
        for (int i = 0; i < themeCategoryBeans.size(); i++) {
            if (themeCategoryBeans.get(i).bonus != null) {
                List<UserOfflineWork> insertDatas = themeCategoryBeans.get(i).bonus;
                for (int j = 0; j < insertDatas.size(); j++) {
                    UserOfflineWork temp = insertDatas.get(j);
                    if (sUserOfflineWorkDao != null) {
                        UserOfflineWork localWork = sUserOfflineWorkDao.queryBuilder().
                                where(UserOfflineWorkDao.Properties.Name.eq(temp.getName())).unique();
                        if (localWork == null) {
                            insertOfflineWorks.add(temp);
                        } else {
                            // The finish-file check leaves the stored unlock state of such works
                            // untouched.
                            if (!FileUtils.existsInFilesDir(temp.getFilename() + "finish")) {
                                localWork.setIsUnLock(temp.getIsUnLock());
                                updateOfflineWorks.add(localWork);
                            }
                        }
                    }
                }
                // Empties and drops each category's bonus list on the caller's beans once it has
                // been processed.
                themeCategoryBeans.get(i).bonus.clear();
                themeCategoryBeans.get(i).bonus = null;
            }
        }
        if (insertOfflineWorks.size() > 0) {
            if (sUserOfflineWorkDao != null) {
                sUserOfflineWorkDao.insertInTx(insertOfflineWorks);
            }
        }
        if (updateOfflineWorks.size() > 0) {
            if (sUserOfflineWorkDao != null) {
                sUserOfflineWorkDao.updateInTx(updateOfflineWorks);
            }
        }
        insertOfflineWorks.clear();
        updateOfflineWorks.clear();
    }

    /**
     * True when no challenge row has ChallengeState 2 or 3, combined through an OR condition
     * inside the challenge filter.
     */
    public static boolean isFirstGetChallenge() {
        if (sUserOfflineWorkList == null) {
            sUserOfflineWorkList = new ArrayList<>();
        }
        sUserOfflineWorkList.clear();
        sUserOfflineWorkList.addAll(sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties
                .IsChallenge.eq(true), sUserOfflineWorkDao.queryBuilder().or(UserOfflineWorkDao.Properties.ChallengeState
                .eq(2), UserOfflineWorkDao.Properties.ChallengeState.eq(3))).list());
        if (sUserOfflineWorkList == null) {
            return true;
        } else if (sUserOfflineWorkList.size() > 0) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Returns the row whose Filename matches exactly, or null; as a unique() query, it throws if
     * several rows match.
     */
    public static UserOfflineWork queryData(String filename) {
        if (sUserOfflineWorkDao != null) {
            return sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.Filename.eq(filename)).unique();
        }
        return null;
    }

    public static boolean checkBonusDataExist() {
        if (sUserOfflineWorkDao != null) {
            return sUserOfflineWorkDao.queryBuilder().where(UserOfflineWorkDao.Properties.IsBonus.eq(true)).count() > 0;
        }
        return false;
    }

    /**
     * Plain insert of one row, skipped for a null work or a missing DAO.
     */
    public static void insertData(UserOfflineWork work) {
        if (sUserOfflineWorkDao != null && work != null) {
            sUserOfflineWorkDao.insert(work);
        }
    }
}
