package unnamed

/**
 * A GradientDrawable stroke (see strokeAttr / strokeAttr_res): width, dash width and dash gap in dp;
 * the colour as a "#RRGGBB" string or as a colour int.
 */
class StrokeAttr(
    val width: Int,
    val color: String = "#00000000",
    val colorRes: Int = 0,
    val dashWidth: Float = 0f,
    val dashGap: Float = 0f
)
