/*
 * Converts whole files to and from Base64 text using Android's DEFAULT flag, which wraps encoded
 * output across lines and adds padding.
 */
package com.jalvivan.module_home.utils

import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object Base64Utils {

    //编码
    @Throws(Exception::class)
    fun encodeBase64File(path: String): String {
        val file = File(path)
        val inputFile = FileInputStream(file)
        // The buffer is sized to the whole file and filled with one read call.
        val buffer = ByteArray(file.length().toInt())
        inputFile.read(buffer)
        inputFile.close()
        return Base64.encodeToString(buffer, Base64.DEFAULT)
    }

    //解码
    @Throws(Exception::class)
    fun decoderBase64File(base64Code: String, savePath: String) {
        val file = File(savePath)
        // An existing file at savePath is deleted before writing, but a directory at that path is
        // left alone.
        if (file.isFile && file.exists()) {
            file.delete()
        }
        val myByte: ByteArray = Base64.decode(base64Code,Base64.DEFAULT)
        val out = FileOutputStream(savePath)
        out.write(myByte)
        out.close()
    }

}
