package distance

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Distance text for the line page: whole metres below 1 km ("850m"), kilometres with one decimal
 * from 1 km on ("1.5km"). Halves round up.
 */
object DistanceFormatter {
    @JvmStatic
    fun conversion(metres: Double): String =
        if (BigDecimal.valueOf(metres).setScale(0, RoundingMode.HALF_UP) >= BigDecimal.valueOf(1000)) "${BigDecimal.valueOf(metres / 1000).setScale(1, RoundingMode.HALF_UP)}km"
        else "${BigDecimal.valueOf(metres).setScale(0, RoundingMode.HALF_UP)}m"
}
