package com.talletia.ucs.tvcall.ocx.xcap;

public class XCAPInterfaceResp
{

}
