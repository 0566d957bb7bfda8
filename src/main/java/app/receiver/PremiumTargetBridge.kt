package app.receiver

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope

/*
 * SystemBroadcastReceiver (kind 11, the premium screen's connectivity receiver) imports these under
 * the names app.premium.PremiumTarget / PremiumBillingCheck while PremiumActivity is out of the
 * build (it needs BaseMediaActivity), so nothing can register that kind yet. Once PremiumActivity
 * compiles: point those two imports back at app.premium and delete this file.
 */
interface PremiumTargetBridge {
    val activity: AppCompatActivity
}

class PremiumBillingCheckBridge(@Suppress("unused") private val activity: AppCompatActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        error("PremiumActivity is not in the build")
    }
}
