/*
 * Adds three public account fields to Login. Serializable is already inherited from Login.
 */
package com.lanrozo.bean.user;

import java.io.Serializable;

//扩展用户qq账号 实体类
public class QQLogin extends Login implements Serializable{
    public String img_url;
    public String nickname;
    public String qqid;
}
