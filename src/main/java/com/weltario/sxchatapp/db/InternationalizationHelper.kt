/*
 * Parses the country calling code list from a raw JSON resource with Gson and keeps it in memory
 * for the life of the process.
 */
package com.weltario.sxchatapp.db

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.bean.Prefix

/**
 * The country calling codes, read once from res/raw/constant: a JSON array of
 * `{"id", "enName", "country", "prefix", "price", "big5"}` objects.
 */
object InternationalizationHelper {

    /**
     * Read on first access only. The !! throws if the application context is not set yet, and a
     * failed read leaves the value unset, so the next access tries again.
     */
    val prefixList: List<Prefix> by lazy {
        BaseApplication.context!!.resources.openRawResource(R.raw.constant).reader(Charsets.UTF_8).use {
            // The anonymous TypeToken keeps the element type Prefix, so Gson builds Prefix
            // objects; use closes the reader whether or not parsing succeeds.
            Gson().fromJson<List<Prefix>>(it, object : TypeToken<List<Prefix>>() {}.type)
        }
    }
}
