package com.talletia.iptvclient.android.remote.core;

/**
 * Pairs an endpoint with an index and a port. Both ints default to -1, but the constructor always
 * overwrites them.
 */
public class ServiceSlot {

    /*** mark */
    private int index = -1;
    
    /*** port */
    private int port = -1;

    /** 终端定义 */
    private ServiceInfo endpoint = null;
    
    /*** 构造函数
     * 
     * @param terminal
     *        终端对象
     * @param index
     *        标识
     * @param port
     *        端口
     */
    public ServiceSlot(ServiceInfo terminal, int index, int port) {
        this.endpoint = terminal;
        this.index = index;
        this.port = port;

    }/// end ServiceSlot
    
    /*** 
     * 
     * @return int
     */
    public int getIndex() {
        return index;
    }
    
    /***
     * 
     * @return int
     */
    public int getPort() {
        return port;
    }

    /*** 
     * 
     * @return ServiceInfo
     */
    public ServiceInfo getEndpoint() {
        return endpoint;
    }

}
