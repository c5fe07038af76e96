/*
 * Holds one page of call records parsed from the answer.
 */
package com.videogo.pre.http.bean.device;

import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.restful.bean.resp.BellCallRecordInfo;

import java.util.List;

/**
 * A page of a device's call records.
 */
public class BellCallRecordResp extends BaseRespV3 {

    /**
     * Gson fills it from "data", and it stays null when the answer lacks that field.
     */
    private List<BellCallRecordInfo> data;

    public List<BellCallRecordInfo> getData() {
        return data;
    }
}
