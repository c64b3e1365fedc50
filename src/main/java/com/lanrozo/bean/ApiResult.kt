/*
 * Wraps a response's code, message and payload; code 1000 means success, and each callback helper
 * runs only on its matching outcome.
 */
package com.lanrozo.bean

data class ApiResult<out T>(val code: Int, val msg: String?, val result: T?, var ext: Any?) {
    /**
     * Builds a failure with code 1001, substituting a default message when msg is null.
     */
    constructor(msg: String?) : this(1001, msg ?: "请求出错", null, null)

    val isSuccess get() = code == 1000

    fun onFailure(failure: (Int, String?) -> Unit) {
        if (isSuccess) return
        failure(code, msg)
    }

    fun onSuccess(success: (String?, T?) -> Unit) {
        if (!isSuccess) return
        success(msg, result)
    }

    fun onMessage(success: (String) -> Unit) {
        if (!isSuccess) return

        msg?.let(success)
    }

    fun onResult(success: (T) -> Unit) {
        if (!isSuccess) return

        result?.let(success)
    }

    /**
     * Ignores isSuccess: runs setup whenever this result is non-null, then returns this unchanged.
     */
    fun <B> combine(apiResult: ApiResult<B>, setup: (T, B?) -> Unit): ApiResult<T> {
        result?.let { setup(it, apiResult.result) }
        return this
    }
}
