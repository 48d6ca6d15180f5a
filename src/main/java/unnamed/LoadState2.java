/*
 * Lists four load states: not loaded, loading, success and error.
 */
package unnamed;

public enum LoadState2 {
	NOT_LOADED,
	LOADING,
	SUCCESS,
	ERROR
}
