package unnamed

/**
 * How ImageLoader shows one image: placeholder and error images (resource ids, 0 for none), a
 * circle crop or rounded corners (radius in px), and an optional fixed size in px.
 */
class ImageOptions private constructor(builder: Builder) {
    val placeholder = builder.placeholder
    val error = builder.error
    val circle = builder.circle
    val radius = builder.radius
    val width = builder.width
    val height = builder.height

    /**
     * Every field starts at 0 or false, which ImageLoader reads as "not set".
     */
    class Builder {
        internal var placeholder = 0
        internal var error = 0
        internal var circle = false
        internal var radius = 0
        internal var width = 0
        internal var height = 0

        fun placeholder(resId: Int) = apply { placeholder = resId }

        fun error(resId: Int) = apply { error = resId }

        /**
         * Takes precedence over radius in ImageLoader.
         */
        fun circle() = apply { circle = true }

        fun radius(px: Int) = apply { radius = px }

        /**
         * Has an effect only when both width and height are above 0.
         */
        fun size(width: Int, height: Int) = apply { this.width = width; this.height = height }

        fun build() = ImageOptions(this)
    }
}
