package app.scope

/** Koin's Scope under the short name SingleProviderLambda casts to. */
typealias b_2 = org.koin.core.scope.Scope
