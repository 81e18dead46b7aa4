/*
 * Shared constants for the SDK: integer codes for file transfer direction, IM file IMDN kinds and
 * reject reasons, MIME type strings for media and text files, and directory and file paths. The
 * path fields are computed once, when the class is initialised and in declaration order, from the
 * app's package name and the storage root chosen by StoragePathHelper. That initialisation calls
 * AppContext.getContext(), so the context must be set before anything first touches this class,
 * including SdkLogger.getLogPath when no log path has been set; otherwise the class fails to
 * initialise.
 */
package com.talletia.sdk.util;

/**
 * Every member is static final; the ints and MIME strings are compile-time constants, while the
 * path fields are computed at class initialisation and cannot change afterwards.
 */
public class SdkConstants {
    /** 常量：文件发送 */
    public static final int EN_MTC_FILE_DIRECT_SENDER = 0x01;
    /** 常量：文件接收 */
    public static final int EN_MTC_FILE_DIRECT_RECVER = 0x02;
    /** 常量：文件方向，未知 */
    public static final int EN_MTC_FILE_DIRECT_UNKNOWN = 0x00;

    /** 常量：IM文件不指定（源数据的类型） */
    public static final int EN_MTC_IM_FILE_IMDN_UNKNOWN = 0x00;
    /** 常量：IM文件注册 */
    public static final int EN_MTC_IM_FILE_IMDN_REG = 0x01;
    /** 常量：IM文件传递 */
    public static final int EN_MTC_IM_FILE_IMDN_DELI = 0x02;
    /** 常量：IM文件阅后即焚 */
    public static final int EN_MTC_IM_FILE_IMDN_BURN = 0x03;

    /** 常量：拒绝原因，正常 */
    public static final int EN_MTC_IM_FILE_REJECT_REASON_NORMAL = 0x00;
    /** 常量：拒绝原因，文件过大 */
    public static final int EN_MTC_IM_FILE_REJECT_REASON_FILE_TOO_LARGE = 0x01;

    /**
     * 常量：bmp文件
     */
    public static final String MTC_IM_FILE_CONT_IMG_BMP = "image/bmp";
    /**
     * 常量：gif文件
     */
    public static final String MTC_IM_FILE_CONT_IMG_GIF = "image/gif";
    /**
     * 常量：jpg文件
     */
    public static final String MTC_IM_FILE_CONT_IMG_JPEG = "image/jpeg";
    /**
     * 常量：png文件
     */
    public static final String MTC_IM_FILE_CONT_IMG_PNG = "image/png";
    /**
     * 常量：wbmp文件
     */
    public static final String MTC_IM_FILE_CONT_IMG_WBMP = "image/vnd.wap.wbmp";
    /**
     * 常量：webp文件
     */
    public static final String MTC_IM_FILE_CONT_IMG_WEBP = "image/webp";
    /**
     * 常量：BMP文件
     */
    public static final String MTC_IM_FILE_CONT_IMG_MSBMP = "image/x-ms-bmp";

    /**
     * 常量：3gp视频文件
     */
    public static final String MTC_IM_FILE_CONT_VIDEO_3GP = "video/3gpp";
    /**
     * 常量：3g2视频文件
     */
    public static final String MTC_IM_FILE_CONT_VIDEO_3G2 = "video/3gpp2";
    /**
     * 常量：mpg视频文件
     */
    public static final String MTC_IM_FILE_CONT_VIDEO_MPG = "video/mpeg";
    /**
     * 常量：mp4视频文件
     */
    public static final String MTC_IM_FILE_CONT_VIDEO_MP4 = "video/mp4";
    /**
     * 常量：ts视频文件
     */
    public static final String MTC_IM_FILE_CONT_VIDEO_MP2TS = "video/mp2ts";
    /**
     * 常量：ps视频文件
     */
    public static final String MTC_IM_FILE_CONT_VIDEO_MP2PS = "video/mp2p";
    /**
     * 常量：avi视频文件
     */
    public static final String MTC_IM_FILE_CONT_VIDEO_AVI = "video/avi";
    /**
     * 常量：mkv视频文件
     */
    public static final String MTC_IM_FILE_CONT_VIDEO_MKV = "video/x-matroska";
    /**
     * 常量：wmv视频文件
     */
    public static final String MTC_IM_FILE_CONT_VIDEO_WMV = "video/x-ms-wmv";
    /**
     * 常量：webm视频文件
     */
    public static final String MTC_IM_FILE_CONT_VIDEO_WEBM = "video/webm";
    /**
     * 常量：asf视频文件
     */
    public static final String MTC_IM_FILE_CONT_VIDEO_ASF = "video/x-ms-asf";

