package com.talletia.iptvclient.android.remote.core;

/**
 * One motion-sensor reading for the box: x, y and z with the sensor's accuracy, sent by
 * RemoteClient.sendSensorEvent.
 */
public class SensorEvent extends ServiceSlot {

	private final float x;

	private final float y;

	private final float z;

	private final int accuracy;

	public SensorEvent(ServiceInfo terminal, float x, float y, float z, int accuracy) {
		super(terminal, 0, 0);
		this.x = x;
		this.y = y;
		this.z = z;
		this.accuracy = accuracy;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getZ() {
		return z;
	}

	public int getAccuracy() {
		return accuracy;
	}
}
