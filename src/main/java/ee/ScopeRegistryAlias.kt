package ee

/** Koin's ScopeRegistry under the short name its callers cast to. */
typealias a_2 = org.koin.core.registry.ScopeRegistry
