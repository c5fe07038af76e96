package com.hikvision.netsdk;

/** Stands in for the LAN device SDK's Wi-Fi settings structure (see HCNetSDK). */
public class NET_DVR_WIFI_CFG {
    public int dwMode;
    public byte[] sEssid = new byte[32];
    public int dwSecurity;
    public WPA_PSK wpa_psk = new WPA_PSK();
    public ETHERNET struEtherNet = new ETHERNET();

    public static class WPA_PSK {
        public byte[] sKeyInfo = new byte[64];
    }

    public static class ETHERNET {
        public byte[] byMACAddr = new byte[6];
    }
}
