/*
 * Plain holder for a dialog's style code, title and message, with both text fields starting as
 * empty strings.
 */
package com.talletia.iptvclient.common.uiframe;

public class DialogOptions {
    public int style = 0;
    public String title = "";
    public String message = "";
}
