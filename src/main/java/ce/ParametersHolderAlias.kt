package ce

/** Koin's ParametersHolder under the short name SingleProviderLambda casts to. */
typealias a_2 = org.koin.core.parameter.ParametersHolder
