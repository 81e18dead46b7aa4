/*
 * Finds and drives a remote device: initUdp prepares a socket, sendUdp sends a fixed probe to port
 * 7003, and receiveScan turns a reply into a ServiceInfo; connect then opens TCP to port 7004
 * through TcpConnectTask on a background thread. The picture, sensor, key and touch senders check
 * currentService, state and connected. When no link to the requested IP exists, they call connect
 * and return without sending; otherwise they pass a typed frame to sendBytes, which prefixes its
 * length. The handler from setHandler gets message 1006 on connect and 1005 after repeated write
 * failures.
 */
package com.talletia.iptvclient.android.remote.core;

import android.os.Handler;

import com.talletia.androidsdk.log.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class RemoteClient {

    private static RemoteClient instance = null;

    /**
     * Set to 1 by connect before its attempt and back to 0 by disconnect; senders write only while
     * it is 1 and connected is true.
     */
    private int state = 0;

    private byte[] buffer = null;

    /**
     * Package-private, like socket, so TcpConnectTask can fill these from its own thread; closeTcp
     * closes and clears them.
     */
    BufferedInputStream inputStream = null;

    BufferedOutputStream outputStream = null;

    /**
     * Built by initUdp; sendUdp sets sendPacket's address on each call, and each receiveScan
     * overwrites receivePacket's buffer.
     */
    private DatagramSocket udpSocket = null;

	private DatagramPacket sendPacket = null;

	private DatagramPacket receivePacket = null;

    private boolean connected;

    /**
     * Shared by all instances; sendBytes counts its reconnect attempts here, and TcpConnectTask
     * resets it to 0 on each successful connect.
     */
    static int retryCount = 0;

    @SuppressWarnings("unused")
	private boolean closed;

    /**
     * Set only by a successful connect and cleared by disconnect; the senders compare its IP with
     * the one each request names.
     */
    private ServiceInfo currentService = null;

    Socket socket = null;

    private Handler handler = null;

    /**
     * Where the scan probe goes: a setting (R.string.remote_scan_address) that the screen fills in.
     */
    public String scanAddress = null;

    /**
     * Frames the payload with a 4-byte big-endian length, so 5 bytes get the header 0,0,0,5 and
     * 300 bytes get 0,0,1,44. Returns 0 after writing, and -1 for a null payload, a missing output
     * stream or a failed write.
     */
    private int sendBytes(byte[] payload) {

        int ret = -1;
        if(payload == null) {
            Logger.debug("RemoteIME:RemoteClient", "send cmd: but cmd array is null");
            return ret;
        }
        try {
            if(this.outputStream != null) {
                // 4-byte big-endian length header followed by the payload
                byte[] header = new byte[4];
                header[0] = ((byte)(payload.length >> 24 & 0xFF));
                header[1] = ((byte)(payload.length >> 16 & 0xFF));
                header[2] = ((byte)(payload.length >> 8 & 0xFF));
                header[3] = ((byte)(payload.length & 0xFF));
                for(int i = 0, j = header.length; i < j; i++) {
                    Logger.debug("RemoteIME:RemoteClient", "arrayOfByte data: " + (int)header[i]);
                }
                int length = payload.length;
                Logger.debug("RemoteIME:RemoteClient", "paramArrayOfByte length: " + length);
                outputStream.write(header, 0, header.length);
                outputStream.write(payload, 0, length);
                outputStream.flush();
                Logger.debug("RemoteIME:RemoteClient", "after flush");
                ret = 0;
            }
        } catch(IOException e) {
            Logger.error("RemoteIME:RemoteClient", "TcpSendData fail:" + e.getMessage());
            // The first failure reconnects to the current IP, blocking for a second, and does not
            // resend the payload. A further failure, before a successful reconnect resets the
            // count, drops the link and posts 1005.
            if(retryCount < 1) {
                if(currentService != null)
                    connectTcp(currentService.getIp());
                retryCount++;
            } else {
                disconnect();

                if(handler != null) {
                    // 发送消息
                    handler.sendEmptyMessage(1005);
                }
            }
        }
        return ret;
    }

    /**
     * Reads an unsigned big-endian 16-bit value; the masks stop sign extension, so 0x01 and
     * (byte)0xFF give 256 + 255 = 511.
     */
    private int combineBytes(byte high, byte low) {
        return ((high & 0xFF) << 8) + (low & 0xFF);
    }

    /**
     * Creates the client on the first call and returns that same object on every later call.
     */
    public static RemoteClient getInstance() {
        if(instance == null) {
            instance = new RemoteClient();
        }

        return instance;
    }

    /**
     * With no current service, it opens the link: on success it renames the given service
     * "connected", stores it and posts 1006; on failure it disconnects. With a link already up, it
     * only disconnects, and does so when the IP differs or the service is not named "connected".
     * Returns the given object.
     */
    public ServiceInfo connect(ServiceInfo service) {
        if(currentService == null) {
            Logger.info("RemoteIME:RemoteClient", "Connect mService = null ");
            String serviceIP = service.getIp();
            state = 1;
            if(state != 1 && state != 2) {
                state = 1;
            }
            long startTime = System.currentTimeMillis();
            String targetIp = serviceIP;
            Logger.debug("RemoteIME:RemoteClient", "TCP Connected address is:" + targetIp);

            // connectTcp returns true only if the socket opened within its one-second wait.
            connected = connectTcp(targetIp);
            if(connected) {
                Logger.debug("RemoteIME:RemoteClient", "TCP Connected in Client!");
                service.setName("connected");
                currentService = service;
                Logger.debug("RemoteIME:RemoteClient", "TCP connect time:" + (System.currentTimeMillis() - startTime));
                if(handler != null) {
                    // 发送消息
                    handler.sendEmptyMessage(1006);
                }
            } else {
                disconnect();
            }
        } else {
            Logger.debug("RemoteIME:RemoteClient", "Connect mService != null ");
            Logger.debug("RemoteIME:RemoteClient", "Connect service:" + service.getName());
            // So switching devices takes two calls: asking for IP B while linked to A only
            // disconnects, and the next call, finding currentService null, connects to B.
            if((!service.getIp().equals(currentService.getIp()))
                    || (!service.getName().equals("connected"))) {
                disconnect();
            }
        }

        return service;
    }

    /**
     * Clearing currentService makes the next sender call reconnect; the UDP scan socket is left as
     * it is.
     */
    public void disconnect() {
        Logger.debug("RemoteIME:RemoteClient", " tcp Disconnect!");
        currentService = null;
        closeTcp();
        state = 0;
        connected = false;
    }

    /**
     * Starts the connect on a new thread and blocks the caller for one second. Each call starts
     * another thread, even if an earlier one is still running. Returns true only if the socket and
     * output stream fields the task fills in are set once that second has passed.
     */
    public boolean connectTcp(final String ip) {
        new Thread(new TcpConnectTask(this, ip)).start();

        // give the connect thread one second
        try {
            Thread.sleep(1000);
        } catch(InterruptedException e) {
            e.printStackTrace();
        }
        // A connect still running when the wait ends sets these fields later, after false has
        // already been returned.
        return socket != null && outputStream != null;
    }

    /**
     * If a close throws, the error is logged and the later steps, including resetting connected,
     * are skipped.
     */
    public void closeTcp() {
        Logger.debug("RemoteIME:RemoteClient", "TcpDisconnect!");
        try {
            this.closed = true;
            if(inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if(outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if(socket != null) {
                socket.close();
                socket = null;
            }
            connected = false;
        } catch(IOException e) {
            Logger.error("RemoteIME:RemoteClient", "TcpDisconnect fail:" + e.getMessage());
        }
    }

    /**
     * Closes the scan socket, so a receiveScan waiting on it returns null. initUdp opens a new one.
     */
    public void closeUdp() {
        if(udpSocket != null) {
            udpSocket.close();
        }
    }

    public void initUdp() {
        try {

            if(udpSocket != null) {
                udpSocket.close();
            }
            // Bound to a free local port, where replies to the probe arrive for receiveScan. The
            // probe's address is set later by sendUdp, and replies longer than 128 bytes are cut
            // off.
            udpSocket = new DatagramSocket();
            udpSocket.setReuseAddress(true);

            // 待发送数据
            final String SENDSTR = "amlogic-client-scan";
            byte[] buf = SENDSTR.getBytes();
            int buf_len = buf.length;

            sendPacket = new DatagramPacket(buf, buf_len);
            sendPacket.setPort(7003);

            byte[] recvbuf = new byte[128];
            receivePacket = new DatagramPacket(recvbuf, recvbuf.length);
            if(udpSocket != null) {
                Logger.info("RemoteIME:RemoteClient", "init success");
            }

        } catch(SocketException e) {
            Logger.error("RemoteIME:RemoteClient", e.getMessage());
        }

    }
    
    /**
     * Blocks until a datagram arrives, then builds a ServiceInfo from the sender's IP and five
     * bytes. Bytes 0-1 and 2-3 are read as unsigned big-endian numbers; byte 4 gives "idle" when
     * it is 0 and "used" otherwise. Returns null when there is no socket or when receive throws,
     * as it does after closeUdp.
     */
    public ServiceInfo  receiveScan() {
        ServiceInfo service = null;
        // recive
        try {
            if(udpSocket != null) {
                Logger.debug("RemoteIME:RemoteClient", "recving");
                udpSocket.receive(receivePacket);
                String recvstr = new String(receivePacket.getData());
                Logger.debug("RemoteIME:RemoteClient", "recving2: " + recvstr);
                String ip = receivePacket.getAddress().getHostAddress();
                Logger.debug("RemoteIME:RemoteClient", "recvingip: " + ip);
                byte[] recbuf = receivePacket.getData();
                if(recbuf != null) {

                    // For example, bytes 00 02 01 00 00 give display number 2, device number 256
                    // and status idle.
                    byte msb1 = recbuf[0];
                    byte lsb1 = recbuf[1];
                    byte msb2 = recbuf[2];
                    byte lsb2 = recbuf[3];
                    int isIdle = recbuf[4];
                    int displayNumber = combineBytes(msb1, lsb1);
                    int deviceNumber = combineBytes(msb2, lsb2);
                    String status = null;
                    if(isIdle == 0) {
                        status = "idle";
                    } else {
                        status = "used";
                    }
                    service = new ServiceInfo(ip, displayNumber, deviceNumber, status, "false");

                }
            }
        } catch(IOException e) {
            Logger.error("RemoteIME:RemoteClient", e.getMessage());
        }

        Logger.info("RemoteIME:RemoteClient", "disconnect");
        return service;
    }
    
    /**
     * Sends the prepared probe to the given host, resolved by InetAddress.getByName. Returns true
     * only if send did not throw, and false without trying before initUdp has run.
     */
    public boolean sendUdp(final String IP) {
        boolean sent = false;

        if(udpSocket != null) {

            // 发送UDP数据
            try {
                // send
                Logger.debug("RemoteIME:RemoteClient", "UdpIpsend");

                InetAddress address = InetAddress.getByName(IP);
                sendPacket.setAddress(address);
                Logger.debug("RemoteIME:RemoteClient", IP);
                udpSocket.send(sendPacket);
                
                sent = true;
            } catch(UnknownHostException e) {
                e.printStackTrace();
                Logger.error("RemoteIME:RemoteClient", e.getMessage());

            } catch(IOException e) {
                e.printStackTrace();
                Logger.error("RemoteIME:RemoteClient", e.getMessage());
            }

        }
        return sent;
    }
    
    public String getLocalIp() throws SocketException {
        for(InetAddress localAddr : getLocalAddresses())
            if(localAddr instanceof Inet4Address) {
                return localAddr.getHostAddress().toString();
            }
        for(InetAddress localAddr : getLocalAddresses())
            if(localAddr instanceof Inet6Address) {
                return localAddr.getHostAddress().toString();
            }
        return "0.0.0.0";
    }
    
    private List<InetAddress> getLocalAddresses() throws SocketException {
        List<InetAddress> localAddresses = new ArrayList<InetAddress>();
        for(Enumeration<NetworkInterface> netIfs = NetworkInterface.getNetworkInterfaces(); netIfs.hasMoreElements();)
            for(Enumeration<InetAddress> addrs = netIfs.nextElement().getInetAddresses(); addrs.hasMoreElements();) {
                InetAddress localAddr = addrs.nextElement();
                if(!localAddr.isLoopbackAddress()) {
                    localAddresses.add(localAddr);
                }
            }
        return localAddresses;
    }
    
    /**
     * Sends frame type 6 plus width and height as big-endian 16-bit values, dropping any higher
     * bits, so 1920 by 1080 becomes 06 07 80 04 38. Without a ready link to that IP it returns -1
     * unsent, and calls connect when the link is missing or points elsewhere.
     */
    public int sendPictureRequest(PictureRequest request) {
        ServiceInfo serviceInfo = request.getEndpoint();
        
        Logger.debug("RemoteIME:RemoteClient", "send get picture width = " + request.getWidth() + ", height = " + request.getHeight());
        byte[] frame = new byte[5];
        
        if(currentService == null) {
            connect(serviceInfo);
            return -1;
        } else if (!currentService.getIp().equals(serviceInfo.getIp())){
            connect(serviceInfo);
            return -1;
        } else if ((state != 1) || (!connected)) {
            return -1;
        }
        
        frame[0] = ((byte)6);

        frame[1] = ((byte)(request.getWidth() >> 8 & 0xFF));
        frame[2] = ((byte)(request.getWidth() & 0xFF));

        frame[3] = ((byte)(request.getHeight() >> 8 & 0xFF));
        frame[4] = ((byte)(request.getHeight() & 0xFF));
        
        return sendBytes(frame);
        
    }
    
    /**
     * Sends frame type 4, then x, y and z as IEEE 754 bit patterns and accuracy as an int, all
     * big-endian, 17 bytes in all. When the link check stops the send it returns 0, the same value
     * sendBytes returns on success.
     */
    public int sendSensorEvent(SensorEvent sensor) {
        if(sensor == null) {
            Logger.error("RemoteIME:RemoteClient", "sendSensorXyzAccuarcy: mSensor is null!");
            return -1;
        }
        ServiceInfo serviceInfo = sensor.getEndpoint();
        float x = sensor.getX();
        float y = sensor.getY();
        float z = sensor.getZ();
        int accuracy = sensor.getAccuracy();
        
        Logger.info("RemoteIME:RemoteClient", "send sensor event [x:" + x + ",y:"+y + ",z:" + z +"], accuracy = " + accuracy);
        
        byte[] frame = new byte[17];
        
        if(currentService == null) {
            connect(serviceInfo);
            return 0;
        } else if (!currentService.getIp().equals(serviceInfo.getIp())){
            connect(serviceInfo);
            return 0;
        } else if ((state != 1) || (!connected)) {
            return 0;
        } 

        // For x = 1.0f the bits are 0x3F800000, sent as 3F 80 00 00.
        int xValue = Float.floatToIntBits(x);
        int yValue = Float.floatToIntBits(y);
        int zValue = Float.floatToIntBits(z);

        frame[0] = ((byte)4);

        frame[1] = ((byte)(xValue >> 24 & 0xFF));
        frame[2] = ((byte)(xValue >> 16 & 0xFF));
        frame[3] = ((byte)(xValue >> 8 & 0xFF));
        frame[4] = ((byte)(xValue & 0xFF));

        frame[5] = ((byte)(yValue >> 24 & 0xFF));
        frame[6] = ((byte)(yValue >> 16 & 0xFF));
        frame[7] = ((byte)(yValue >> 8 & 0xFF));
        frame[8] = ((byte)(yValue & 0xFF));

        frame[9] = ((byte)(zValue >> 24 & 0xFF));
        frame[10] = ((byte)(zValue >> 16 & 0xFF));
        frame[11] = ((byte)(zValue >> 8 & 0xFF));
        frame[12] = ((byte)(zValue & 0xFF));

        frame[13] = ((byte)(accuracy >> 24 & 0xFF));
        frame[14] = ((byte)(accuracy >> 16 & 0xFF));
        frame[15] = ((byte)(accuracy >> 8 & 0xFF));
        frame[16] = ((byte)(accuracy & 0xFF));

        return sendBytes(frame);
    }
    
    /**
     * Sends frame type 7 with action, key code and mode cut to one byte each, so key code 300 is
     * sent as 44. It sends only over a ready link to the same IP; otherwise it may call connect,
     * and it returns 0.
     */
    public int sendKeyEvent(KeyModeCommand key) {
        if(key==null){
            Logger.error("RemoteIME:RemoteClient", "sendKeyVaule: key is null!");
            return -1;
        }
        
        ServiceInfo serviceInfo = key.getEndpoint();
        byte[] frame = new byte[4];
        int action = key.getAction();
        int keycode = key.getKeyCode();
        int keymode = key.getMode();
        Logger.debug("RemoteIME:RemoteClient", "send key action:"+action+" keycode:"+keycode+" keymode: "+keymode);
        if(currentService == null) {
            connect(serviceInfo);         
        } else {
            String currentIp = currentService.getIp();
            String requestedIp = serviceInfo.getIp();
            Logger.debug("RemoteIME:RemoteClient", "IP1:"+currentIp+",IP2"+requestedIp);
            if(!currentIp.equals(requestedIp)){
                connect(serviceInfo);
            }else if ((state == 1) && (connected)){
                frame[0] = ((byte)7);
                frame[1] = ((byte)action);
                frame[2] = ((byte)keycode);
                frame[3] = ((byte)keymode);
                return sendBytes(frame);        
            }
        }
        return 0;
    }
    
    /**
     * Sends frame type 2: the action's low byte, then x and y as big-endian 16-bit values, so x =
     * 300 becomes 01 2C. Like the other senders, it returns 0 without sending when the link is
     * missing, points elsewhere or is not ready.
     */
    public int sendTouchEvent(ConnectRequest conn) {
        if(conn==null){
            Logger.error("RemoteIME:RemoteClient", "sendTouchVaule: touch is null!");
            return -1;
        }
        ServiceInfo serviceInfo = conn.getInfo();
        
        byte[] frame = new byte[6];
        int action = conn.getCode();
        int pos_x = conn.getPosX();
        int pos_y = conn.getPosY();
        Logger.debug("RemoteIME:RemoteClient", "send touch event action = " + action+", x = " + pos_x +", y = " + pos_y);
        if(currentService == null) {
            connect(serviceInfo);
            return 0;
        } else if (!currentService.getIp().equals(serviceInfo.getIp())){
            connect(serviceInfo);
            return 0;
        } else if ((state != 1) || (!connected)) {
            return 0;
        } 

        frame[0] = ((byte)2);
        frame[1] = ((byte)action);
        frame[2] = ((byte)((pos_x >> 8) & 0xFF));
        frame[3] = ((byte)(pos_x & 0xFF));
        frame[4] = ((byte)((pos_y >> 8) & 0xFF));
        frame[5] = ((byte)(pos_y & 0xFF));
 
        return sendBytes(frame);
        
    }

    /**
     * Sends the text plus CR LF, encoded in the platform default charset, with none of the link
     * checks the other senders make; a null text is sent as "null". Returns 0 whatever sendBytes
     * reports.
     */
    public int sendText(String mText){
        Logger.debug("RemoteIME:RemoteClient", "send content: " + mText);
        byte[] textBytes = (mText + "\r\n").getBytes(); 
        Logger.debug("RemoteIME:RemoteClient", "arrayOfByte length: " + textBytes.length);
        sendBytes(textBytes);
        return 0;
    }
    
    /**
     * Messages are posted from whichever thread runs connect or sendBytes and are handled on the
     * handler's own looper.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
