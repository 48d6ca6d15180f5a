/*
 * Copies the touch position, progress and swipe edge of a platform BackEvent into immutable
 * fields, and a frame time that is read only on API 36 or newer. The frame time is fetched by
 * reflection, and it stays 0 on older releases or when the reflective call fails.
 */
package unnamed;

import android.os.Build;
import android.window.BackEvent;

public final class BackEventCompat {
	public final float touchX;
	public final float touchY;
	public final float progress;
	public final int swipeEdge;
	public final long frameTimeMillis;

	public BackEventCompat(BackEvent backEvent) {
		boolean hasFrameTime;
		float touchX = backEvent.getTouchX();
		float touchY = backEvent.getTouchY();
		float progress = backEvent.getProgress();
		int swipeEdge = backEvent.getSwipeEdge();
		// Only API 36 or newer tries the frame time; any older release stores 0 without touching
		// reflection.
		if (Build.VERSION.SDK_INT >= 36) {
			hasFrameTime = true;
		} else {
			hasFrameTime = false;
		}
		long frameTimeMillis = hasFrameTime ? frameTimeOf(backEvent) : 0L;
		this.touchX = touchX;
		this.touchY = touchY;
		this.progress = progress;
		this.swipeEdge = swipeEdge;
		this.frameTimeMillis = frameTimeMillis;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("BackEventCompat(touchX=");
		sb.append(this.touchX);
		sb.append(", touchY=");
		sb.append(this.touchY);
		sb.append(", progress=");
		sb.append(this.progress);
		sb.append(", swipeEdge=");
		sb.append(this.swipeEdge);
		sb.append(", frameTimeMillis=");
		sb.append(this.frameTimeMillis);
		sb.append(')');

		return sb.toString();
	}

	// getFrameTimeMillis exists from API 36 on, above the SDK this is built against.
	private static long frameTimeOf(BackEvent backEvent) {
		try {
			// Looking the method up at run time lets this compile without it. The boxed Long is
			// unboxed on return, and a missing method or failed invocation yields 0.
			return (Long) BackEvent.class.getMethod("getFrameTimeMillis").invoke(backEvent);
		} catch (ReflectiveOperationException e) {
			return 0L;
		}
	}
}
