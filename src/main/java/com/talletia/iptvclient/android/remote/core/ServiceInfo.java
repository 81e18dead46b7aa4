package com.talletia.iptvclient.android.remote.core;

import java.util.StringTokenizer;

/**
 * One discovered service. resolution is always rebuilt as "WIDTHxHEIGHT" from width and height.
 */
public class ServiceInfo {

	private String name = null;

	private int height = 0;

	private int width =  0;

	private String resolution = null;
	
	private String ip = null;
	
	private boolean enabled;

	//IP,resolutionX,resolutionY,name,enabled
	public ServiceInfo(String ip,int resolutionX,int resolutionY,String name,String enabled){
		this.ip = ip;
		if(resolutionX>0&&resolutionY>0) {
			this.height = resolutionY;
			this.width = resolutionX;
		} else {
			this.width = 800;
			this.height = 600;
		}
		String x = Integer.toString(this.width);
		String y = Integer.toString(this.height);
		StringBuilder sb = new StringBuilder(x).append("x").append(y);
		this.resolution = new String(sb);
		this.name = name;
		this.enabled = enabled.equals("true");
	}

	public ServiceInfo(String ip,String resolution, String name, String enabled){
		this.ip = ip;
		this.name = name;
		this.parseResolution(resolution);
		// e.g. "1280x720" keeps 1280 by 720, while "0x720" falls back to 800x600.
		if(this.width<=0|| this.height<=0) {
			this.width = 800;
			this.height = 600;
		}
		
		String x = Integer.toString(width);
		String y = Integer.toString(height);
		StringBuilder sb = new StringBuilder(x).append("x").append(y);
		this.resolution = new String(sb);
		this.enabled = enabled.equals("true");
	}
	/**
     * get the name of the service
     * 
     * @return the name of the service
     */
	public String getName(){
		return this.name;
	}
	
	/**
     * get the IP address of the service
     * 
     * @return the IP address of the service
     */
	public String getIp(){
		return this.ip;
	}

	/**
     * parse resolution
     * 
     * @param resolution picture resolution in the form "widthxheight"
     * 
     * @return true
     */
	public boolean parseResolution(String resolution){
        // Needs at least two 'x'-separated integer tokens; extra tokens are ignored. Fewer tokens
        // throw NoSuchElementException, non-numbers NumberFormatException.
        StringTokenizer tokenString = new StringTokenizer(resolution, "x");
        int count = tokenString.countTokens();
        
        if(count != 2) {
            return false;
        }
        
        String result = tokenString.nextToken();
        this.width = Integer.valueOf(result);           
        
        result = tokenString.nextToken();
        this.height = Integer.valueOf(result);
        
		return true;
	}

	//set the name of the service
	public void setName(String name) {
		this.name = name;
	}
	
	

}
