/*
 * Builds an open FrameLayout that shares its card drawing and settings with a CardHelper. The
 * helper is built from the layout's context and attributes, bound to this view, and called after
 * the children are drawn. Every CardView2 override just forwards, and the helper field is left
 * visible so module subclasses can reach it.
 */
package com.common.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import unnamed.CardHelper
import unnamed.CardView2

public open class CardFrameLayout
/**
 * The generated overloads give inflation its (Context, AttributeSet) constructor; missing
 * arguments become null and 0.
 */
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr), CardView2 {

	// @JvmField exposes the helper as a plain field with no getter, and internal limits Kotlin
	// access to this module, which lets subclasses of this open class use the helper directly.
	@JvmField
	internal val helper: CardHelper = CardHelper(context, attrs, this)

	public override fun dispatchDraw(canvas: Canvas) {
		// Children paint first, then drawCard, so the card layer sits above the child views.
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
