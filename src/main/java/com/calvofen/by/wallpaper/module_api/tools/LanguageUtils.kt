/*
 * Resolves the device locale once into one of a fixed set of language codes, caches it, and looks
 * up translated strings in the Room-backed language table, keyed by the original text plus that
 * code. The public calls fill the cache first if needed. translate runs the query on the IO
 * dispatcher, while localize blocks its caller. If no row matches, the text passed in is returned.
 */
package com.calvofen.by.wallpaper.module_api.tools

import app.util.logWithTag
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

object LanguageUtils {

    /**
     * Locale.language yields only a bare code such as "zh", so the two script variants are reached
     * only through the mapping in initLanguage.
     */
    private val SUPPORTED_LANGUAGES = arrayOf("en", "de", "ja", "ru", "ko", "fr", "it", "es", "pt", "zh", "zh-Hant", "zh-Hans")

    /**
     * Null until first access, then kept for the process lifetime; a later locale change is not
     * picked up.
     */
    private var cachedLanguage: String? = null

    private fun initLanguage() {
        var language = Locale.getDefault().language
        // An unlisted language such as "nl" falls back to "en".
        if (!SUPPORTED_LANGUAGES.contains(language)) {
            language = "en"
        } else if (language == "zh") {
            // Mainland China gets simplified Chinese, every other region traditional
            language = if (Locale.getDefault().country == "CN") {
                "zh-Hans"
            } else {
                "zh-Hant"
            }
        }
        cachedLanguage = language
        getCachedLanguage()?.logWithTag("LanguageUtils")
    }

    fun getCachedLanguage(): String? {
        if (cachedLanguage == null)
            initLanguage()
        return cachedLanguage
    }

    suspend fun translate(defaultText: String): String {
        if (getCachedLanguage() == null)
            initLanguage()
        return withContext(Dispatchers.IO) {
            // The "en" branch only applies if the cache is still null after initialisation.
            val dbm =
                DBDataManager.getInstance().languageDao.queryLanguageAsync(defaultText, if (getCachedLanguage() != null) getCachedLanguage()!! else "en")
            return@withContext dbm?.value ?: defaultText
        }
    }

    /**
     * Same lookup as translate, but it runs on the caller's thread.
     */
    fun localize(defaultText: String): String {
        if (getCachedLanguage() == null)
            initLanguage()
        val dbm =
            DBDataManager.getInstance().languageDao.queryLanguage(defaultText, if (getCachedLanguage() != null) getCachedLanguage()!! else "en")
        return dbm?.value ?: defaultText
    }

}
