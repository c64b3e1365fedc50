/*
 * Parses and formats the "yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd" time strings, builds relative and
 * Chinese-labelled time text, checks time ranges, and routes a live column to its screen. Parsing
 * and formatting go through SimpleDateFormat instances held in ThreadLocals, so each thread uses
 * its own formatter. The parse helpers catch their failures and return null or false instead of
 * throwing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanrozo.bean.LiveColumnData
import com.lanrozo.ui.LiveTopicActivity
import splitties.intents.start
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object LiveColumnLauncher {
    val FULL_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"
    val DATE_PATTERN = "yyyy-MM-dd"
    val CHINESE_MONTH_DAY_TIME_PATTERN = "MM月dd日 HH:mm"
    val MONTH_DAY_PATTERN = "MM/dd"
    /**
     * SimpleDateFormat keeps mutable state while parsing, so each thread lazily gets its own
     * instance; the default locale is read once per thread, on that thread's first get.
     */
    val DATE_TIME_FORMAT = object : ThreadLocal<DateFormat>() {
        override fun initialValue(): DateFormat {
            return SimpleDateFormat(FULL_DATE_PATTERN, Locale.getDefault())
        }
    }
    val DATE_FORMAT = object : ThreadLocal<DateFormat>() {
        override fun initialValue(): DateFormat {
            return SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
        }
    }
    val MONTH_DAY_FORMAT = object : ThreadLocal<DateFormat>() {
        override fun initialValue(): DateFormat {
            return SimpleDateFormat(MONTH_DAY_PATTERN, Locale.getDefault())
        }
    }
    val CHINESE_MONTH_DAY_TIME_FORMAT = object : ThreadLocal<DateFormat>() {
        override fun initialValue(): DateFormat {
            return SimpleDateFormat(CHINESE_MONTH_DAY_TIME_PATTERN, Locale.getDefault())
        }
    }

    @JvmStatic
    fun isBetween(nowTime: Date?, beginTime: Date?, endTime: Date?): Boolean {
        var result = false
        if (nowTime != null && beginTime != null && endTime != null) {
            val nowCal = Calendar.getInstance()
            nowCal.setTime(nowTime)
            val beginCal = Calendar.getInstance()
            beginCal.setTime(beginTime)
            val endCal = Calendar.getInstance()
            endCal.setTime(endTime)
            if (nowCal.after(beginCal) && nowCal.before(endCal)) {
                result = true
            }
        }

        return result
    }

    @JvmStatic
    fun padTwoDigits(month: Int): String {
        // Values from 0 to 9 get a leading zero, so 5 becomes "05" and 12 stays "12".
        return if (month >= 10) month.toString() else String.format("0%s", month)
    }

    @JvmStatic
    fun formatRelativeTime(date: Date): String {
        val now = Date()

        val nowFormat = DATE_FORMAT.get()
        val nowTime = nowFormat?.format(now.time)
        val beforeTime = nowFormat?.format(date)

        // Same local calendar day is tested by comparing the two yyyy-MM-dd strings rather than
        // the millisecond values.
        if (nowTime == beforeTime) {
            // Whole hours, truncated: 90 minutes ago gives "1小时前"; under one hour it falls to
            // minutes, floored at 1, so 20 seconds ago reads as one minute.
            val hourInterval = ((now.time - date.time) / (60 * 60 * 1000)).toInt()
            if (hourInterval == 0) {
                val minuteTime = (now.time - date.time) / (60 * 1000)
                return Math.max(minuteTime, 1).toString() + "分钟前"
            } else {
                return hourInterval.toString() + "小时前"
            }
        } else {
            // The day gap is counted in whole days since the epoch in UTC, not in the local
            // calendar, so a time on an earlier local date can still give 0 here and reach the
            // hour branch.
            val res = ((now.time) / (24 * 60 * 60 * 1000) - (date.time) / (24 * 60 * 60 * 1000)).toInt()
            var timeStr: String?
            if (res == 0) {
                val hourInterval = ((now.time - date.time) / (60 * 60 * 1000)).toInt()
                if (hourInterval == 0) {
                    val minuteTime = (now.time - date.time) / (60 * 1000)
                    timeStr = Math.max(minuteTime, 1).toString() + "分钟前"
                } else {
                    timeStr = hourInterval.toString() + "小时前"
                }
            } else if (res == 1) {
                timeStr = "昨天"
            } else if (res == 2) {
                timeStr = "前天"
            } else if (res in 3..10) {
                timeStr = res.toString() + "天前"
            } else if (res > 10) {
                timeStr = beforeTime.toString()
            } else {
                // Only a negative gap reaches this branch, meaning date is later than now by at
                // least one UTC day boundary.
                timeStr = ""
            }
            return timeStr
        }
    }

    @JvmStatic
    fun isWithinLastWeek(timeStr: String?): Boolean {
        var result = false
        if (timeStr == null) {
            return false
        }
        try {
            val format = DATE_TIME_FORMAT.get()
            // A string that cannot be parsed from its start throws ParseException, which is caught
            // and leaves result false.
            var date = format?.parse(timeStr)
            // 在当前时间点上 减 7天 得到的时间
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -7)
            // 判断给出的时间是否在 过去七天内
            if (calendar.time.compareTo(date) < 0) {
                result = true
            }
        } catch (e: ParseException) {
        }

        return result
    }

    @JvmStatic
    fun isToday(year: Int, month: Int, day: Int): Boolean {
        val today = GregorianCalendar()
        today.timeInMillis = System.currentTimeMillis()
        val todayYear = today[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so callers must pass January as 0, not 1.
        val todayMonth = today[Calendar.MONTH]
        val todayDay = today[Calendar.DAY_OF_MONTH]
        return year == todayYear && month == todayMonth && day == todayDay
    }

    @JvmStatic
    fun openLiveColumn(context: Context, liveColumnData: LiveColumnData) {
        // A null topicColumn is treated like false and goes to the column's own navigate.
        if (liveColumnData.topicColumn == true) {
            val topicColumnId = liveColumnData.columnId
            // Only the column id is handed over, as the topicColumnId extra of LiveTopicActivity.
            context.start(LiveTopicActivity) { _, extrasSpec ->
                extrasSpec.topicColumnId = topicColumnId
            }
        } else {
            liveColumnData.navigate(context)
        }
    }

    @JvmStatic
    fun toChineseMonthDayTime(time: String?): String? {
        try {
            // A null time makes requireNotNull throw IllegalArgumentException, which the catch
            // turns into null in the same way as a parse failure.
            val temp = DATE_TIME_FORMAT.get()?.parse(requireNotNull(time))
            val format = CHINESE_MONTH_DAY_TIME_FORMAT.get()
            return format?.format(requireNotNull(temp))
        } catch (e: Exception) {
            return null
        }
    }

    @JvmStatic
    fun toMonthDay(time: String?): String? {
        try {
            // Same parse as toChineseMonthDayTime, then reformatted as MM/dd, dropping the year
            // and the time of day.
            val temp = DATE_TIME_FORMAT.get()?.parse(requireNotNull(time))
            val format = MONTH_DAY_FORMAT.get()
            return format?.format(requireNotNull(temp))
        } catch (e: Exception) {
            return null
        }
    }

    @JvmStatic
    fun parseDateTime(date: String?): Date? {
        try {
            val format = DATE_TIME_FORMAT.get()
            // Null or unparsable input returns null; SimpleDateFormat is lenient by default, so
            // out-of-range fields roll over, for example month 13 becomes January of the following
            // year.
            return format?.parse(requireNotNull(date))
        } catch (e: Exception) {
            return null
        }
    }

    @JvmStatic
    fun parseDate(date: String?): Date? {
        try {
            val format = DATE_FORMAT.get()
            // DateFormat.parse(String) reads only as much as the pattern needs, so a full
            // yyyy-MM-dd HH:mm:ss string also parses here and its time part is dropped.
            return format?.parse(requireNotNull(date))
        } catch (e: Exception) {
            return null
        }
    }

    /** The date as yyyy-MM-dd. */
    @JvmStatic
    fun formatDate(date: Date): String? = DATE_FORMAT.get()?.format(date)

    /** A yyyy-MM-dd HH:mm:ss time as weekday and time ("星期三 19:30"); bad or null input gives null. */
    @JvmStatic
    fun toWeekdayTime(time: String?): String? {
        val date = parseDateTime(time) ?: return null
        // A new formatter is built on each call with Locale.CHINA, so the weekday name is Chinese
        // whatever the default locale is; it is not cached like the ThreadLocal formatters.
        return SimpleDateFormat("EEEE HH:mm", Locale.CHINA).format(date)
    }

    @JvmStatic
    fun formatDateTime(date: Date): String? {
        try {
            val format = DATE_TIME_FORMAT.get()
            return format?.format(date)
        } catch (e: Exception) {
            return null
        }
    }

    @JvmStatic
    fun formatDuration(ms: Long): String {
        // The sub-second remainder is truncated; for example 3,725,000 ms is 3725 s, giving hour
        // 1, minute 2, second 5 and "01:02:05".
        val allSeconds = (ms / 1000).toInt()
        val second = allSeconds % 60
        val minute = allSeconds / 60 % 60
        val hour = allSeconds / 3600

        val stringBuilder = StringBuilder()
        // Hours appear only when nonzero and are zero-padded below 10, so 59,999 ms gives "00:59"
        // and ten hours gives "10:00:00"; minutes and seconds are always two digits.
        if (hour > 9) {
            stringBuilder.append(hour)
            stringBuilder.append(":")
        } else if (hour > 0) {
            stringBuilder.append("0")
            stringBuilder.append(hour)
            stringBuilder.append(":")
        }
        if (minute > 9) {
            stringBuilder.append(minute)
            stringBuilder.append(":")
        } else if (minute > 0) {
            stringBuilder.append("0")
            stringBuilder.append(minute)
            stringBuilder.append(":")
        } else {
            stringBuilder.append("00")
            stringBuilder.append(":")
        }
        if (second > 9) {
            stringBuilder.append(second)
        } else if (second > 0) {
            stringBuilder.append("0")
            stringBuilder.append(second)
        } else {
            stringBuilder.append("00")
        }
        return stringBuilder.toString()
    }
}
