// Stand-in for the channel's SDK, which cannot be had.
package com.c3733.sdk.listener;

public interface OnPaymentListener {
    void paySuccess(PaymentInfo paymentInfo);

    void payError(String orderId);

    void payCancel();
}
