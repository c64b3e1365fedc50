package com.lanrozo.bean.user;

import java.io.Serializable;

/**
 * 用户登录 返回的bean
 */

public class Login implements Serializable{

}
