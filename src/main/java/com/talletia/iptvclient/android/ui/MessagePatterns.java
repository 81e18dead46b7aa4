package com.talletia.iptvclient.android.ui;

import java.util.regex.Pattern;

/** Patterns that chat message texts are matched against. */
public final class MessagePatterns {

    /** A shared item's parts (its picture and its link) are web addresses. */
    public static final Pattern SHARE = Pattern.compile("^https?://\\S+$");

    private MessagePatterns() {
    }
}
