package player

/** The player screens' view model (the class sits in ec, where the Java binding classes name it). */
typealias PlayerViewModel = ec.PlayerViewModel
