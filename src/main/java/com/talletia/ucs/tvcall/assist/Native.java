/*
 * Declares static JNI entry points whose bodies are supplied by native code, each taking and
 * returning int values.
 */
package com.talletia.ucs.tvcall.assist;

public class Native
{
	public static native int setEnv(int arrayIn);
    public static native int JNIStartPCB(int lRate);
	public static native int ServieInterface(int choicenum, int inputnum);

	public static native int timerServieInterface(int timeIndex, int yyyyMMdd);
}
