/*
 * Wraps a single read-only clientExist flag in its own type.
 */
package com.lanrozo.bean

class CustomerSearch(val clientExist: Boolean)
