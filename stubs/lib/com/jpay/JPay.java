/*
 * Stand-in for JPay (com.jpay), the payment library, whose payment services can't be had: it never takes money and
 * always answers unpaid, through onPayError.
 */
package com.jpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class JPay {
    /** The error code the stand-in answers with: no payment service is reachable. */
    private static final int PAY_SERVICE_UNAVAILABLE = 1;

    public enum PayMode {
        ALIPAY
    }

    public interface JPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();

        void onUUPay(String dataOrg, String sign, String mode);
    }

    private static JPay instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private JPay() {
    }

    public static synchronized JPay getIntance(Activity activity) {
        if (instance == null) instance = new JPay();
        return instance;
    }

    /** Would hand payParameters to the payment app; none is available, so the listener is told, on the main thread, that nothing was paid. */
    public void toPay(PayMode payMode, String payParameters, final JPayListener listener) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPayError(PAY_SERVICE_UNAVAILABLE, "支付服务不可用");
            }
        });
    }
}
