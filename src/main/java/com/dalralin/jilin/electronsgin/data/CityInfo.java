/*
 * Holds a city's display name and numeric id as public fields.
 */
package com.dalralin.jilin.electronsgin.data;

public class CityInfo {
    public String cityName;
    public int cityId;
}
