/*
 * Builds a LinearLayout whose card appearance is handled entirely by a CardHelper. The helper is
 * constructed from the same context and attributes as the layout and receives the layout itself.
 * dispatchDraw runs the usual child drawing and then asks the helper to draw, while each CardView2
 * method simply forwards its arguments.
 */
package com.common.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import unnamed.CardHelper
import unnamed.CardView2

public class CardLinearLayout
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr), CardView2 {

	// Exposed as a raw field within the module; it is set only after the LinearLayout constructor
	// finishes, so the overrides assume construction is complete.
	@JvmField
	internal val helper: CardHelper = CardHelper(context, attrs, this)

	public override fun dispatchDraw(canvas: Canvas) {
		// Calling super first keeps the children beneath whatever drawCard paints.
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
