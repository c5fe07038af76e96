/*
 * Builds the "app_scene_error" log event. The builder collects the operation, error text and code,
 * and build copies them into a new event whose JSON keys come from the SerializedName tags.
 */
package com.videogo.log.scene;

import com.google.gson.annotations.SerializedName;
import com.oblatix.ezvizlog.CommonEvent;

/** The outcome of a step in a scene: error code 0 for success, else the error and its text. */
public class SceneErrorLogInfo extends CommonEvent {
    @SerializedName("operation")
    String operation;
    @SerializedName("errorCode")
    int errorCode;
    @SerializedName("errorDesc")
    String errorDesc;
    @SerializedName("bid")
    public String bid;

    SceneErrorLogInfo() {
        super("app_scene_error");
    }

    public static SceneErrorBuilder builder() {
        return new SceneErrorBuilder();
    }

    public static class SceneErrorBuilder {
        public String operation;
        public String errorDesc;
        /**
         * Left unset, it stays 0, which the event reads as success.
         */
        private int errorCode;

        public SceneErrorBuilder errorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public SceneErrorLogInfo build() {
            SceneErrorLogInfo info = new SceneErrorLogInfo();
            info.operation = operation;
            info.errorCode = errorCode;
            info.errorDesc = errorDesc;
            // build does not copy bid, so it stays null until it is set on the returned event.
            return info;
        }
    }
}
