package com.videogo.log.scene;

import com.google.gson.annotations.SerializedName;
import com.oblatix.ezvizlog.CommonEvent;

/** A step the user took in a scene (e.g. the add-device flow), logged with the flow's bid. */
public class SceneOperationLogInfo extends CommonEvent {
    @SerializedName("operation")
    String operation;
    @SerializedName("bid")
    public String bid;

    SceneOperationLogInfo() {
        super("app_scene_operation");
    }

    public static SceneOperationBuilder builder() {
        return new SceneOperationBuilder();
    }

    public static class SceneOperationBuilder {
        public String operation;

        public SceneOperationLogInfo build() {
            SceneOperationLogInfo info = new SceneOperationLogInfo();
            info.operation = operation;
            return info;
        }
    }
}
