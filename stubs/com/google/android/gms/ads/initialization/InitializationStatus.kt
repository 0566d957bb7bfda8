// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads SDK,
// not served): the status the init listener receives; callers read nothing from it.
package com.google.android.gms.ads.initialization

class InitializationStatus
