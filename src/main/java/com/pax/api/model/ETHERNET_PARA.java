/*
 * Plain holder for a link state byte and four address strings.
 */
package com.pax.api.model;

public class ETHERNET_PARA {

    public byte state;
    public String host_ip;
    public String host_mask;
    public String gw_ip;
    public String dns_ip1;
    public String dns_ip2;
}
