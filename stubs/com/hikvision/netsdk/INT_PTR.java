package com.hikvision.netsdk;

/** Stands in for the LAN device SDK's int holder (see HCNetSDK). */
public class INT_PTR {
    public int iValue;
}
