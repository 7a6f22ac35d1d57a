package com.jalvivan.lib_pictureselect.mimetype

/**
 * File extensions of the picture and media types the selector handles.
 */
class MimeTypeMap private constructor() {
    private val extensions = mapOf(
        "image/jpeg" to "jpg",
        "image/png" to "png",
        "image/gif" to "gif",
        "image/webp" to "webp",
        "image/bmp" to "bmp",
        "image/heic" to "heic",
        "video/mp4" to "mp4",
        "audio/mpeg" to "mp3",
    )

    /** The extension for mimeType, or null when it is unknown. */
    fun getExtensionFromMimeType(mimeType: String?): String? = extensions[mimeType?.lowercase()]

    companion object {
        private val singleton = MimeTypeMap()

        fun getSingleton() = singleton
    }
}
