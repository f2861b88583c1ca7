/*
 * Reads a whole asset file as UTF-8 text; use closes the reader even when reading fails.
 */
package app.util

import android.content.Context

object AssetReader {
    // assets 폴더의 파일을 UTF-8 문자열로 읽기
    fun readAsset(path: String, context: Context): String =
        context.assets.open(path).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
