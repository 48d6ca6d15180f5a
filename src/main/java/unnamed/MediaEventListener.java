/*
 * Callback interface for media player events in which every method has a default, so implementers
 * override only what they need. Defaults either do nothing or only reject a null player through
 * Objects.requireNonNull; the audio attribute, video size and metadata callbacks accept a null
 * player without complaint.
 */
package unnamed;

import android.media.AudioAttributes;

import java.util.Objects;

public interface MediaEventListener {
	default void onAudioAttributesApplied(PlayerContext player, long positionMs, AudioAttributes audioAttrs) {
	}

	default void onAudioAttributesChanged(PlayerContext player, long positionMs, AudioAttributes audioAttrs) {
	}

	/**
	 * An override of a method like this drops the null check unless it calls the default through
	 * MediaEventListener.super.
	 */
	default void onPlayerAttached(PlayerContext player) {
		Objects.requireNonNull(player);
	}

	default void onSessionStarted(PlayerContext player, long positionMs, long sessionId) {
		Objects.requireNonNull(player);
	}

	default void onPlayerDetached(PlayerContext player) {
		Objects.requireNonNull(player);
	}

	default void onSessionEnded(PlayerContext player, long positionMs, long sessionId) {
		Objects.requireNonNull(player);
	}

	default void onVideoSizeChanged(PlayerContext player, long positionMs, int width, int height) {
	}

	default void onPositionChanged(PlayerContext player, long positionMs) {
		Objects.requireNonNull(player);
	}

	default void onMetadata(PlayerContext player, long positionMs, MetadataInfo metadata) {
	}

	default void onPlayerError(PlayerContext player, long positionMs, PlaybackError error) {
		Objects.requireNonNull(player);
	}

	default void onPlayerReady(PlayerContext player) {
		Objects.requireNonNull(player);
	}

	default void onMediaItemChanged(PlayerContext player, int mediaItemIndex) {
		Objects.requireNonNull(player);
	}

	default void onPlayerUpdated(PlayerHandle player) {
		Objects.requireNonNull(player);
	}
}
