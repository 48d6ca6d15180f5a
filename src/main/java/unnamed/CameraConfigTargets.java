/*
 * Declares two capture options, a target name typed as String and a target class typed as Class,
 * each keyed by a camerax.core.target string with null as the third argument.
 */
package unnamed;

/** Options for camera targets. */
public interface CameraConfigTargets extends CaptureConfig {
    final CaptureOption TARGET_NAME = new CaptureOption("camerax.core.target.name", String.class, null);
    final CaptureOption TARGET_CLASS = new CaptureOption("camerax.core.target.class", Class.class, null);
}
