package com.talletia.ucs.tvcall.ocx.presence;

public class PresUniversalNotify
{

}
