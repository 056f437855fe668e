/*
 * Pairs an integer action code with an optional payload; @JvmOverloads lets Java callers omit
 * data.
 */
package com.valdato.libcommon.entity

class Event<T> @JvmOverloads constructor(var action: Int, var data: T? = null)
