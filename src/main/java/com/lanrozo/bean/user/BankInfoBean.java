package com.lanrozo.bean.user;

/** The bank of a card number, told by its first six digits; "" when not known. */
public class BankInfoBean {

    /**
     * Six-digit prefixes mapped to bank names, checked in this order; the first match wins.
     */
    private static final String[][] BANKS = {
            {"622202", "工商银行"}, {"622208", "工商银行"}, {"621226", "工商银行"},
            {"621700", "建设银行"}, {"622700", "建设银行"}, {"436742", "建设银行"},
            {"622848", "农业银行"}, {"622845", "农业银行"},
            {"621661", "中国银行"}, {"621663", "中国银行"}, {"456351", "中国银行"},
    };

    private final String bankName;

    /**
     * A null cardNo throws NullPointerException; a number shorter than a prefix matches none.
     */
    public BankInfoBean(String cardNo) {
        String name = "";
        for (String[] bank : BANKS) {
            if (cardNo.startsWith(bank[0])) {
                name = bank[1];
                break;
            }
        }
        bankName = name;
    }

    public String getBankName() {
        return bankName;
    }
}
