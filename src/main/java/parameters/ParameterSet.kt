package parameters

/** Koin's definition parameters (ParametersHolder values) that ActionClickListener kind 14 appends to. */
class ParameterSet(val values: MutableList<Any> = ArrayList())
