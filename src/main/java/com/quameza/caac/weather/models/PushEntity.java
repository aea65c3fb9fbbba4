/*
 * Defines the numeric push categories 0 to 6, pairs each with a display title, and wraps an
 * incoming push as an integer type plus an untyped body. PUSH_TYPE.getTypeByValue turns the
 * integer code into a category, and PUSH_TITLE.getTitleByValue turns that category into its title;
 * both throw IllegalArgumentException when nothing matches.
 */
package com.quameza.caac.weather.models;

public class PushEntity {

    public static enum PUSH_TITLE {
        //        内容分类：0预警推送类型、1自定义预警类型、2系统通知、3用户修改密码、4用户登录、5用户更换手机、6用户被锁定
        PUSH_TITLE_WARNING(PUSH_TYPE.PUSH_TYPE_WARNING, "\u9884\u8b66\u63a8\u9001"),
        PUSH_TITLE_WARNING_CUSTOM(PUSH_TYPE.PUSH_TYPE_WARNING_CUSTOM, "\u81ea\u5b9a\u4e49\u9884\u8b66"),
        PUSH_TITLE_SYSTEM(PUSH_TYPE.PUSH_TYPE_SYSTEM, "\u7cfb\u7edf\u901a\u77e5"),
        PUSH_TITLE_USER_PASSWORD_MODIFY(PUSH_TYPE.PUSH_TYPE_USER_PASSWORD_MODIFY, "\u7528\u6237\u4fee\u6539\u5bc6\u7801"),
        PUSH_TITLE_USER_LOGIN(PUSH_TYPE.PUSH_TYPE_USER_LOGIN, "\u7528\u6237\u767b\u5f55"),
        PUSH_TITLE_USER_CHANGE_PHONE(PUSH_TYPE.PUSH_TYPE_USER_CHANGE_PHONE, "\u7528\u6237\u4fee\u6539\u624b\u673a"),
        PUSH_TITLE_USER_LOCK(PUSH_TYPE.PUSH_TYPE_USER_LOCK, "\u7528\u6237\u88ab\u9501\u5b9a");


        String mTitle;
        PUSH_TYPE mType;

        /**
         * Each title constant holds one category and its display string, which toString returns
         * unchanged.
         */
        PUSH_TITLE(PUSH_TYPE type, String title) {
            mTitle = title;
            mType = type;
        }

        /**
         * Scans the constants in order and compares by identity; a null argument matches no
         * constant and reaches the throw.
         */
        public static PUSH_TITLE getTitleByValue(PUSH_TYPE value) {
            for (PUSH_TITLE e : values()) {
                if (e.mType == value) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No element matches " + value);
        }

        @Override
        public String toString() {
            return mTitle;
        }

    }

    public static enum PUSH_TYPE {
        PUSH_TYPE_WARNING(0),
        PUSH_TYPE_WARNING_CUSTOM(1),
        PUSH_TYPE_SYSTEM(2),
        PUSH_TYPE_USER_PASSWORD_MODIFY(3),
        PUSH_TYPE_USER_LOGIN(4),
        PUSH_TYPE_USER_CHANGE_PHONE(5),
        PUSH_TYPE_USER_LOCK(6);

        int typeCode;

        PUSH_TYPE(int code) {
            this.typeCode = code;
        }

        /**
         * Linear search over the seven codes, so 4 yields PUSH_TYPE_USER_LOGIN, while 7 or -1
         * throws IllegalArgumentException rather than returning null.
         */
        public static PUSH_TYPE getTypeByValue(int code) {
            for (PUSH_TYPE e : values()) {
                if (e.getTypeCode() == code) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No element matches " + code);
        }

        public int getTypeCode() {
            return typeCode;
        }
    }

    /**
     * Raw int code, not a PUSH_TYPE, so it is unchecked until passed to getTypeByValue.
     */
    private int type;
    private Object body;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
