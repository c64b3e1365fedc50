/*
 * Mutable holder of optional text plus an image URL, width and height.
 */
package com.lanrozo.bean

class ExerciseDesc {

    var text: String? = null

    var imgUrl: String? = null

    var imgWidth = 0

    var imgHeight = 0

}
