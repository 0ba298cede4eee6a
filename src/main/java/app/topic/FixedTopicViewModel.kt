/*
 * Builds the fixed topic lists shown to users from collection categories stored in the local
 * database. getAllFixedTopics reads and filters the categories into a map from category to start
 * timestamp to resource list. loadFixedTopics turns that map into FixedTopicBean summaries, while
 * searchTopic picks one category and flattens all of its batches. Both chains continue on the io
 * scheduler after the read, and an exception thrown inside Single.create reaches the error
 * callback. In both paths the newest timestamp batch has its resources flagged isNew, which
 * changes the resource objects themselves.
 */
package app.topic

import androidx.lifecycle.MutableLiveData
import rx.SchedulerProvider
import relation.BeanExtensionCategoryRelation as ExtensionCategoryRelation
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import app.analytics.applySchedulers
import app.wallpaper.viewmodel.BaseRelationViewModel
import com.calvofen.by.wallpaper.module_api.bean.BeanCategoryDBM
import com.calvofen.by.wallpaper.module_api.bean.UserColorPropertyBean
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.calvofen.by.wallpaper.module_api.tools.LanguageUtils
import com.obtetro.sandboxdemo.bean.FixedTopicBean
import io.reactivex.Single
import io.reactivex.SingleEmitter

class FixedTopicViewModel : BaseRelationViewModel() {

    /**
     * Receives one FixedTopicBean per category that yields at least one resource; categories with
     * no batches or only empty batches are left out.
     */
    val fixedTopics = MutableLiveData<List<FixedTopicBean>>()
    /**
     * Holds the search result: the matched category, all its resources newest batch first, and
     * their count.
     */
    val topicCategories =
        MutableLiveData<Triple<BeanCategoryDBM, MutableList<ResourceTemplateInfo>, Int>>()

    /**
     * The error callback does nothing, so on failure fixedTopics keeps its previous value.
     */
    fun loadFixedTopics() {
        addDisposable(
            getAllFixedTopics()
                .observeOn(SchedulerProvider.io())
                .flatMap { categoryMap ->
                    buildTopicsSingle(categoryMap)
                }
                .applySchedulers()
                .subscribe({ topics ->
                    fixedTopics.value = topics
                }, { _ -> })
        )
    }

    /**
     * topicName takes precedence: topicId is only consulted when topicName is empty, and with both
     * empty nothing matches, so the thrown exception is posted to errorLiveData.
     */
    fun searchTopic(topicName: String, topicId: String) {
        addDisposable(
            getAllFixedTopics()
                .observeOn(SchedulerProvider.io())
                .flatMap { categoryMap ->
                    findTopicSingle(topicName, topicId, categoryMap)
                }
                .applySchedulers()
                .subscribe({ topicCategories.value = it },
                    { it?.let { error -> errorLiveData.value = error } })
        )
    }

    private fun findTopicSingle(
        topicName: String,
        topicId: String,
        previousCategoryMap: Map<BeanCategoryDBM, Map<Long, List<ResourceTemplateInfo>>>
    ): Single<Triple<BeanCategoryDBM, MutableList<ResourceTemplateInfo>, Int>> {
        return Single.create { emitter ->
            val categoryMap = previousCategoryMap
            // Takes the first match in map iteration order, so if two categories share a
            // defaultText only one of them is found.
            val targetCategoryEntry = categoryMap.entries.firstOrNull {
                if (topicName.isNotEmpty()) {
                    it.key.defaultText == topicName
                } else if (topicId.isNotEmpty()) {
                    it.key.id == topicId
                } else {
                    false
                }
            } ?: throw NullPointerException("为找到对应话题的数据")
            val category = targetCategoryEntry.key
            val categoryResources = mutableListOf<ResourceTemplateInfo>()
            var size = 0
            // Timestamps are visited in descending order; for example keys 100, 300 and 200 are
            // visited as 300, 200, 100 and only the 300 batch is flagged new. If that newest batch
            // is empty, nothing is flagged.
            targetCategoryEntry.value.keys.sortedWith { o1, o2 ->
                compareValues(o2, o1)
            }.forEachIndexed { index, timeStamp ->
                val newList = targetCategoryEntry.value[timeStamp]
                if (newList != null && newList.isNotEmpty()) {
                    // size counts every added resource, so it ends equal to
                    // categoryResources.size.
                    size += newList.size
                    if (index == 0) {
                        newList.forEach { it.beanResourceContents.isNew = true }
                    }
                    categoryResources.addAll(newList)
                }
            }
            emitter.onSuccess(Triple(category, categoryResources, size))
        }
    }

