package repository

/**
 * Marks the classes that fetch the app's data.
 */
interface Repository