    /**
     * 常量：开放格式，即其它扩展的二进制文件格式，各种文件
     */
    public static final String MTC_IM_FILE_CONT_APP_OSTRM = "application/octet-stream";

    /**
     * 常量：3gp音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_3GP = "audio/3gpp";
    /**
     * 常量：aac音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_AAC = "audio/aac";
    /**
     * 常量：adts音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_ADTS = "audio/aac-adts";
    /**
     * 常量：amr音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_AMR = "audio/amr";
    /**
     * 常量：awb音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_AWB = "audio/amr-wb";
    /**
     * 常量：imy音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_IMY = "audio/imelody";
    /**
     * 常量：m3u音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_M3U = "audio/x-mpegurl";
    /**
     * 常量：m4a音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_M4A = "audio/mp4";
    /**
     * 常量：mid音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_MID = "audio/midi";
    /**
     * 常量：mka音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_MKA = "audio/x-matroska";
    /**
     * 常量：mp3音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_MP3 = "audio/mpeg";
    /**
     * 常量：ogg音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_OGG = "audio/ogg";
    /**
     * 常量：pls音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_PLS = "audio/x-scpls";
    /**
     * 常量：smf音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_SMF = "audio/sp-midi";
    /**
     * 常量：wav音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_WAV = "audio/x-wav";
    /**
     * 常量：wma音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_WMA = "audio/x-ms-wma";
    /**
     * 常量：xm3u音频文件
     */
    public static final String MTC_IM_FILE_CONT_AUDIO_XM3U = "audio/mpegurl";

    /**
     * 常量：纯文本文件
     */
    public static final String MTC_IM_FILE_CONT_TXT_PLAIN = "text/plain";
    /**
     * 常量：HTML文件
     */
    public static final String MTC_IM_FILE_CONT_TXT_HTML = "text/html";
    /**
     * 常量：VCARD名片文件
     */
    public static final String MTC_IM_FILE_CONT_TXT_VCARD = "text/vcard";

    public static final String EMPTY = "";
    // 包名
    public static final String PACKAGE_NAME = AppContext.getContext().getPackageName();

    /**
     * Evaluated once, at class load; when no writable storage is found it is the empty string, and
     * every path below then begins with "/" followed by the package name, for example "/p/log/"
     * for package p.
     */
    public static final String SDCARD_ROOT = StoragePathHelper.getStoragePath();

    /**
     * Root of all per-app folders; with root "/sdcard" and package "p" it is "/sdcard/p", so
     * SDK_LOG_FULLPATH becomes "/sdcard/p/log/" and PROFILE_FULLPATH becomes
     * "/sdcard/p/profiles/".
     */
    public static final String RCS_FULLPATH = SDCARD_ROOT + "/" + PACKAGE_NAME;

    // 日志目录
    public static final String SDK_LOG_FULLPATH = RCS_FULLPATH + "/log/";
    // Profile文件目录
    public static final String PROFILE_FULLPATH = RCS_FULLPATH + "/profiles/";

    // 文件
    public static final String LICENSE = "license.sign";
    /**
     * Unlike the other paths, the license file lives in the Context's private files directory
     * rather than under SDCARD_ROOT, so it does not depend on writable external storage.
     */
    public static final String LICENSE_FULLPATH = AppContext.getContext().getFilesDir().getAbsolutePath()
            + "/"
            + LICENSE;
    /**
     * These three are bare file names with no directory part, unlike the full paths elsewhere in
     * this class.
     */
    public static final String RINGBACK = "ringback.wav";
    public static final String RINGHELD = "toy_mono.wav";
    public static final String RINGTERM = "ringterm.wav";

    /***************************************************************************
     *************************** 发送文件夹路径 ***********************************************
     **************************************************************************
     ***/

    // 文本文件发送、接收的原始文件存放地址
    public static final String FULLPATH_RCS_SEND_TXTFILE = SDCARD_ROOT + "/" + PACKAGE_NAME + "/txtfiles" + "/origi"
            + "/send" + "/";

    /**
     * Each storage path below repeats SDCARD_ROOT + "/" + PACKAGE_NAME instead of using
     * RCS_FULLPATH, yet yields the same prefix, and ends with "/" so a file name can be appended
     * directly; the two text-file paths differ only in their last segment.
     */
    public static final String FULLPATH_RCS_RECEIVE_TXTFILE = SDCARD_ROOT + "/" + PACKAGE_NAME + "/txtfiles" + "/origi"
            + "/receive" + "/";

