/*
 * Checks that Glide's registry holds a model loader for ImageModel that streams the bytes of the
 * image file at a cover path.
 */
package app.media2

import android.app.Application
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import imageloading.ImageModel
import java.io.File
import java.io.InputStream
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoverLoaderTest {
    @After
    fun tearDown() = Glide.tearDown()

    @Test
    fun glideReadsAnImageFileCoverThroughTheAppLoader() {
        val ctx = RuntimeEnvironment.getApplication()
        val file = File(ctx.cacheDir, "cover.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val model = ImageModel(file.path)
        // The first loader registered for ImageModel is the one under test; the 10 by 10 size only
        // serves to build the load data.
        val loadData = Glide.get(ctx).registry.getModelLoaders(model).first()
            .buildLoadData(model, 10, 10, Options())!!
        var bytes: ByteArray? = null
        // The bytes are read inside the callback and checked after loadData returns, so the
        // fetcher must deliver on the calling thread.
        loadData.fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<Any> {
            override fun onDataReady(data: Any?) { bytes = (data as InputStream).readBytes() }
            override fun onLoadFailed(e: Exception) = throw e
        })
        // Three bytes make no real PNG, so the fetcher hands back the file's raw stream without
        // decoding it.
        assertArrayEquals(byteArrayOf(1, 2, 3), bytes)
    }
}
