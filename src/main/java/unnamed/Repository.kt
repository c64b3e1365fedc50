package unnamed

/**
 * Marks the classes that fetch the app's data (ApiRepository).
 */
interface Repository
