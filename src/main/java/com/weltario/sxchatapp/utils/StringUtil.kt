package com.weltario.sxchatapp.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

object StringUtil {
    /**
     * 格式化日期
     *
     * @param min
     * 分钟
     * @return xx天xx小时xx分钟
     */
    fun formatDate(min: Int): String {
        val buffer = StringBuffer()
        var minute = min
        // Example: 1500 minutes is 1 day with 60 left over, giving "1天1小时0分钟".
        val d = minute / 60 / 24
        if (d > 0) {
            buffer.append(d).append("天")
            minute = minute - d * 24 * 60
        }
        val h = minute / 60
        val m = minute % 60
        // Hours are left out when zero, but minutes are always written, even as "0分钟".
        if (h > 0) {
            buffer.append(h).append("小时")
        }
        buffer.append(m).append("分钟")
        return buffer.toString()
    }

    fun checkCharCN(c: Char): Boolean {
        // Matches one character in the CJK range U+4E00 to U+9FA5.
        return Pattern.compile("[一-龥]").matcher(c.toString()).matches()
    }

    fun formatTime(timeStamp: Long, format: String?): String {
        val date = Date(timeStamp)
        // Uses the device's default locale and time zone.
        val sdf = SimpleDateFormat(format)
        return sdf.format(date)
    }

    fun couponDate(time: Long): String {
        return formatTime(time, "yyyy/MM/dd HH:mm")
    }

    fun showPhoneNumber(phone: String): String {
        return try {
            // Masks the middle four of 11 digits, e.g. "13812345678" becomes "138****5678". Other
            // input is returned unchanged.
            phone.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
        } catch (e: Exception) {
            phone
        }
    }
}
