/*
 * Describes one school entry with type, name and a next string, plus a list of titled sections;
 * toString prints all of it, including each section.
 */
package com.dranevex.xuequ.model;

import java.util.List;

/**
 * 学校的实体类
 */
public class Schools {
    public String type;
    public String name;
    public String next;
    public List<Information> info;

    @Override
    public String toString() {
        return "Schools{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", next='" + next + '\'' +
                ", info=" + info +
                '}';
    }

    /**
     * One section of info: a title and its list of strings.
     */
    public static class Information {
        public String title;
        public List<String> list;

        @Override
        public String toString() {
            return "Information{" +
                    "title='" + title + '\'' +
                    ", list=" + list +
                    '}';
        }
    }
}
