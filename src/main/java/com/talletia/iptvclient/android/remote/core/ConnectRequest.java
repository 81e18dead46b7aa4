package com.talletia.iptvclient.android.remote.core;

/**
 * Payload of SendHandler case 2, passed to sendTouchEvent. posX and posY are the touched point,
 * and code is the request type.
 */
public class ConnectRequest {

	private ServiceInfo info;

	private int code;
	
	private int posX;
	
	private int posY;

	/**
	 * get the X coordinate of the touched point
	 * 
	 * @return posX the X coordinate of the touched point
	 */
	public int getPosX() {
		return posX;
	}

	/**
	 * get the Y coordinate of the touched point
	 * 
	 * @return posY the Y coordinate of the touched point
	 */
	public int getPosY() {
		return posY;
	}

	/**
	 * get the information of the service
	 * 
	 * @return the information of the service
	 */
	public ServiceInfo getInfo() {
		return info;
	}

	/**
	 * get the type of request
	 * 
	 * @return code the type of request
	 */
	public int getCode() {
		return code;
	}

}
