/*
 * Callback interface whose one method, onProgress, receives a Choice.
 */
package unnamed;

public interface ProgressCallback {
    void onProgress(Choice check);
}
