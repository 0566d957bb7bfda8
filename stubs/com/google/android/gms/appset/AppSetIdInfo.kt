// Stand-in for com.google.android.gms.appset.AppSetIdInfo (Play services AppSet, not served): the
// app-set id and its scope, as the id client reports them.
package com.google.android.gms.appset

class AppSetIdInfo(val id: String, val scope: Int)
