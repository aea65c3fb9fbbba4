/*
 * Stand-in for the UMeng share SDK (com.umeng.socialize), with only the members the app calls.
 * Nothing is shared with any platform: ShareAction.open() logs what would be shared (tag
 * "ShareAction") and reports success to the listener.
 * The platforms a share can go to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
