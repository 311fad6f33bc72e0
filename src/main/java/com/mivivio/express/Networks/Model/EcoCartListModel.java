/*
 * Holds one cart entry: product id, name, image, price, quantity, point, size, color and special
 * price, all as strings, plus an int id. It does no parsing or checks, so each value comes back
 * exactly as it was passed, null included. One constructor takes every value including the int id,
 * and the other leaves the int id out, for entries whose id is not yet known.
 */
package com.mivivio.express.Networks.Model;

public class EcoCartListModel {

    /**
     * Int id kept apart from the string product id; when the shorter constructor is used it stays
     * 0, the default for an int field, until setSQLiteEcoCartId is called.
     */
    private int SQLiteEcoCartId;
    private String ecoCartProductId;
    private String ecoCartProductName;
    private String ecoCartProductImage;
    /**
     * Price, quantity and point are kept as text, so any sum or comparison needs parsing first;
     * for example "10".compareTo("2") is negative, so as text "10" sorts before "2".
     */
    private String ecoCartProductPrice;
    private String quantity;
    private String point;
    private String size;
    private String color;
    private String specialPrice;

    /**
     * The first argument fills the int id and the rest follow the field order, with productId
     * stored as ecoCartProductId.
     */
    public EcoCartListModel(int SQLiteEcoCartId, String productId, String ecoCartProductName, String ecoCartProductImage,
                            String ecoCartProductPrice, String quantity, String point, String size, String color,String  specialPrice) {
        this.SQLiteEcoCartId = SQLiteEcoCartId;
        this.ecoCartProductId = productId;
        this.ecoCartProductName = ecoCartProductName;
        this.ecoCartProductImage = ecoCartProductImage;
        this.ecoCartProductPrice = ecoCartProductPrice;
        this.quantity = quantity;
        this.point = point;
        this.size=size;
        this.color=color;
        this.specialPrice=specialPrice;
    }

    /**
     * Same order as the full constructor minus the int id, which therefore reads as 0.
     */
    public EcoCartListModel(String productId, String ecoCartProductName, String ecoCartProductImage, String ecoCartProductPrice, String quantity, String point, String size, String color,String  specialPrice) {
        this.ecoCartProductId = productId;
        this.ecoCartProductName = ecoCartProductName;
        this.ecoCartProductImage = ecoCartProductImage;
        this.ecoCartProductPrice = ecoCartProductPrice;
        this.quantity = quantity;
        this.point = point;
        this.size=size;
        this.color=color;
        this.specialPrice=specialPrice;
    }

    public int getSQLiteEcoCartId() {
        return SQLiteEcoCartId;
    }

    public void setSQLiteEcoCartId(int SQLiteEcoCartId) {
        this.SQLiteEcoCartId = SQLiteEcoCartId;
    }

    public String getEcoCartProductId() {
        return ecoCartProductId;
    }

    public void setEcoCartProductId(String ecoCartProductId) {
        this.ecoCartProductId = ecoCartProductId;
    }

    public String getEcoCartProductName() {
        return ecoCartProductName;
    }

    public void setEcoCartProductName(String ecoCartProductName) {
        this.ecoCartProductName = ecoCartProductName;
    }

    public String getEcoCartProductImage() {
        return ecoCartProductImage;
    }

    public void setEcoCartProductImage(String ecoCartProductImage) {
        this.ecoCartProductImage = ecoCartProductImage;
    }

    public String getEcoCartProductPrice() {
        return ecoCartProductPrice;
    }

    public void setEcoCartProductPrice(String ecoCartProductPrice) {
        this.ecoCartProductPrice = ecoCartProductPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }
}
