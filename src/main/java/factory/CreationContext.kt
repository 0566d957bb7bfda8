package factory

/** Context a Koin definition is created with. */
typealias CreationContext = org.koin.core.instance.InstanceContext
