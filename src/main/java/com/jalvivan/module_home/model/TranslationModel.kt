/*
 * Defines the translation directions 0 and 1, with an IntDef so lint can restrict annotated ints
 * to these values.
 */
package com.jalvivan.module_home.model

import androidx.annotation.IntDef

class TranslationModel {

    @IntDef(TRANSLATION_MODEL.AUTO_TO_EN, TRANSLATION_MODEL.EN_TO_CH)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class TRANSLATION_MODEL {
        companion object {
            const val AUTO_TO_EN = 0
            const val EN_TO_CH = 1
        }
    }

}
