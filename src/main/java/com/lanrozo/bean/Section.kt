/*
 * Holds either a header row or a data item of type T.
 */
package com.lanrozo.bean

class Section<T>(isHeader: Boolean) {
  val isHeader: Boolean
  var data: T? = null
  var headerText: String? = null

  init {
    this.isHeader = isHeader
  }
}
