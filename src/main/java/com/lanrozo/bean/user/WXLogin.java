/*
 * Adds four public account fields to Login and inherits Serializable from it.
 */
package com.lanrozo.bean.user;

import java.io.Serializable;

//扩展用户微信账号 实体类
public class WXLogin extends Login implements Serializable{
    public String img_url;
    public String nickname;
    public String openid;
    public String unionid;
}
