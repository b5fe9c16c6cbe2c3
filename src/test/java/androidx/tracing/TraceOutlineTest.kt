/*
 * Checks under Robolectric that the outline helper passes calls through: newFileSystemException
 * keeps the given path as its file, and newResourcesLoader returns a distinct object on each call.
 */
package androidx.tracing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TraceOutlineTest {
    @Test
    fun forwardsToTheWrappedApi() {
        assertEquals("/data/x", `Trace$$ExternalSyntheticApiModelOutline0`.newFileSystemException("/data/x").file)
        assertNotSame(`Trace$$ExternalSyntheticApiModelOutline0`.newResourcesLoader(), `Trace$$ExternalSyntheticApiModelOutline0`.newResourcesLoader())
    }
}
