package com.talletia.iptvclient.android.baseclient.event;

/**
 * EventBus notice to the multi-window players: leave the multi-window play screen, or release
 * every multi-window player (the live page was left).
 */
public class MultiWindowExitEvent {

	public enum ExitType {
		EXIT_MULTI_WINDOW_PLAY_ENVIRONMENT,
		RELEASE_ALL_MULTI_WINDOW_PLAYER
	}

	private final ExitType type;

	public MultiWindowExitEvent(ExitType type) {
		this.type = type;
	}

	public ExitType getType() {
		return type;
	}
}