    /**
     * Received original images go to images/origi/receive/, the sibling of the send folder below.
     */
    public static final String FULLPATH_RCS_RECEIVE_IMAGES = SDCARD_ROOT + "/" + PACKAGE_NAME + "/images/origi"
            + "/receive/";

    /**
     * Sent original images go to images/origi/send/ under the package folder.
     */
    public static final String FULLPATH_RCS_SEND_IMAGES = SDCARD_ROOT + "/" + PACKAGE_NAME + "/images/origi" + "/send/";

    /**
     * Thumbnails sit beside the originals under images/thumbnails, split into receive and send
     * folders.
     */
    public static final String FULLPATH_RCS_THUMBNAIL_RECIEVE = SDCARD_ROOT + "/" + PACKAGE_NAME
            + "/images/thumbnails" + "/receive/";

    /**
     * Send-side image thumbnails; the two thumbnail paths differ from each other only in their
     * final segment.
     */
    public static final String FULLPATH_RCS_THUMBNAIL_SEND = SDCARD_ROOT + "/" + PACKAGE_NAME + "/images/thumbnails"
            + "/send" + "/";

    /**
     * Video originals follow the same origi/receive and origi/send layout as images, under a video
     * folder.
     */
    public static final String FULLPATH_RCS_RECEIVE_VIDEO = SDCARD_ROOT + "/" + PACKAGE_NAME + "/video/origi/receive"
            + "/";

    /**
     * Sent video originals, video/origi/send/.
     */
    public static final String FULLPATH_RCS_SEND_VIDEO = SDCARD_ROOT + "/" + PACKAGE_NAME + "/video/origi/send" + "/";

    /**
     * Video thumbnails mirror the image thumbnail layout under video/thumbnails.
     */
    public static final String FULLPATH_RCS_THUMBNAIL_RECIEVE_VIDEO = SDCARD_ROOT + "/" + PACKAGE_NAME
            + "/video/thumbnails/receive/";

    /**
     * Send-side video thumbnails, the counterpart of the receive folder above.
     */
    public static final String FULLPATH_RCS_THUMBNAIL_SEND_VIDEO = SDCARD_ROOT + "/" + PACKAGE_NAME
            + "/video/thumbnails/send" + "/";

    // 发送短语音缓存文件的存放地址
    public static final String FULLPATH_RCS_RECEIVE_VOICE = SDCARD_ROOT + "/" + PACKAGE_NAME + "/voice/receive" + "/";

    /**
     * Sent voice files; unlike images and video, voice has no origi level, just voice/send/.
     */
    public static final String FULLPATH_RCS_SEND_VOICE = SDCARD_ROOT + "/" + PACKAGE_NAME + "/voice/send" + "/";

    // 发送名片文件的原始文件保存地址
    public static final String FULLPATH_RCS_RECEIVE_VCARD = SDCARD_ROOT + "/" + PACKAGE_NAME + "/vcard/receive" + "/";

    /**
     * Sent vCard originals go to vcard/send/, again without an origi level.
     */
    public static final String FULLPATH_RCS_SEND_VCARD = SDCARD_ROOT + "/" + PACKAGE_NAME + "/vcard/send" + "/";

    /**
     * vCard thumbnails sit in vcard/thumbnails/receive/ and, below, in vcard/thumbnails/send/.
     */
    public static final String FULLPATH_RCS_THUMBNAIL_RECIEVE_VCARD = SDCARD_ROOT + "/" + PACKAGE_NAME
            + "/vcard/thumbnails" + "/receive/";

    /**
     * Built from more string pieces than its neighbours, but it still yields the package-folder
     * prefix followed by /vcard/thumbnails/send/.
     */
    public static final String FULLPATH_RCS_THUMBNAIL_SEND_VCARD = SDCARD_ROOT + "/" + PACKAGE_NAME + "/vcard"
            + "/thumbnails" + "/send" + "/";

    // 发送扩展file文件原始文件保存地址
    public static final String FULLPATH_RCS_RECEIVE_FILE = SDCARD_ROOT + "/" + PACKAGE_NAME + "/file" + "/" + "receive"
            + "/";

    // 群聊群头像地址
    public static final String FULLPATH_RCS_GROUPCHAT_PATH = SDCARD_ROOT + "/" + PACKAGE_NAME
            + "/groupchat/groupheadicon/";

}
