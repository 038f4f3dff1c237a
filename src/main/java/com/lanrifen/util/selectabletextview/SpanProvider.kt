/*
 * Callback that turns a closed tag's marker and start index into spans.
 */
package com.lanrifen.util.selectabletextview

fun interface SpanProvider<T> {

    fun provideSpannable(mark: T, startIndex: Int): List<Any>

}
