/*
 * Reads the country-code table through InternationalizationHelper.prefixList and checks one row:
 * China has prefix 86 and Chinese name 中国. single also fails if China is listed twice.
 */
package com.weltario.sxchatapp.db

import com.weltario.sxchatapp.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InternationalizationHelperTest {

    @Test
    fun countryCodesComeFromTheShippedTable() {
        val china = InternationalizationHelper.prefixList.single { it.enName == "China" }
        assertEquals(86 to "中国", china.prefix to china.country)
    }
}
