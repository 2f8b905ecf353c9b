/*
 * Account requests (login, register and account deletion) each send one form POST through
 * NRequestManager.call on its single background thread. Where needed they update the cached login
 * through CacheUtils, then post one event on EventBus. Listeners receive events on whatever thread
 * their subscription mode picks.
 */
package com.quadano.yydd402.net;

import com.quadano.yydd402.net.event.AutoLoginEvent;
import com.quadano.yydd402.net.event.DeleteUserEvent;
import com.quadano.yydd402.net.event.RegEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class InterfaceManager {

    /**
     * Account requests; each answer is posted on EventBus.
     */
    public static class LoginNet {

        /**
         * On success caches the account and the server's vip and needPay; posts AutoLoginEvent.
         */
        public static void login(String userName, String password) {
            // Runs on the shared single-thread executor, so this login waits behind any earlier
            // queued request and never overlaps one.
            NRequestManager.EXECUTOR.execute(() -> {
                ApiResponse<JSONObject> response = NRequestManager.call(answer -> answer.getJSONObject("data"), "POST", "api/login",
                        "userName", userName, "password", password);
                // When the code is 0, getData is non-null: call only runs the parser for code 0,
                // and it turns a missing data object into code 1.
                boolean success = response.getCode() == 0;
                if (success) {
                    // Uses the optBoolean defaults: a missing vip counts as not VIP, and a missing
                    // needPay counts as needing payment.
                    CacheUtils.saveLogin(userName, password, response.getData().optBoolean("vip", false), response.getData().optBoolean("needPay", true));
                }
                // On success msg is the server's msg field, or "" when the answer has none.
                EventBus.getDefault().post(new AutoLoginEvent(success, response.getMsg()));
            });
        }

        /**
         * Registers email as the user name; posts RegEvent with name and password on success, msg on failure.
         */
        public static void registerLogin(String email, String password) {
            NRequestManager.EXECUTOR.execute(() -> {
                ApiResponse<JSONObject> response = NRequestManager.call(answer -> answer.getJSONObject("data"), "POST", "api/register",
                        "userName", email, "password", password);
                // Creates a fresh event for each call. On success msg stays null, and on failure
                // name and password stay null, so listeners can tell the outcomes apart by which
                // fields are set.
                RegEvent event = new RegEvent();
                if (response.getCode() == 0) {
                    event.name = email;
                    event.password = password;
                } else {
                    event.msg = response.getMsg();
                }
                EventBus.getDefault().post(event);
            });
        }

        /**
         * Deletes the logged-in account on the server; on success logs out. Posts DeleteUserEvent.
         */
        public static void logoutAccount(String reason) {
            // The account is read on the calling thread before queuing, so a login or logout that
            // happens while the task waits does not change which account is deleted.
            UserPassword user = CacheUtils.getUserPassword();
            NRequestManager.EXECUTOR.execute(() -> {
                ApiResponse<JSONObject> response = NRequestManager.call(answer -> answer.getJSONObject("data"), "POST", "api/deregister",
                        "userName", user.getUserName(), "password", user.getPassword(), "reason", reason);
                boolean success = response.getCode() == 0;
                if (success) {
                    // The cache is cleared only after the server confirms; on failure the user
                    // stays logged in locally.
                    CacheUtils.exitLogin();
                }
                EventBus.getDefault().post(new DeleteUserEvent(success, response.getMsg()));
            });
        }
    }
}
