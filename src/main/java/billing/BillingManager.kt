package billing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo

import com.google.android.gms.internal.play_billing.zzb

import e3.d_2

import java.util.concurrent.ExecutorService

import l3.a0_2
import l3.a_2
import l3.b_2
import l3.c_2
import l3.h_2
import l3.j_2
import l3.q_2
import l3.r_2
import l3.u
import l3.v_2
import l3.x_2
import l3.z_2

import s2.f_2

/**
 * With a null activity, no client is created and the listener never hears a setup result.
 */
class BillingManager(
    var activity: Activity?, var listener: BillingCallbacks?,
    var subsSkus: ArrayList<String>?,
) {
    var inAppSkus: ArrayList<String>? = null
    var inAppProducts: List<*>? = null
    var subsProducts: List<*>? = null

    var billingClient: c_2? = null
    init {
        if (activity != null) {
            // If j_2(false) does not report support for pending one-time purchases, construction
            // fails with IllegalArgumentException.
            val pendingPurchasesParams = j_2(false)
            if (!pendingPurchasesParams.a) {
                throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
            }

            val client = c_2(
                pendingPurchasesParams,
                activity!!,
                this)
            this.billingClient = client

            // Every branch ends in handleSetupResult, so the listener is told the outcome even
            // when the client is already connecting or closed.
            if (client.a()) {
                zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.")
                client.j(v_2.b(6))
                handleSetupResult(x_2.i)
            } else if (client.a == 1) {
                zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.")
                val connectingError = x_2.d
                client.i(v_2.a(37, 6, connectingError))
                handleSetupResult(connectingError)
            } else if (client.a == 3) {
                zzb.zzk("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.")
                val closedError = x_2.j
                client.i(v_2.a(38, 6, closedError))
                handleSetupResult(closedError)
            } else {
                // Bind to the Play Store billing service
                var errorCode = 1
                // State 1 is set before binding, so a second setup attempt meanwhile takes the
                // already-connecting branch.
                client.a = 1
                zzb.zzj("BillingClient", "Starting in-app billing setup.")
                client.h = u(client, this)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                // Only the first matching service is tried, and only if it belongs to
                // com.android.vending.
                val list: List<ResolveInfo>? = client.e.packageManager.queryIntentServices(intent, 0)
                var bound = false
                if (list != null && !list.isEmpty()) {
                    val serviceInfo: ServiceInfo? = list[0].serviceInfo
                    // A null serviceInfo leaves errorCode at 1.
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        if ("com.android.vending" == packageName && name != null) {
                            val component = ComponentName(packageName, name)
                            val serviceIntent = Intent(intent)
                            serviceIntent.component = component
                            serviceIntent.putExtra("playBillingLibraryVersion", client.b)
                            if (client.e.bindService(serviceIntent, client.h, 1)) {
                                zzb.zzj("BillingClient", "Service was bonded successfully.")
                                bound = true
                            } else {
                                zzb.zzk("BillingClient", "Connection to Billing service is blocked.")
                                errorCode = 39
                            }
                        } else {
                            zzb.zzk("BillingClient", "The device doesn't have valid Play Store.")
                            errorCode = 40
                        }
                    }
                } else {
                    errorCode = 41
                }
                // Any failed bind puts the client back in state 0, so a later setup can try again.
                if (!bound) {
                    client.a = 0
                    zzb.zzj("BillingClient", "Billing service unavailable on device.")
                    val unavailableError = x_2.c
                    client.i(v_2.a(errorCode, 6, unavailableError))
                    handleSetupResult(unavailableError)
                }
            }
        }
    }

    /**
     * All cleanup sits in one try, so an exception in any step still leaves the client in state 3.
     * The manager's own references are cleared even when no client exists.
     */
    fun endConnection() {
        val client = billingClient
        if (client != null) {
            client.j(v_2.b(12))
            try {
                // Unregister receivers, drop the service connection and stop the executor
                if (client.d != null) {
                    val receivers: a0_2 = client.d
                    val context = receivers.a
                    (receivers.g as z_2).b(context)
                    (receivers.h as z_2).b(context)
                }
                if (client.h != null) {
                    val connection = client.h
                    // Both fields change under connection.b, so code holding that lock sees them
                    // updated together.
                    synchronized(connection.b) {
                        connection.d = null
                        connection.c = true
                    }
                }
                if (client.h != null && client.g != null) {
                    zzb.zzj("BillingClient", "Unbinding from service.")
                    client.e.unbindService(client.h)
                    client.h = null
                }
                client.g = null
                val executor: ExecutorService? = client.v
                if (executor != null) {
                    executor.shutdownNow()
                    client.v = null
                }
            } catch (e: Exception) {
                zzb.zzl("BillingClient", "There was an exception while ending connection!", e)
            } finally {
                // State 3 is the closed state, which the init path refuses to reuse.
                client.a = 3
            }
        }
        activity = null
        listener = null
        inAppSkus = null
        subsSkus = null
        billingClient = null
    }

    /**
     * Result 0 starts up to four queries: product details, then owned purchases, for in-app and
     * for subscription SKUs. Each one is skipped when its SKU list is null. Modes 0 to 3 tell
     * ResponseForwarder which field and callback to use.
     */
    fun handleSetupResult(billingResult: h_2) {
        when (billingResult.a) {
            0 -> {
                // Example: inAppSkus ["a", "b"] becomes two product entries, each typed "inapp".
                if (inAppSkus != null) {
                    val product = d_2(null as com.mbridge.msdk.foundation.d.a.b_2?).apply {
                        val products = ArrayList<r_2>()
                        for (sku in inAppSkus!!) {
                            val temp = q_2(0).apply {
                                this.b = sku
                                this.c = "inapp"
                            }.a()
                            products.add(temp)
                        }
                        B(products)
                    }

                    billingClient!!.b(f_2(product), ResponseForwarder(this, 0))
                }

                if (subsSkus != null) {
                    val product = d_2(null as com.mbridge.msdk.foundation.d.a.b_2?).apply {
                        val products = ArrayList<r_2>()
                        for (sku in subsSkus!!) {
                            val temp = q_2(0).apply {
                                this.b = sku
                                this.c = "subs"
                            }.a()
                            products.add(temp)
                        }
                        B(products)
                    }

                    billingClient!!.b(f_2(product), ResponseForwarder(this, 1))
                }

                if (inAppSkus != null) {
                    billingClient!!.c(a_2(b_2().apply {
                        b = "inapp"
                    }), ResponseForwarder(this, 2)
                    )
                }
                if (subsSkus != null) {
                    billingClient!!.c(a_2(b_2().apply {
                        b = "subs"
                    }), ResponseForwarder(this, 3))
                }
            }

            // Codes other than 0, 1, 3 and 7 reach no callback.
            1 -> {
                listener?.onUserCanceled()
            }

            3 -> {
                listener?.onBillingUnavailable()
            }

            7 -> {
                listener?.onItemAlreadyOwned()
            }
        }
    }

    /**
     * Only codes 0, 1 and 7 reach the listener. A null list with code 0 is dropped silently.
     */
    fun onPurchasesUpdated(billingResult: h_2, purchases: List<*>?) {
        when(billingResult.a) {
            0 -> purchases?.let { listener?.onPurchasesReceived(it as MutableList<*>) }
            1 -> listener?.onUserCanceled()
            7 -> listener?.onItemAlreadyOwned()
        }
    }
}
