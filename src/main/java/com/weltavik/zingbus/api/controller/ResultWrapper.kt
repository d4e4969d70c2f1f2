/*
 * Separates a successful value from a failure that may carry a code and message, and from a
 * network failure.
 */
package com.weltavik.zingbus.api.controller

sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T): ResultWrapper<T>()
    data class GenericError(val code: Int? = null, val message: String? = null): ResultWrapper<Nothing>()
    object NetworkError : ResultWrapper<Nothing>()
}
