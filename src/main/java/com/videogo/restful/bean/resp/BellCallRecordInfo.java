package com.videogo.restful.bean.resp;

import com.videogo.alarm.FaceRect;

import org.parceler.Parcel;

/**
 * One ring of a door bell or cat eye: when it rang ("yyyy-MM-dd HH:mm:ss", also the paging cursor),
 * the picture taken, the face found in it, who it is (cat eye), who answered, the recorded clip's
 * length and whether the record was read (msgStatus 1).
 */
@Parcel(Parcel.Serialization.FIELD)
public class BellCallRecordInfo {

    String callingTime;
    String picUrl;
    FaceRect faceRect;
    String memberName;
    String answerUser;
    int duration;
    int msgStatus;

    public String getCallingTime() {
        return callingTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public FaceRect getFaceRect() {
        return faceRect;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getAnswerUser() {
        return answerUser;
    }

    public int getDuration() {
        return duration;
    }

    public int getMsgStatus() {
        return msgStatus;
    }
}
