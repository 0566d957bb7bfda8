// Stand-in for com.google.android.ump.ConsentRequestParameters (Google User Messaging Platform, not
// served): an empty request.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
