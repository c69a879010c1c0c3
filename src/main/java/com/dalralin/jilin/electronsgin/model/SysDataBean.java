/*
 * Aggregates base, customer, contact, owner, broadband, channel, picture and agreement data with
 * business, extra-parameter and signature lists in public fields with no logic; each object field
 * stays null until it is assigned.
 */
package com.dalralin.jilin.electronsgin.model;

import com.dalralin.jilin.electronsgin.signature.SignDataBean;

import java.util.List;

public class SysDataBean {

    public BaseInfo baseInfo;

    public CustInfo custInfo;

    public AttnCustInfo attnCustInfo;

    public AuspiciousInfo auspiciousInfo;

    public OwnerInfo ownerInfo;

    public BroadBand broadBand;

    public ChannelInfo channelInfo;

    public List<BizBean> bizList;

    public List<ExtParamList> extParamList;

    public PicInfo picInfo;

    public AgreementAreaFill agreementAreaFill;

    public String chlType;

    /**
     * Uses the same SignDataBean element type as DataBean's signDatas list.
     */
    public List<SignDataBean> signData;


}
