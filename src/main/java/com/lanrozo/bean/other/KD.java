/*
 * Models a response with a status, a message and a Trace result, where the Trace holds a list of
 * KDItem entries that each pair a status string with a time string. The outer class exposes
 * getters only, while the nested classes also have setters.
 */
package com.lanrozo.bean.other;

import java.util.List;

public class KD {

    private String status;
    private String msg;
    private Trace result;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Trace getResult() {
        return result;
    }

    public static class Trace {

        /**
         * May be null until setList is called; callers reading getList should not assume an empty
         * list.
         */
        private List<KDItem> list;

        public List<KDItem> getList() {
            return list;
        }

        public void setList(List<KDItem> list) {
            this.list = list;
        }
    }

    public static class KDItem {
        private String status;
        private String time;

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
