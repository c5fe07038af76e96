package com.oblatix.playback.core;

import java.util.List;

/**
 * One recording of a camera, in the cloud or on the device's card, as the cloud lists it.
 */
public class PlaybackFile {

    public String fileId;
    public long startTime;
    public long endTime;
    public boolean collected;

    /** The answer of the list request. */
    public static class ListResp {
        public List<PlaybackFile> files;
    }

    /** The answer of the download request. */
    public static class DownloadResp {
        public PlaybackFile file;
    }
}
