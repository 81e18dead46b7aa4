package com.talletia.iptvclient.common.uiframe;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Transaction ids for the user server's requests: the seed, the time (yyyyMMddHHmmss) and a
 * four-digit counter, unique within this run.
 */
public class TransactionIdGenerator
{
    private static final TransactionIdGenerator INSTANCE = new TransactionIdGenerator();

    private int counter = 0;

    public static TransactionIdGenerator getInstance()
    {
        return INSTANCE;
    }

    public synchronized String generate(String seed)
    {
        counter = (counter + 1) % 10000;
        return (seed == null ? "" : seed) + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + String.format(Locale.US, "%04d", counter);
    }
}