    /**
     * The result has one entry per category whose category field is non-null; each value maps a
     * start timestamp to the resources of the extension categories starting at that time.
     */
    private fun getAllFixedTopics(): Single<MutableMap<BeanCategoryDBM, Map<Long, List<ResourceTemplateInfo>>>> {
        return Single.create { emitter ->
            val categoryResources =
                DBDataManager.getInstance().categoryDao.queryCategoriesByType("COLLECTIONS")

            val currentTimeMillis = System.currentTimeMillis()
            val categoryMap = mutableMapOf<BeanCategoryDBM, Map<Long, List<ResourceTemplateInfo>>>()

            categoryResources?.forEach { homeRelationVip ->
                homeRelationVip.extensionCategoryList?.filter {
                    // An extension category passes only when it is not deleted, is online, its
                    // business package is not deleted and has status "1", and it started before
                    // now; a null start timestamp counts as 0 and so passes here.
                    it.extensionCategory?.deleted == 0
                            && it.extensionCategory?.onlineStatus == 1
                            && it.beanBusinessRelation?.businessPackage?.deleted == 0
                            && it.beanBusinessRelation?.businessPackage?.status == "1"
                            && (it.extensionCategory?.startDateTimeStamp
                        ?: 0L) < currentTimeMillis
                }?.let { validCategories ->
                    val packageIds = ArrayList<String>()
                    validCategories.forEach {
                        it.extensionCategory?.packageId?.let { pid ->
                            packageIds.add(pid)
                        }
                    }
                    // Fetched in one query for all valid package ids; the result is indexed by
                    // linkPackageId below so each resource can find its entry by packageId.
                    val userColorPropertyBeans =
                        DBUserManager.getInstance()
                            .userColorPropertyDao.queryUserColorPropertiesByPackageIds("0", packageIds)
                    // If two properties share a linkPackageId, the later one replaces the earlier.
                    val linkPackageIds = mutableMapOf<String?, UserColorPropertyBean>()
                    userColorPropertyBeans?.forEach {
                        linkPackageIds[it.linkPackageId] = it
                    }

                    val validNewCategories =
                        mutableMapOf<Long, ArrayList<ExtensionCategoryRelation>>()
                    // Extension categories with a null start timestamp are not grouped here, so
                    // they contribute no resources even though the filter let them through.
                    validCategories.forEach { category ->
                        category.extensionCategory?.startDateTimeStamp?.let { startDate ->
                            validNewCategories.getOrPut(startDate, { ArrayList() })
                                .add(category)
                        }
                    }

                    val newCategoryResMap = mutableMapOf<Long, List<ResourceTemplateInfo>>()
                    validNewCategories.forEach { (ts, resources) ->
                        val categoryResources = arrayListOf<ResourceTemplateInfo>()

                        // Within a batch, higher sequence comes first; for example sequences 1, 5
                        // and 3 give the order 5, 3, 1. Null sequences sort last because
                        // compareValues treats null as smallest.
                        resources.sortedWith(Comparator { o1, o2 ->
                            compareValues(o2.extensionCategory?.sequence, o1.extensionCategory?.sequence)
                        }).forEach {
                            it.beanBusinessRelation?.resources?.let { resourceList ->
                                if (resourceList.isNotEmpty()) {
                                    // Only the first resource of each business relation is used;
                                    // relations with a null or empty resource list contribute
                                    // nothing.
                                    val beanResourceContents = resourceList[0]
                                    // Null when no user colour property is linked to this package
                                    // id.
                                    val bean =
                                        linkPackageIds[it.extensionCategory?.packageId]
                                    val resourceTemplateInfo =
                                        ResourceTemplateInfo(beanResourceContents, bean)
                                    categoryResources.add(resourceTemplateInfo)
                                }
                            }
                        }
                        newCategoryResMap[ts] = categoryResources
                    }
                    // Entries whose category is null are dropped; a category equal to one already
                    // stored replaces the earlier entry.
                    homeRelationVip.category?.let { category ->
                        categoryMap[category] = newCategoryResMap
                    }
                }
            }
            emitter.onSuccess(categoryMap)
        }
    }

