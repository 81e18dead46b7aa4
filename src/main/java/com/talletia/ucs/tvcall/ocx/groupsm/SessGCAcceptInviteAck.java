/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

public class SessGCAcceptInviteAck
{

}
