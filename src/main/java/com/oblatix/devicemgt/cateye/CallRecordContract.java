package com.oblatix.devicemgt.cateye;

import com.videogo.restful.bean.resp.BellCallRecordInfo;
import com.videogo.ui.BaseContract;

import java.util.List;

/**
 * Pairs the call record list with its presenter: the presenter fetches a page of a device's call
 * records older than a cursor and marks them all read.
 */
public class CallRecordContract {
    public interface BellCallRecordView {
        void getBellCallRecordInfosSuccess(List<BellCallRecordInfo> bellCallRecordInfoList);

        void getBellCallRecordInfosFail(Throwable e);
    }

    public interface Presenter extends BaseContract.Presenter {
        void getBellCallRecordInfos(String deviceSerial, String leastTime, int msgStatus, int pageSize);

        void updateAllMsgStatus(String deviceSerial);
    }
}
