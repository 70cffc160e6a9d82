/*
 * Models a reply carrying an int status code, a message and a content block whose token record
 * holds one authorization code. The nested types are inner, so building one with new needs an
 * enclosing instance, and reading the code goes
 * bean.getContent().getVelvonex_token().getAuthorize_code(), where any step may return null if
 * unset.
 */
package com.velvonex.common.net.bean;

public class UserBean {

    private String msg;
    private ContentEntity content;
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

    /**
     * Inner like PayBean's ContentEntity. Its Velvonex_tokenEntity is a different type from
     * LoginBackBean's and holds only authorize_code.
     */
    public class ContentEntity {

        private Velvonex_tokenEntity velvonex_token;

        public void setVelvonex_token(Velvonex_tokenEntity velvonex_token) {
            this.velvonex_token = velvonex_token;
        }

        public Velvonex_tokenEntity getVelvonex_token() {
            return velvonex_token;
        }

        /**
         * Needs a ContentEntity to be created, as contentEntity.new Velvonex_tokenEntity().
         */
        public class Velvonex_tokenEntity {

            private String authorize_code;

            public void setAuthorize_code(String authorize_code) {
                this.authorize_code = authorize_code;
            }

            public String getAuthorize_code() {
                return authorize_code;
            }
        }
    }


}
