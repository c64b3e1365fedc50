/*
 * Builds a text view whose card layer is drawn by a CardHelper over its normal content. The helper
 * is created once from the view's own context and attributes and is handed the view itself. Each
 * CardView2 method forwards to it, so all card settings live in the helper.
 */
package com.common.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import unnamed.CardHelper
import unnamed.CardView2

public class CardButton
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0): AppCompatTextView(context, attrs, defStyleAttr), CardView2 {

	// Assigned only after the superclass constructor returns, so the forwarding methods below can
	// reach it only once construction has finished.
	private val helper: CardHelper = CardHelper(context, attrs, this)

	public override fun dispatchDraw(canvas: Canvas) {
		// The superclass draws first, so whatever drawCard paints lands over the text rather than
		// under it.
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
