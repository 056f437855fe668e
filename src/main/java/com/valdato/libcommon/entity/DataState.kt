package com.valdato.libcommon.entity

/**
 * Where a request is: loading, answered with or without data, failed or refused.
 */
enum class DataState {
    STATE_LOADING, STATE_SUCCESS, STATE_EMPTY, STATE_ERROR, STATE_FAILED
}
