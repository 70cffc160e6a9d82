/*
 * Models a login reply: an int status code, a message, and a content block holding a token record
 * (access token, refresh token, expiry) and a user record with a user id. All nested types are
 * static, so each can be created on its own. Reading the user id takes a chain of getters, any of
 * which returns null when that part was never set.
 */
package com.velvonex.common.net.bean;

public class LoginBackBean {

    private String msg;
    private ContentEntity content;
    /**
     * ret is a primitive int, so if never set it reads 0 rather than null; callers cannot tell an
     * unset code from an explicit 0.
     */
    private int ret;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setContent(ContentEntity content) {
        this.content = content;
    }

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public ContentEntity getContent() {
        return content;
    }

    public static class ContentEntity {

        private Velvonex_tokenEntity velvonex_token;
        private UserEntity user;

        public void setVelvonex_token(Velvonex_tokenEntity velvonex_token) {
            this.velvonex_token = velvonex_token;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public Velvonex_tokenEntity getVelvonex_token() {
            return velvonex_token;
        }

        public UserEntity getUser() {
            return user;
        }

        public static class Velvonex_tokenEntity {

            private String access_token;
            /**
             * The expiry is a string, not a number, so any arithmetic on it needs parsing by the
             * caller.
             */
            private String expire;
            private String refresh_token;

            public void setAccess_token(String access_token) {
                this.access_token = access_token;
            }

            public void setRefresh_token(String refresh_token) {
                this.refresh_token = refresh_token;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            public String getAccess_token() {
                return access_token;
            }

            public String getRefresh_token() {
                return refresh_token;
            }

            public String getExpire() {
                return expire;
            }
        }

        public static class UserEntity {

            private String user_id;

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
