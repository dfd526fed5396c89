/*
 * Holds the app id and a list of CircleBean entries. Only CircleBean is Parcelable, so the entries
 * can be put into an Intent or Bundle while the outer bean cannot. getCircle returns the ArrayList
 * itself, which suits Bundle's putParcelableArrayList.
 */
package com.lanvatra.ririzhuan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The WeChat app id to share and log in with, and the apps that can share to WeChat moments
 * (circle): when none of them is installed the user is offered their download pages.
 */
public class WXAppIdBean {
    private String appId;
    private ArrayList<CircleBean> circle;

    public String getAppId() {
        return appId;
    }

    public ArrayList<CircleBean> getCircle() {
        return circle;
    }

    public static class CircleBean implements Parcelable {
        private String appId;
        private String name;
        private String icon;
        private String packageName;
        private String yyb_download_url;

        public String getAppId() {
            return appId;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getYyb_download_url() {
            return yyb_download_url;
        }

        /**
         * Reads the five strings in the exact order writeToParcel writes them; changing one order
         * without the other shifts every field.
         */
        protected CircleBean(Parcel in) {
            appId = in.readString();
            name = in.readString();
            icon = in.readString();
            packageName = in.readString();
            yyb_download_url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor: appId, name, icon, packageName,
            // then yyb_download_url.
            dest.writeString(appId);
            dest.writeString(name);
            dest.writeString(icon);
            dest.writeString(packageName);
            dest.writeString(yyb_download_url);
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings are written and no file descriptors.
            return 0;
        }

        /**
         * Parcelable requires this public static CREATOR field, which Android looks up by name to
         * rebuild entries from a Parcel.
         */
        public static final Creator<CircleBean> CREATOR = new Creator<CircleBean>() {
            @Override
            public CircleBean createFromParcel(Parcel in) {
                return new CircleBean(in);
            }

            @Override
            public CircleBean[] newArray(int size) {
                // Returns an array of the given size holding only nulls, for the framework to
                // fill.
                return new CircleBean[size];
            }
        };
    }
}
