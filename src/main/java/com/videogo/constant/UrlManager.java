package com.videogo.constant;

/**
 * Parts of the web page addresses the app opens.
 */
public class UrlManager {
    /**
     * The query suffix that tells a web page it is shown inside the app.
     */
    public static final String CLIENT_TYPE_QUERY = "&clientType=android";
}
