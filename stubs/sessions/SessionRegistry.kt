// Stand-in for the IAB Open Measurement SDK's ad session registry (the SDK ships inside ad
// SDKs, not served). No ad SDK runs here, so it holds no session.
package sessions

import session.AdSession

class SessionRegistry {
    fun getSessions(): Collection<AdSession> = emptyList()

    companion object {
        @JvmStatic
        val instance: SessionRegistry? = SessionRegistry()
    }
}
