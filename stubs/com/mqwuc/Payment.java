// Stand-in for the channel SDK's Payment (billing is not rebuilt here): it keeps the order and the
// role and answers unpaid. Only a test's own call to setAnswer makes the next payment pay or cancel.
package com.mqwuc;

import android.app.Activity;

import com.mqwuc.entity.GameRoleInfo;
import com.mqwuc.entity.OrderInfo;
import com.mqwuc.notifier.PayNotifier;

import java.util.UUID;

public class Payment {
    public enum Answer { UNPAID, PAID, CANCELLED }

    private static Payment instance = new Payment();
    private Answer answer = Answer.UNPAID;
    public OrderInfo orderInfo;
    public GameRoleInfo roleInfo;

    public static Payment getInstance() {
        return instance;
    }

    /** Forgets all that was set, as a new process would. */
    public static void reset() {
        instance = new Payment();
    }

    /** For a test's own call: how the next payment ends. */
    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        this.orderInfo = orderInfo;
        this.roleInfo = roleInfo;
        String cpOrderID = (String) orderInfo.values.get("CpOrderID");
        PayNotifier notifier = Platform.getInstance().payNotifier;
        Answer given = answer;
        answer = Answer.UNPAID;
        if (given == Answer.PAID) {
            notifier.onSuccess(UUID.randomUUID().toString(), cpOrderID, (String) orderInfo.values.get("ExtrasParams"));
        } else if (given == Answer.CANCELLED) {
            notifier.onCancel(cpOrderID);
        } else {
            notifier.onFailed(cpOrderID, "unpaid: no billing here", "");
        }
    }
}
