/*
 * Ensures the native library is loaded, touching DaslNative under a class-wide lock and
 * remembering success.
 */
package com.obmelia.dasland;

class NativeLibraryLoader 
{
	private static boolean loaded = false;
	
	static synchronized void loadNativeLibrary() throws RuntimeException
	{
		if(!loaded)
		{
			try
			{
    			DaslNative.class.getName(); // the stand-in of "dasl-android"
    			loaded = true;
			}
	        catch (Error e)
	        {
            	// loaded stays false here, so a later call retries.
            	throw new RuntimeException("Could not load dasland native library");
	        }
		}
	}
}
