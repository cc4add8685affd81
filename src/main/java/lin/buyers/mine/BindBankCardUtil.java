/*
 * Looks up a bank name from six characters of a card number by a linear search of a fixed table.
 */
package lin.buyers.mine;

/**
 * 按银行卡号前 6 位（发卡行识别码）认出开户银行，只收常见的几家。
 */
public class BindBankCardUtil {
    /**
     * Each entry is {six-digit prefix, bank name}, and several prefixes may name the same bank.
     */
    private static final String[][] BANK_BINS = {
            {"622202", "中国工商银行"}, {"622208", "中国工商银行"}, {"621226", "中国工商银行"},
            {"622848", "中国农业银行"}, {"622845", "中国农业银行"},
            {"621700", "中国建设银行"}, {"622700", "中国建设银行"}, {"436742", "中国建设银行"},
            {"621661", "中国银行"}, {"456351", "中国银行"}, {"601382", "中国银行"},
            {"622588", "招商银行"}, {"621286", "招商银行"},
            {"622262", "交通银行"}, {"622260", "交通银行"},
            {"622188", "中国邮政储蓄银行"}, {"621799", "中国邮政储蓄银行"},
    };

    /**
     * cardNum 从 offset 起的 6 位对应的银行名，认不出时返回空串。
     */
    public static String getNameOfBank(char[] cardNum, int offset) {
        // Needs at least offset + 6 chars in cardNum, otherwise the String constructor throws
        // IndexOutOfBoundsException. The first entry whose prefix equals these six chars wins.
        String bin = new String(cardNum, offset, 6);
        for (String[] bank : BANK_BINS) {
            if (bank[0].equals(bin)) {
                return bank[1];
            }
        }
        return "";
    }
}
