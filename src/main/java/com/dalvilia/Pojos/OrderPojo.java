/*
 * Pairs a SkuDetails object from the Play Billing library with title, description, orderID, token
 * and orderPic strings and a boolean state. Most reference properties are guarded: their getters
 * throw UninitializedPropertyAccessException on null, and their setters reject null. orderPic
 * differs on reading, because it is initialised where it is declared and getOrderPic returns it
 * unchecked.
 */
package com.dalvilia.Pojos;

import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.internal.Intrinsics;

public final class OrderPojo {
    /**
     * Public, as are description, title, orderID and token, so any of these can be assigned
     * directly without the setter's null check.
     */
    public SkuDetails orderDetails;
    public String description;
    public String title;

    public final String getOrderID() {
        String orderID = this.orderID;
        if (orderID == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderID");
        }

        return orderID;
    }

    public final void setOrderID(String orderID) {
        Intrinsics.checkNotNullParameter(orderID, "<set-?>");
        this.orderID = orderID;
    }

    public String orderID;
    public String token;
    public final String getOrderPic() {
        // No guard is needed because the field is private, starts non-null, and its only setter
        // rejects null, so this class's methods never make it null.
        return orderPic;
    }

    public final void setOrderPic(String orderPic) {
        Intrinsics.checkNotNullParameter(orderPic, "<set-?>");
        this.orderPic = orderPic;
    }

    private String orderPic = "";
    /**
     * Primitive boolean, so getState returns false until setState is called.
     */
    private boolean state;

    public final SkuDetails getOrderDetails() {
        SkuDetails orderDetails = this.orderDetails;
        if (orderDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderDetails");
        }

        return orderDetails;
    }

    public final void setOrderDetails(SkuDetails orderDetails) {
        Intrinsics.checkNotNullParameter(orderDetails, "<set-?>");
        this.orderDetails = orderDetails;
    }

    public final String getDescription() {
        String description = this.description;
        if (description == null) {
            Intrinsics.throwUninitializedPropertyAccessException("description");
        }

        return description;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final boolean getState() {
        return this.state;
    }

    public final void setState(boolean state) {
        this.state = state;
    }

    public final String getTitle() {
        String title = this.title;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
        }

        return title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final String getToken() {
        String token = this.token;
        // A token assigned through the public field instead of setToken is still checked here on
        // read.
        if (token == null) {
            Intrinsics.throwUninitializedPropertyAccessException("token");
        }

        return token;
    }

    public final void setToken(String token) {
        Intrinsics.checkNotNullParameter(token, "<set-?>");
        this.token = token;
    }
}
