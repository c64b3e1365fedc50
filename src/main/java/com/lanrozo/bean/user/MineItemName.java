/*
 * Holds thirteen string values, each named by its field. Values are stored as strings even where
 * the sample header shows numbers, so callers must parse them before doing arithmetic. Most fields
 * have only getters.
 */
package com.lanrozo.bean.user;

public class MineItemName {

    /**
     * transaction : 2
     * workManage : 3
     * share : 4
     * setUp : 33
     * helpCenter : 6
     */

    private String transaction;
    private String workManage;
    private String share;
    private String setUp;
    private String helpCenter;
    private String accountBalance;
    private String integral;
    private String bookRecord;//课程预约记录
    private String customerService;//客服服务时间
    private String customerServiceTel;//客服电话
    private String messageCenter;
    private String fund;
    private String shareSub;

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getShare() {
        return share;
    }

    /**
     * share and integral are the only fields with setters, so callers can overwrite just these two
     * after the object is built.
     */
    public void setShare(String share) {
        this.share = share;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getCustomerService() {
        return customerService;
    }

    public String getCustomerServiceTel() {
        return customerServiceTel;
    }

    public String getWorkManage() {
        return workManage;
    }

    public String getSetUp() {
        return setUp;
    }

    public String getHelpCenter() {
        return helpCenter;
    }

    public String getShareSub() {
        return shareSub;
    }
}
