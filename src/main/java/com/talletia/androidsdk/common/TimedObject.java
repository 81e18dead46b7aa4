/*
 * Stamps each instance with its construction time in a private Date; finalize only defers to the
 * superclass.
 */
package com.talletia.androidsdk.common;

import java.util.Date;

public class TimedObject
{
	private Date createdAt = null;
	
	public TimedObject()
	{
		createdAt = new Date();
	}
	
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}
}
