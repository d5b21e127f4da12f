package travelalertapi

/**
 * Retrofit service of the travel alerts (DrataDex) that the booking hub creates from its
 * Retrofit instance. The alerts themselves are fetched through AppRegistry's callback factory,
 * so the hub calls no method of it.
 */
interface DrataDexApi
