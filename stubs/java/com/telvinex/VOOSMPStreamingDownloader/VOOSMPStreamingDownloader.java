/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): the streaming downloader interface.
 */
package com.telvinex.VOOSMPStreamingDownloader;

public interface VOOSMPStreamingDownloader {
}
