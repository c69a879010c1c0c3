/*
 * Paired code and name fields for province, area, region and channel, all public strings.
 */
package com.dalralin.jilin.electronsgin.model;

public class ChannelInfo {
  public String provinceCode;
  public String areaCode;
  public String regionCode;
  public String  channelCode;
  public String provinceName;
  public String areadName;
  public String regionName;
  public String channelName;
}
