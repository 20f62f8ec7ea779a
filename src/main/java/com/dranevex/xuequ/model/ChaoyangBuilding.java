/*
 * Holds two string lists, buildings and schools, read through public fields.
 */
package com.dranevex.xuequ.model;

import java.util.List;

/**
 * 与朝阳相关的楼盘的实体类
 */
public class ChaoyangBuilding {
    public List<String> buildings;
    public List<String> schools;
}
