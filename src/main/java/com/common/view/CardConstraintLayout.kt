/*
 * Builds a ConstraintLayout that lays out its children as usual and then has a CardHelper paint a
 * card layer on top of them. The helper is made once from the inflation context and attributes and
 * is given this layout. Every CardView2 call is only passed on to it, and dispatchDraw adds the
 * helper's drawing at the end of each child pass.
 */
package com.common.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.CardHelper
import unnamed.CardView2

/**支持一下更为灵活的[ConstraintLayout]*/
public class CardConstraintLayout
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr), CardView2 {

	// Initialised after the ConstraintLayout constructor has run; until then the overrides below
	// would find it unset.
	private val helper: CardHelper = CardHelper(context, attrs, this)

	public override fun dispatchDraw(canvas: Canvas) {
		// Children are drawn here first, so drawCard's output covers them instead of being hidden
		// beneath them.
		super.dispatchDraw(canvas)
		helper.drawCard(canvas)
	}


	/**@see CardHelper.hasBorder */
	override fun hasBorder(): Boolean {
		return helper.hasBorder()
	}
	/**@see CardHelper.setBorderColor */
	override fun setBorderColor(@ColorInt color: Int) {
		helper.setBorderColor(color)
	}
	/**@see CardHelper.setBorderWidth */
	override fun setBorderWidth(width: Int) {
		helper.setBorderWidth(width)
	}
	/**@see CardHelper.setOuterNormalColor */
	override fun setOuterNormalColor(color: Int) {
		helper.setOuterNormalColor(color)
	}
	/**@see CardHelper.setOutlineExcludePadding */
	override fun setOutlineExcludePadding(exclude: Boolean) {
		helper.setOutlineExcludePadding(exclude)
	}
	/**@see CardHelper.setOutlineInset */
	override fun setOutlineInset(left: Int, top: Int, right: Int, bottom: Int) {
		helper.setOutlineInset(left, top, right, bottom)
	}
	/**@see CardHelper.setRadius */
	override fun setRadius(radius: Int) {
		helper.setRadius(radius)
	}
	/**@see CardHelper.setRadiusAndShadow */
	override fun setRadiusAndShadow() {
		helper.setRadiusAndShadow()
	}
	/**@see CardHelper.setShadowAlpha */
	override fun setShadowAlpha(alpha: Float) {
		helper.setShadowAlpha(alpha)
	}
	/**@see CardHelper.setShadowColor */
	override fun setShadowColor(color: Int) {
		helper.setShadowColor(color)
	}
	/**@see CardHelper.setShadowElevation */
	override fun setShadowElevation(elevation: Int) {
		helper.setShadowElevation(elevation)
	}
	/**@see CardHelper.setShowBorderOnlyBeforeL */
	override fun setShowBorderOnlyBeforeL(only: Boolean) {
		helper.setShowBorderOnlyBeforeL(only)
	}
}
