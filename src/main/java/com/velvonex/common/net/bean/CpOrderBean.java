/*
 * Describes an order as a plain object graph: an amount and currency, a notify URL and an order
 * number, plus nested server, product and role records that each hold a name and an id. The outer
 * class and all three nested classes implement Serializable, so the whole graph can be written
 * with Java serialization when the nested fields are set. Values go in through setters and come
 * back unchanged, except the amount, whose getter widens it.
 */
package com.velvonex.common.net.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and stops older serialized copies from reading back.
 */
public class CpOrderBean implements Serializable {

    private int cp_money;
    private String cp_currency;
    private ServerEntity server;
    private ProductEntity product;
    private RoleEntity role;
    private String notify_url;
    private String cp_order_no;

    public void setCp_money(int cp_money) {
        this.cp_money = cp_money;
    }

    public void setCp_currency(String cp_currency) {
        this.cp_currency = cp_currency;
    }

    public void setServer(ServerEntity server) {
        this.server = server;
    }

    public void setProduct(ProductEntity product) {
        this.product = product;
    }

    public void setRole(RoleEntity role) {
        this.role = role;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setCp_order_no(String cp_order_no) {
        this.cp_order_no = cp_order_no;
    }

    /**
     * Returns the stored int widened to double, so a stored 500 reads back as 500.0; the setter
     * accepts only whole numbers.
     */
    public double getCp_money() {
        return cp_money;
    }

    public String getCp_currency() {
        return cp_currency;
    }

    public ServerEntity getServer() {
        return server;
    }

    public ProductEntity getProduct() {
        return product;
    }

    public RoleEntity getRole() {
        return role;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getCp_order_no() {
        return cp_order_no;
    }

    /**
     * Static nested, so it can be built without an outer order and serialized on its own; the same
     * holds for the product and role types below.
     */
    public static class ServerEntity implements Serializable {
        private String server_name;
        private String server_id;

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }

        public void setServer_id(String server_id) {
            this.server_id = server_id;
        }

        public String getServer_name() {
            return server_name;
        }

        public String getServer_id() {
            return server_id;
        }
    }

    public static class ProductEntity implements Serializable {
        private String product_id;
        private String product_name;

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }
    }

    public static class RoleEntity implements Serializable {

        private String role_name;
        private String role_id;

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public void setRole_id(String role_id) {
            this.role_id = role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getRole_id() {
            return role_id;
        }
    }


}
