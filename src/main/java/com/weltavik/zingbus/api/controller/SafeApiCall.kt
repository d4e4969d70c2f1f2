package com.weltavik.zingbus.api.controller

import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Runs one Retrofit call: its result becomes Success; a failed connection becomes NetworkError;
 * an HTTP error status becomes GenericError with the status code and the error body; any other
 * failure becomes GenericError with its message.
 */
suspend fun <T> safeApiCall(apiCall: suspend () -> T): ResultWrapper<T> {
    return try {
        ResultWrapper.Success(apiCall.invoke())
    } catch (throwable: Throwable) {
        when (throwable) {
            is CancellationException -> throw throwable
            is IOException -> ResultWrapper.NetworkError
            is HttpException -> ResultWrapper.GenericError(throwable.code(), throwable.response()?.errorBody()?.string())
            else -> ResultWrapper.GenericError(null, throwable.message)
        }
    }
}

/**
 * Hands a Success's value to onSuccess and an error's message to onError; a GenericError without
 * a message and a NetworkError get a plain sentence.
 */
suspend fun <T> ResultWrapper<T>.parseApiResponse(
    onSuccess: suspend (T) -> Unit,
    onError: suspend (String) -> Unit
) {
    when (this) {
        is ResultWrapper.Success -> onSuccess(value)
        is ResultWrapper.GenericError -> onError(message ?: "Something went wrong please try again")
        is ResultWrapper.NetworkError -> onError("Please check your internet connection")
    }
}
