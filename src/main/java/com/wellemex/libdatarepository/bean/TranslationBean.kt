/*
 * Holds a parsed translation reply: source and target languages plus each source/translated text
 * pair.
 */
package com.wellemex.libdatarepository.bean

data class TranslationBean(val result: Detail) {
    data class Detail(val trans_result: List<TranslationResult>, val from: String, val to: String)
    data class TranslationResult(val dst: String, val src: String)
}
