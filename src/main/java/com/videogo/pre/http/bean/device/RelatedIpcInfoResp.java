package com.videogo.pre.http.bean.device;

import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.pre.model.device.RelatedIpcInfo;

import java.util.List;

/**
 * The cameras linked to a device.
 */
public class RelatedIpcInfoResp extends BaseRespV3 {

    public List<RelatedIpcInfo> relatedIpcInfos;
}
