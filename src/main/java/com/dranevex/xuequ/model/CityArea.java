/*
 * Holds an area's id, title and image strings; toString prints all three in quotes.
 */
package com.dranevex.xuequ.model;

/**
 * 城市区域的实体类
 */
public class CityArea {
    public String id;
    public String title;
    public String image;

    @Override
    public String toString() {
        return "CityArea{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
