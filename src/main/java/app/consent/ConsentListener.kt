package app.consent

/** The launcher waiting for consent (its activity continues the launch). */
typealias ConsentListener = startup.ConsentCallback
