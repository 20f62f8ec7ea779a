package com.dranevex.xuequ.model;

/**
 * 与朝阳相关的楼盘的实体类
 */
public class ChaoyangBuilding {
}
