package params

/** Koin's ParametersHolder under the name r0_2 builds. */
typealias ParameterList = org.koin.core.parameter.ParametersHolder
