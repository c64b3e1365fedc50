package unnamed

import java.math.BigDecimal

/** Prices come from the server in fen (1/100 yuan); this shows them in yuan. */
object PriceFormatter {

    /** 1250 gives "12.5", 1200 gives "12", 1 gives "0.01"; null counts as 0. */
    @JvmStatic
    fun format(fen: Number?): String =
        BigDecimal.valueOf(fen?.toLong() ?: 0L).movePointLeft(2).stripTrailingZeros().toPlainString()
}
