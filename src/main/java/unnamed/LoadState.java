/*
 * Three load stages in order: pending, creating, created.
 */
package unnamed;

public enum LoadState { PENDING, CREATING, CREATED }
