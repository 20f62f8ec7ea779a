/*
 * Holds the data for one school district: text fields for title, doc and image, a list of policy
 * links, a list of related links, and a titled list of district strings. Its two nested classes
 * describe the link entries, and each toString prints every field, with the lists printed through
 * their own toString.
 */
package com.dranevex.xuequ.model;

import java.util.ArrayList;

/**
 * 学区的实体类
 */
public class SchoolDistrict {
    public String title;
    public String doc;
    public String doc_title;
    public String image;
    public ArrayList<PolicyLink> policy_links;
    public ArrayList<RelatedLink> related_links;
    public String xuequ_title;
    public ArrayList<String> xuequ_list;

    @Override
    public String toString() {
        return "SchoolDistrict{" +
                "title='" + title + '\'' +
                ", doc='" + doc + '\'' +
                ", doc_title='" + doc_title + '\'' +
                ", image='" + image + '\'' +
                ", policy_links=" + policy_links +
                ", related_links=" + related_links +
                ", xuequ_title='" + xuequ_title + '\'' +
                ", xuequ_list=" + xuequ_list +
                '}';
    }

    /**
     * A policy link is just a title and a url.
     */
    public static class PolicyLink {
        public String title;
        public String url;

        @Override
        public String toString() {
            return "PolicyLink{" +
                    "title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * A related link adds an image string and an outline to the title and url.
     */
    public static class RelatedLink {
        public String title;
        public String url;
        public String image;
        public String outline;

        @Override
        public String toString() {
            return "RelatedLink{" +
                    "title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", image='" + image + '\'' +
                    ", outline='" + outline + '\'' +
                    '}';
        }
    }
}