    private fun buildTopics(
        previousCategoryMap: MutableMap<BeanCategoryDBM, Map<Long, List<ResourceTemplateInfo>>>,
        emitter: SingleEmitter<List<FixedTopicBean>>
    ) {
        val categoryMap = buildFixedTopics(previousCategoryMap)
        emitter.onSuccess(categoryMap)
    }

    /**
     * Wraps buildFixedTopics in a Single so that, inside flatMap, it runs on the io scheduler
     * selected by the preceding observeOn.
     */
    private fun buildTopicsSingle(previousCategoryMap: MutableMap<BeanCategoryDBM, Map<Long, List<ResourceTemplateInfo>>>): Single<List<FixedTopicBean>> {
        return Single.create {
            buildTopics(previousCategoryMap, it)
        }
    }

    private fun buildFixedTopics(
        previousCategoryMap: MutableMap<BeanCategoryDBM, Map<Long, List<ResourceTemplateInfo>>>
    ): MutableList<FixedTopicBean> {
        val categoryMap = previousCategoryMap
        val fixedTopicBeans = mutableListOf<FixedTopicBean>()

        categoryMap.forEach {
            var totalSize = 0
            // Newest timestamp first, so index 0 is the most recent batch.
            val datetimeStampsSorted = it.value.keys.sortedWith(NewestFirstComparator())
            if (datetimeStampsSorted.isEmpty()) {
                return@forEach
            }
            val topicResources = arrayListOf<ResourceTemplateInfo>()
            val last = datetimeStampsSorted.size - 1
            // Collect at most 20 resources, newest batch first and flagged as new
            if (last >= 0) {
                // Example: batches of 15 and 10 resources add all 15 from the first batch, flagged
                // new, then 5 from the second, stopping at 20.
                loop@ for (i in 0..last) {
                    if (i == 0) {
                        it.value[datetimeStampsSorted[i]]?.forEach { resTempInf ->
                            resTempInf.beanResourceContents.isNew = true
                            topicResources.add(resTempInf)
                        }
                        if (topicResources.size == 20) {
                            break@loop
                        }
                    } else {
                        val resources = it.value[datetimeStampsSorted[i]]
                        if (resources != null) {
                            for (resTempInf in resources) {
                                topicResources.add(resTempInf)
                                if (topicResources.size == 20) {
                                    break@loop
                                }
                            }
                        }
                    }
                }
            }
            if (topicResources.isNotEmpty()) {
                // totalSize counts every resource of the category across all batches, not only the
                // collected ones; with batches of 15 and 10 it is 25 while topicResources holds
                // 20.
                it.value.forEach { e ->
                    totalSize += e.value.size
                }
                val category = it.key
                val name = category.defaultText ?: ""
                // The localized name is stored alongside the raw defaultText, both falling back to
                // an empty string when defaultText is null.
                val topicName = LanguageUtils.localize(name)
                val sortedWith = topicResources.sortedWith(SequenceComparator())
                val images = arrayListOf<MutableList<ResourceTemplateInfo>>()
                val fixedTopic = FixedTopicBean(
                    topicResources,
                    category.defaultText ?: "",
                    topicName,
                    totalSize,
                    images
                )
                fixedTopicBeans.add(fixedTopic)
            }
        }
        return fixedTopicBeans
    }

    /**
     * Reverses natural Long order so larger, later timestamps come first; a null key would sort
     * last.
     */
    class NewestFirstComparator : Comparator<Long> {
        override fun compare(o1: Long?, o2: Long?): Int {
            return compareValues(o2, o1)
        }

    }

    /**
     * Orders resources by sequence, highest first, treating a null resource or sequence as 0; the
     * swapped arguments give the descending order, so sequences 2, 7 and 0 sort as 7, 2, 0.
     */
    class SequenceComparator : Comparator<ResourceTemplateInfo> {
        override fun compare(o1: ResourceTemplateInfo?, o2: ResourceTemplateInfo?): Int {
            val sequence1 = o2?.beanResourceContents?.sequence ?: 0
            val sequence2 = o1?.beanResourceContents?.sequence ?: 0
            return compareValues(sequence1, sequence2)
        }

    }
}
