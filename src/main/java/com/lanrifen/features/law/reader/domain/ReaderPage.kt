/*
 * Mutable, Serializable holder of three ids, each defaulting to 0.
 */
package com.lanrifen.features.law.reader.domain

import java.io.Serializable

class ReaderPage(var preselectedChapterId: Long = 0,
                 var preselectedCategoryId: Long = 0,
                 var staticPageId: Long = 0) : Serializable {


}
