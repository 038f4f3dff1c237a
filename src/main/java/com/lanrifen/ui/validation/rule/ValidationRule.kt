/*
 * Base rule: validate returns pass or fail; errorMessage is the label for failure.
 */
package com.lanrifen.ui.validation.rule

import com.lanrifen.util.IFabLabel

abstract class ValidationRule<TARGET>(errorMsgResId: Int) {

    var errorMessage: IFabLabel = IFabLabel(resId = errorMsgResId)

    abstract fun validate(target: TARGET?): Boolean

}
