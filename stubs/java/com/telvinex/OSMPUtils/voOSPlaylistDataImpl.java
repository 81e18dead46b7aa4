/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a downloaded playlist read from the engine's parcel.
 */
package com.telvinex.OSMPUtils;

import android.os.Parcel;

/**
 * Reads a playlist from a parcel as three URLs, the bytes, type and error code in that order; any
 * type but 1 counts as MASTER, and getErrorType always reports none.
 */
public class voOSPlaylistDataImpl {
    public enum PlaylistType {
        MASTER(0), MEDIA(1);

        private final int value;

        PlaylistType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private String rootUrl;
    private String url;
    private String newUrl;
    private byte[] data = new byte[0];
    private int playlistType;
    private int errorCode;

    public void parse(Parcel parcel) {
        rootUrl = parcel.readString();
        url = parcel.readString();
        newUrl = parcel.readString();
        data = parcel.createByteArray();
        playlistType = parcel.readInt();
        errorCode = parcel.readInt();
    }

    public String getSZRootUrl() {
        return rootUrl;
    }

    public String getSZUrl() {
        return url;
    }

    public String getSZNewUrl() {
        return newUrl;
    }

    public byte[] getData() {
        return data;
    }

    public int getDataSize() {
        return data == null ? 0 : data.length;
    }

    public PlaylistType getPlaylistType() {
        return playlistType == 1 ? PlaylistType.MEDIA : PlaylistType.MASTER;
    }

    public voOSChunkInfo.VOOSMP_SRC_CHUNK_ERROR_TYPE getErrorType() {
        return voOSChunkInfo.VOOSMP_SRC_CHUNK_ERROR_TYPE.VOOSMP_SRC_CHUNK_ERROR_NONE;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
