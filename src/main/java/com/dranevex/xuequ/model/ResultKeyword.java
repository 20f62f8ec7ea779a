/*
 * One search result with type, name and icon strings; the search screen parses both of its result
 * lists into this type.
 */
package com.dranevex.xuequ.model;

/**
 * 学区的查询结果的实体类
 */
public class ResultKeyword {
    public String type;
    public String name;
    public String icon;

    @Override
    public String toString() {
        return "ResultKeyword{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}
