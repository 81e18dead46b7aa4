/*
 * Holds a snapshot of one playback session, filled in through setters: its id, status, mode,
 * volume, position, duration, progress and speed. String fields start as null and int fields as 0
 * until set.
 */
package com.talletia.iptvclient.android.player.model;

public class PlaybackState{
	
	private String sessionId;
	
	private String status;
	
	private int volume;
	
	private int position;
	
	private int duration;
	
	private int progress;
	
	/**
	 * Stored as given; nothing here limits it to positive values or to a fixed set of rates.
	 */
	private int speed;
	
	private String mode;
	
	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}
	
}
