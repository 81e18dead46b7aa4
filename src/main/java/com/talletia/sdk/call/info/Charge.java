package com.talletia.sdk.call.info;

public class Charge
{

}
