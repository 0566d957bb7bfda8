/*
 * Checks that readFileText turns a lyrics file stored as GB18030 bytes back into the original
 * Chinese text, timestamps included.
 */
package app.concurrent

import java.io.File
import java.nio.charset.Charset
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class ConnectionUtilsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun readsLyricsSavedInGb18030() {
        val lyrics = "[00:01.00]床前明月光，疑是地上霜。\n" +
            "[00:05.00]举头望明月，低头思故乡。\n" +
            "[00:09.00]春眠不觉晓，处处闻啼鸟。\n" +
            "[00:13.00]夜来风雨声，花落知多少。\n" +
            "[00:17.00]白日依山尽，黄河入海流。\n" +
            "[00:21.00]欲穷千里目，更上一层楼。\n"
        val file = File(tmp.root, "12_lyrics.txt")
        // The file has no byte-order mark, so the equality holds only if readFileText picks
        // GB18030 from the bytes themselves.
        file.writeBytes(lyrics.toByteArray(Charset.forName("GB18030")))
        assertEquals(lyrics, ConnectionUtils.readFileText(file))
    }
}
