/*
 * Opens the TCP connection for RemoteClient.connectTcp on its own thread. It resolves the address,
 * connects to port 7004 and stores the socket and buffered streams straight into the client's
 * package-private fields, which connectTcp checks after its one-second wait. A successful connect
 * also resets RemoteClient.retryCount.
 */
package com.talletia.iptvclient.android.remote.core;

import com.talletia.androidsdk.log.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.net.InetAddress;
import java.net.Socket;

class TcpConnectTask implements Runnable {

    final RemoteClient client;
    
    final String address;

    TcpConnectTask(final RemoteClient client, String address) {
        this.client = client;
        this.address = address;
    }

    @Override
    public void run() {
        Logger.debug("RemoteIME:RemoteClient", "TcpConnect!");
        try {
            InetAddress targetAddress = InetAddress.getByName(address);
            // Blocks until the connection opens or is refused; if that outlasts connectTcp's wait,
            // the fields are set after connectTcp has already returned false.
            client.socket = new Socket(targetAddress, 7004);
            if(client.socket == null) {
                Logger.debug("RemoteIME:RemoteClient", "socket connect fail");
            } else {
                client.outputStream = new BufferedOutputStream(client.socket.getOutputStream());

                client.inputStream = new BufferedInputStream(client.socket.getInputStream());
                // Reset so that sendBytes again gets one reconnect attempt before it gives up.
                RemoteClient.retryCount = 0;
                if(client.outputStream == null) {
                    Logger.debug("RemoteIME:RemoteClient", "output stream fail");
                } else if(client.inputStream == null) {
                    Logger.debug("RemoteIME:RemoteClient", "input stream fail");
                }
            }

        } catch(Exception e) {
            // Any failure, such as an unknown host or a refused connection, is only logged.
            // connectTcp then finds no socket and returns false.
            e.printStackTrace();
            Logger.debug("RemoteIME:RemoteClient", "sampTv.start");
        }

    }
    
}
