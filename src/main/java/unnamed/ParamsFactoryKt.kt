package unnamed

/**
 * Provide access to a new instance of [ParametersHolder]
 *
 * @return a new instance of [ParametersHolder]
 */
fun createEmpty(): ParametersHolder = ParametersHolder()

/**
 * Provide access to a new instance of [ParametersHolder]
 * initiated with the given [parameters] list.
 *
 * @return a new instance of [ParametersHolder]
 */
fun createWith(vararg parameters: Any?): ParametersHolder = ParametersHolder(parameters.toMutableList())
