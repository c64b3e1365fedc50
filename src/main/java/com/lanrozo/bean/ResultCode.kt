/*
 * Integer status codes that requests return, as top-level constants.
 */
package com.lanrozo.bean

/**
 * 返回状态码
 */
const val REQUEST_SUCCESS = 1000
const val REQUEST_ERROR = 1001
const val REQUEST_WX_BIND = 999
const val UNAUTHORIZED = 1100
