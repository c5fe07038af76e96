/*
 * Both log calls stamp the entry with one shared bid and send it to the log at once.
 */
package com.videogo.add.log;

import com.oblatix.ezvizlog.LogType;
import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.log.scene.SceneErrorLogInfo;
import com.videogo.log.scene.SceneOperationLogInfo;

import java.util.UUID;

/** Scene log of the add-device flow: every entry carries the flow's bid. */
public class AddOblatixSceneLog {
    private static String bid;

    public static synchronized String getBid() {
        // Created on first use under the class lock, so concurrent callers get the same UUID;
        // nothing here resets it.
        if (bid == null) {
            bid = UUID.randomUUID().toString();
        }
        return bid;
    }

    public static void logOperation(SceneOperationLogInfo info) {
        info.bid = getBid();
        OblatixLog.log(info, LogType.INSTANT);
    }

    public static void logError(SceneErrorLogInfo info) {
        info.bid = getBid();
        OblatixLog.log(info, LogType.INSTANT);
    }
}
