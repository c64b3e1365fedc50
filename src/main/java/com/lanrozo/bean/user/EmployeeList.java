/*
 * Holds employees as public, mutable fields. Employee is a non-static inner class, so creating one
 * directly needs an EmployeeList instance.
 */
package com.lanrozo.bean.user;

import java.util.List;

/**
 *员工列表
 */

public class EmployeeList {

    public List<Employee> employee;

    public class Employee {
        public String employee_tel;//员工号码 也就是 账户
        public int auth_num;
        public int complete_num;
        public String mobile_num;
        public String real_name;
        public String userid;
        public String nickname;
        /**
         * Callers set these two flags directly next to the data fields.
         */
        public boolean isChecked;
        public boolean isAdd;//是否是 新增列表项
    }
}
