/*
 * Only string constants live here; nothing here sends a request. The request paths carry no
 * leading slash, so each resolves under BASE_URL's trailing slash: with a base B, login becomes B
 * followed by user/login. The page addresses are joined to BASE_URL once, when the class is
 * initialised, so they are absolute and stay fixed for the process.
 */
package com.lanrozo.app;

import unnamed.ApiClient;

/**
 * Paths of the older server's requests (relative to the app's base URL; RetrofitFactory and
 * RetrofitService take them), and the full addresses of its web pages.
 */
public class Api {

    /** The app's base URL setting, ending in "/". */
    public static final String BASE_URL = ApiClient.baseUrl("https://api.example/");

    // account
    public static final String captcha = "user/captcha";
    /** The captcha "type" sent when binding a bank card. */
    public static final String captchaType_Bind_Bank_card = "bind_bank_card";
    /**
     * In the account group every request path is under user/ except upToken and the two vip/
     * paths.
     */
    public static final String login = "user/login";
    public static final String userInfo = "user/userInfo";
    public static final String updateUserInfo = "user/updateUserInfo";
    public static final String upToken = "qiniu/upToken";
    public static final String feedback = "user/feedback";
    public static final String bindBankCard = "user/bindBankCard";
    public static final String pointsList = "user/pointsList";
    public static final String pointsWithdraw = "user/pointsWithdraw";
    public static final String moneyRecord = "user/moneyRecord";
    public static final String rechargeAmount = "user/rechargeAmount";
    public static final String vip = "vip/vip";
    public static final String sVip = "vip/sVip";

    // points
    public static final String rules = "user/points/rules";
    /**
     * These two sit one level deeper, under user/points/, and are separate from the
     * user/pointsList and user/pointsWithdraw paths above.
     */
    public static final String record = "user/points/record";

    // home, courses and albums
    public static final String active = "home/active";
    public static final String learnIndex = "home/learnIndex";
    public static final String sold = "home/sold";
    /**
     * The constant name uses an underscore but the path sent is camelCase findAll; only the string
     * value reaches the server.
     */
    public static final String find_all = "home/findAll";
    public static final String homeSearchTag = "home/searchTag";
    public static final String homeSearch = "home/search";
    public static final String homeSearchHot = "home/searchHot";
    public static final String album_info = "album/info";
    /**
     * purchase is under album/, not pay/, so buying an album and placing a pay/ order go to
     * different paths.
     */
    public static final String purchase = "album/purchase";
    public static final String course_info = "course/info";
    public static final String like = "course/like";
    public static final String exam = "course/exam";

    // questions and answers
    public static final String quesList = "question/quesList";
    /**
     * Together with quesList, all nine paths of this group are under question/.
     */
    public static final String recommendInfo = "question/recommendInfo";
    public static final String underlineList = "question/underlineList";
    public static final String postQues = "question/postQues";
    public static final String ansList = "question/ansList";
    public static final String postAns = "question/postAns";
    public static final String praise = "question/praise";
    public static final String praiseList = "question/praiseList";
    public static final String wakePraise = "question/wakePraise";

    // pay, orders and addresses
    public static final String unifiedOrder = "pay/unifiedOrder";
    /**
     * The constant named order points to pay/order, not to the order/ prefix the next five paths
     * share.
     */
    public static final String order = "pay/order";
    public static final String orderConfirm = "order/confirm";
    public static final String orderList = "order/list";
    public static final String confirmReceive = "order/confirmReceive";
    public static final String express = "order/express";
    public static final String cancelOrder = "order/cancel";
    public static final String merchandiseList = "merchandise/list";
    public static final String merchandiseInfo = "merchandise/info";
    public static final String defaultAddress = "address/default";
    public static final String addAddress = "address/add";
    public static final String updateAddress = "address/update";

    // web pages
    public static final String registerWeb = BASE_URL + "html/staticPage/view/register.html";
    /**
     * Each page address is BASE_URL plus html/staticPage/view/ plus a file name, so these are full
     * addresses, not paths to join with a base; with a base B, registerProtocol is B followed by
     * html/staticPage/view/registerProtocol.html.
     */
    public static final String registerProtocol = BASE_URL + "html/staticPage/view/registerProtocol.html";
    public static final String share_album = BASE_URL + "html/staticPage/view/shareAlbum.html";
    public static final String accountQuestionHtml = BASE_URL + "html/staticPage/view/accountQuestion.html";
    public static final String rechargeQuestionHtml = BASE_URL + "html/staticPage/view/rechargeQuestion.html";
    public static final String buyQuestionHtmlHtml = BASE_URL + "html/staticPage/view/buyQuestion.html";
    public static final String invoiceQuestionHtml = BASE_URL + "html/staticPage/view/invoiceQuestion.html";
    public static final String pageQuestionHtml = BASE_URL + "html/staticPage/view/pageQuestion.html";
    /**
     * feedbackHtml is a full page address, while feedback above is the user/feedback request path.
     */
    public static final String feedbackHtml = BASE_URL + "html/staticPage/view/feedback.html";
}
