/*
 * Checks that a bus line name keeps only the part before its brackets, and that null gives an
 * empty string. Also checks that times read as seconds, as whole minutes (3599 gives 59), or as
 * hours plus minutes.
 */
package app.navigation

import org.junit.Assert.assertEquals
import org.junit.Test

class RouteFormatUtilsTest {
    @Test
    fun lineNamesLoseTheirEndsAndTimesReadInHoursMinutesOrSeconds() {
        assertEquals("1路", RouteFormatUtils.getSimpleBusLineName("1路(火车站--大学城)"))
        assertEquals("", RouteFormatUtils.getSimpleBusLineName(null))
        assertEquals(listOf("45秒", "1分钟", "59分钟", "1小时", "1小时2分钟"),
            listOf(45, 60, 3599, 3600, 3725).map { RouteFormatUtils.getFriendlyTime(it) })
    }
}
