package com.talletia.androidsdk.ui;

public final class R {
	
	public static final class style{
		public static final int AppBaseTheme=0x7f0a000c;
		public static final int AppTheme=0x7f0a008f;
	}
	
	public static final class string{
		public static final int app_name=0x7f080030;
	}
	
	public static final class drawable{
		public static final int ic_launcher=0x7f02021f;
	}

}
