// Stand-in for the IAB Open Measurement SDK's ad session registry (second copy; the SDK ships inside ad
// SDKs, not served). No ad SDK runs here, so it holds no session.
package sessionsalt

import sessionalt.AltAdSession

class AltSessionRegistry {
    fun getSessions(): Collection<AltAdSession> = emptyList()

    companion object {
        @JvmStatic
        val instance: AltSessionRegistry? = AltSessionRegistry()
    }
}
